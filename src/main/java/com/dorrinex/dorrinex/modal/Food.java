package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code and name pair for a food option. The code is boxed, so a missing
 * food_code gives null, not 0.
 */
public class Food {

    @SerializedName("food_code")
    @Expose
    private Integer foodCode;
    @SerializedName("food_name")
    @Expose
    private String foodName;

    public Integer getFoodCode() {
        return foodCode;
    }

    public String getFoodName() {
        return foodName;
    }

}
