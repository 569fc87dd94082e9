/*
 * Pairs a monthly income code with its display name, read by Gson from the monthly_income_code and
 * monthly_income_name keys.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Monthlyincome {

    /**
     * Boxed Integer, so a missing code stays null rather than 0; MainInfoDataModel also holds
     * monthly_income as an Integer.
     */
    @SerializedName("monthly_income_code")
    @Expose
    private Integer monthlyIncomeCode;
    @SerializedName("monthly_income_name")
    @Expose
    private String monthlyIncomeName;

    public String getMonthlyIncomeName() {
        return monthlyIncomeName;
    }

    public void setMonthlyIncomeName(String monthlyIncomeName) {
        this.monthlyIncomeName = monthlyIncomeName;
    }

    public Integer getMonthlyIncomeCode() {
        return monthlyIncomeCode;
    }

    public void setMonthlyIncomeCode(Integer monthlyIncomeCode) {
        this.monthlyIncomeCode = monthlyIncomeCode;
    }
}
