/*
 * Holds the common fields of a server reply, read by Gson under the "@"-prefixed JSON keys.
 * HdmResponseUnwrapper uses isSuccess to pick status 200 or 500, and re-serializes only getData as
 * the new body.
 */
package com.solbetor.myfield.service.responses;

import com.google.gson.annotations.SerializedName;

public abstract class AbstractServerResponse<T> {

    @SerializedName("@IsSuccess")
    private final boolean isSuccess;

    @SerializedName("@ErrorType")
    private final String errorType;

    @SerializedName("@Data")
    private final T data;

    protected AbstractServerResponse(boolean isSuccess, String errorType, T data) {
        this.isSuccess = isSuccess;
        this.errorType = errorType;
        this.data = data;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrorType() {
        return errorType;
    }

    public T getData() {
        return data;
    }
}
