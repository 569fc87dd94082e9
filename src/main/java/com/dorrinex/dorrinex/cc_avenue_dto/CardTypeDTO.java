/*
 * Holds five String fields written one by one through setters that store each value unchanged;
 * there are no getters and only the default constructor.
 */
package com.dorrinex.dorrinex.cc_avenue_dto;

/**
 * A card accepted under one CCAvenue payment option.
 */
public class CardTypeDTO {

    private String cardName;
    private String cardType;
    private String payOptType;
    private String dataAcceptedAt;
    private String status;

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPayOptType(String payOptType) {
        this.payOptType = payOptType;
    }

    public void setDataAcceptedAt(String dataAcceptedAt) {
        this.dataAcceptedAt = dataAcceptedAt;
    }

    /**
     * Stored as received text; nothing here limits it to set values.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
