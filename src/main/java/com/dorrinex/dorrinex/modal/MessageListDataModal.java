/*
 * Wraps a message list response: Gson reads an Integer status and a list of AllMessage entries
 * from the status and all_messages keys, and setters let callers replace either value.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListDataModal {

    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Stays null when all_messages is missing from the JSON, so callers check before iterating.
     */
    @SerializedName("all_messages")
    @Expose
    private List<AllMessage> allMessages = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<AllMessage> getAllMessages() {
        return allMessages;
    }

    public void setAllMessages(List<AllMessage> allMessages) {
        this.allMessages = allMessages;
    }

}
