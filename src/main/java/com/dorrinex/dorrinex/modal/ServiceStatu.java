package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code and name pair for a service status option. The code is boxed, so a missing
 * service_status_code gives null, not 0.
 */
public class ServiceStatu {

    @SerializedName("service_status_code")
    @Expose
    private Integer serviceStatusCode;
    @SerializedName("service_status_name")
    @Expose
    private String serviceStatusName;

    public Integer getServiceStatusCode() {
        return serviceStatusCode;
    }

    public String getServiceStatusName() {
        return serviceStatusName;
    }

}
