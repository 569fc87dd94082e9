/*
 * Carries one plan as nineteen String fields, each written through its setter, which stores the
 * argument unchanged with no parsing or check, so a null or empty value is kept as given. The
 * class has no getters and only the default constructor, so values set here can't be read back
 * through this class.
 */
package com.dorrinex.dorrinex.adapter.cc_avenue;

/**
 * One CCAvenue EMI plan (a tenure of an EMI bank).
 */
public class EMIPlansDTO {

    private String gtwId;
    private String gtwName;
    private String subventionPaidBy;
    /**
     * Kept as text, e.g. "6"; code that needs the number must parse it and handle text that is not
     * numeric.
     */
    private String tenureMonths;
    private String processingFeeFlat;
    private String processingFeePercent;
    private String ccAvenueFeeFlat;
    private String ccAvenueFeePercent;
    private String tenureData;
    /**
     * The value matched against an EMIOptionDTO's planId to place this plan under that bank.
     */
    private String planId;
    private String accountCurrName;
    private String emiPlanId;
    private String tenureId;
    private String midProcesses;
    /**
     * Amounts stay text: compared as Strings they order by character, so "900" sorts after "1200".
     */
    private String emiAmount;
    /**
     * Like emiAmount, stored as received and never computed from the other fields here.
     */
    private String total;
    private String emiProcessingFee;
    private String tenureAmtGreaterThan;
    private String currency;

    public void setGtwId(String gtwId) {
        this.gtwId = gtwId;
    }

    public void setGtwName(String gtwName) {
        this.gtwName = gtwName;
    }

    public void setSubventionPaidBy(String subventionPaidBy) {
        this.subventionPaidBy = subventionPaidBy;
    }

    public void setTenureMonths(String tenureMonths) {
        this.tenureMonths = tenureMonths;
    }

    public void setProcessingFeeFlat(String processingFeeFlat) {
        this.processingFeeFlat = processingFeeFlat;
    }

    public void setProcessingFeePercent(String processingFeePercent) {
        this.processingFeePercent = processingFeePercent;
    }

    public void setCcAvenueFeeFlat(String ccAvenueFeeFlat) {
        this.ccAvenueFeeFlat = ccAvenueFeeFlat;
    }

    public void setCcAvenueFeePercent(String ccAvenueFeePercent) {
        this.ccAvenueFeePercent = ccAvenueFeePercent;
    }

    public void setTenureData(String tenureData) {
        this.tenureData = tenureData;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setAccountCurrName(String accountCurrName) {
        this.accountCurrName = accountCurrName;
    }

    public void setEmiPlanId(String emiPlanId) {
        this.emiPlanId = emiPlanId;
    }

    public void setTenureId(String tenureId) {
        this.tenureId = tenureId;
    }

    public void setMidProcesses(String midProcesses) {
        this.midProcesses = midProcesses;
    }

    /**
     * No validation: an amount such as "abc" or "" is stored just the same.
     */
    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setEmiProcessingFee(String emiProcessingFee) {
        this.emiProcessingFee = emiProcessingFee;
    }

    public void setTenureAmtGreaterThan(String tenureAmtGreaterThan) {
        this.tenureAmtGreaterThan = tenureAmtGreaterThan;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
