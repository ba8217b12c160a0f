package com.solbetor.myfield.service;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.solbetor.myfield.service.responses.AbstractServerResponse;
import com.solbetor.myfield.service.wrappers.ResponseWrapper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HDM responses look like so:
 * <pre>
 * {@code
 *   {@literal
 *   {
 *     "ServerResponse" : {
 *       "@IsSuccess" : "true",
 *       "@Data": [...],
 *       "@ErrorType": ...
 *     }
 *   }
 *   }
 * }
 * </pre>
 */
public class HdmResponseUnwrapper implements Interceptor {
    private final Gson mGson;

    public HdmResponseUnwrapper(Gson gson) {
        mGson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceed with the original request
        Response original = chain.proceed(chain.request());
        // Only JsonSyntaxException and OutOfMemoryError are caught here. An IOException from
        // reading the body leaves through intercept.
        try {
            // Ensure we have a body to operate on
            ResponseBody body = original.body();
            if (body == null) {
                // In the event that we happen to get a null ResponseBody, we actually want
                // to establish this as an error.
                return errorResponseFrom(original);
            }

            // Unwrap the server response
            String json = body.string();
            // string() just above has read the whole body, so the original body cannot be read
            // again. From here every return replaces it.
            ResponseWrapper<BaseResponse> responseWrapper =
                    mGson.fromJson(json, new TypeToken<ResponseWrapper<BaseResponse>>() {}.getType());
            // fromJson gives null when the body holds only the JSON literal null.
            if (responseWrapper == null) {
                return errorResponseFrom(original);
            }

            // If our response doesn't exist in the wrapper, there was some kind of exception honestly
            // so lets just bail out.
            BaseResponse response = responseWrapper.getResponse();
            if (response == null) {
                return errorResponseFrom(original);
            }

            // Now try to serialize back out and return the new ResponseBody
            try (ResponseBody newBody = ResponseBody.create(body.contentType(), mGson.toJson(response.getData()))) {
                // The status now comes from "@IsSuccess" (true gives 200, false gives 500),
                // whatever the server's own status was.
                return original
                        .newBuilder()
                        .code(response.isSuccess() ? 200 : 500)
                        .body(newBody)
                        .build();
            }
        } catch (JsonSyntaxException | OutOfMemoryError e) {
            // This is a gamble, but you can't pass along OOM exceptions and such. If they occur then we should
            // just post it and return an error.
            FirebaseCrashlytics.getInstance().log(e.toString());
            // This is the same 500 response as the null cases, so callers see one failure shape.
            return errorResponseFrom(original);
        }
    }

    /**
     * Keeps the original request and headers but forces code 500. The body is the JSON literal
     * null, which Gson reads back as null.
     */
    private static Response errorResponseFrom(Response original) {
        return original.newBuilder()
                .body(ResponseBody.create(MediaType.parse("application/json"), "null"))
                .code(500)
                .build();
    }

    private static final class BaseResponse extends AbstractServerResponse<Object> {
        protected BaseResponse(boolean isSuccess, String errorType, Object data) {
            super(isSuccess, errorType, data);
        }
    }
}
