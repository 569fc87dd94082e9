package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code and name pair for a drink option. The code is boxed, so a missing
 * drink_code gives null, not 0.
 */
public class Drink {

    @SerializedName("drink_code")
    @Expose
    private Integer drinkCode;
    @SerializedName("drink_name")
    @Expose
    private String drinkName;

    public Integer getDrinkCode() {
        return drinkCode;
    }

    public String getDrinkName() {
        return drinkName;
    }

}
