// Stand-in for com.huawei.hms.common.ApiException of Huawei HMS Core (not served here).
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String statusMessage) {
        super(statusMessage);
        this.statusCode = statusCode;
    }

    public int getStatusCode() { return statusCode; }

    public String getStatusMessage() { return getMessage(); }
}
