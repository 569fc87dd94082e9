/*
 * Gson fills the five String fields from the JSON keys named in @SerializedName; a key missing
 * from the JSON leaves its field null, and only getters exist.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One inbox message. readStatus is "N" for unread and "Y" for read; messageId names the message
 * to delete.
 */
public class AllMessage {

    @SerializedName("message_id")
    @Expose
    private String messageId;
    @SerializedName("sender_name")
    @Expose
    private String senderName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("message_date")
    @Expose
    private String messageDate;
    /**
     * Compare with "N".equals(getReadStatus()), which stays false rather than throwing when the
     * key was missing.
     */
    @SerializedName("read_status")
    @Expose
    private String readStatus;

    public String getMessageId() {
        return messageId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getReadStatus() {
        return readStatus;
    }

}
