// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the answer of a plain account API request, as JSON.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

import org.json.JSONObject;

public class CommonRequestResponse extends BaseApiResponse {
    public JSONObject result;
}
