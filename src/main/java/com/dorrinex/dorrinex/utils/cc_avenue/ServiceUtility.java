package com.dorrinex.dorrinex.utils.cc_avenue;

public class ServiceUtility {

    /**
     * Returns "" for null, otherwise the value itself.
     */
    public static Object chkNull(Object pData) {
        return pData == null ? "" : pData;
    }

    /**
     * Gives "key=value&" (a null value as empty). The value is not URL-encoded here.
     */
    public static String addToPostParams(String paramKey, String paramValue) {
        return paramKey + Constants.PARAMETER_EQUALS + chkNull(paramValue) + Constants.PARAMETER_SEP;
    }
}
