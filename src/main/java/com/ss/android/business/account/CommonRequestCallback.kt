/*
 * Wraps the common request result as {"response": result} in a new JSONObject. A null response or
 * result yields an object without that key.
 */
package com.ss.android.business.account

import com.bytedance.sdk.account.api.call.AbsApiCall
import com.bytedance.sdk.account.api.response.CommonRequestResponse
import org.json.JSONObject

class CommonRequestCallback( val callback:(json:JSONObject?)->Unit):AbsApiCall<CommonRequestResponse>() {

    override fun onResponse(response: CommonRequestResponse?) {

        callback.invoke(JSONObject().put("response",response?.result))
    }
}
