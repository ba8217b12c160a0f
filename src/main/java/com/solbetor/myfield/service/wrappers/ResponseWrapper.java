/*
 * Maps the top-level "ServerResponse" JSON object to the typed response. HdmResponseUnwrapper
 * treats a null from getResponse as an error.
 */
package com.solbetor.myfield.service.wrappers;

import com.google.gson.annotations.SerializedName;
import com.solbetor.myfield.service.responses.AbstractServerResponse;

public class ResponseWrapper<T extends AbstractServerResponse> {
    @SerializedName("ServerResponse")
    private final T response;

    public ResponseWrapper(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
