/*
 * Adapts a common-request API call to a callback that takes a JSON object. onResponse wraps the
 * response's result under the key "response" and invokes the callback once.
 */
package com.ss.common.ehiaccount.business;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the result of a common request into {"response": result} and passes it on.
 */
public final class JsonResponseCall extends AbsApiCall {
    public final Function1<JSONObject, Unit> callback;

    public JsonResponseCall(Function1<? super JSONObject, Unit> callback) {
        this.callback = (Function1<JSONObject, Unit>) callback;
    }

    @Override
    public void onResponse(BaseApiResponse response) {
        try {
            CommonRequestResponse res = (CommonRequestResponse) response;
            // If the response or its result is null, org.json's put drops the key, so the callback
            // receives an empty object.
            this.callback.invoke(new JSONObject().put("response", res != null ? res.result : null));
        } catch (JSONException e) {
            // put declares JSONException; it is rethrown unchanged as an unchecked throw rather
            // than wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the original exception propagates.
        // The return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
