/*
 * Holds one bank's fields as Strings set through setters, plus a list of EMIPlansDTO that starts
 * empty and has no setter. Of all the fields, only accountCurrName and the plan list can be read
 * back, through the two getters at the end.
 */
package com.dorrinex.dorrinex.cc_avenue_dto;

import com.dorrinex.dorrinex.adapter.cc_avenue.EMIPlansDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * An EMI bank offered by CCAvenue, with the plans whose planId matches it.
 */
public class EMIOptionDTO {

    private String gtwId;
    private String gtwName;
    private String subventionPaidBy;
    private String tenureMonths;
    private String processingFeeFlat;
    private String processingFeePercent;
    private String ccAvenueFeeFlat;
    private String ccAvenueFeePercent;
    private String tenureData;
    private String planId;
    private String accountCurrName;
    private String emiPlanId;
    private String midProcesses;
    /**
     * One String; nothing here splits it into separate values.
     */
    private String bins;
    /**
     * Created with the object, so getEmiPlansDTO never returns null, and never replaced.
     */
    private List<EMIPlansDTO> emiPlansDTO = new ArrayList<>();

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

    public void setMidProcesses(String midProcesses) {
        this.midProcesses = midProcesses;
    }

    public void setBins(String bins) {
        this.bins = bins;
    }

    /**
     * The only scalar field with a getter; the others can be set but not read through this class.
     */
    public String getAccountCurrName() {
        return accountCurrName;
    }

    /**
     * Returns the field itself, not a copy: adding plans to the result adds them to this object,
     * and every caller sees the same list.
     */
    public List<EMIPlansDTO> getEmiPlansDTO() {
        return emiPlansDTO;
    }
}
