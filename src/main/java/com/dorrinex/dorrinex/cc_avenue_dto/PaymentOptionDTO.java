package com.dorrinex.dorrinex.cc_avenue_dto;

/**
 * A CCAvenue payment option: its id (payOpt) and description (payOptDesc).
 */
public class PaymentOptionDTO {

    private String payOptId;
    private String payOptDesc;

    public PaymentOptionDTO(String payOptId, String payOptDesc) {
        this.payOptId = payOptId;
        this.payOptDesc = payOptDesc;
    }

    public String getPayOptId() {
        return payOptId;
    }
}
