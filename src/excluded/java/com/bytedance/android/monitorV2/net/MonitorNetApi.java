/*
 * Declares a Retrofit call that POSTs a JSON body, with extra caller-supplied headers, to the
 * hybrid-settings path and returns the raw response as a String.
 */
package com.bytedance.android.monitorV2.net;

import com.bytedance.retrofit2.Call;
import com.google.gson.q_2;

import java.util.List;

import client.Header;

import http.Body;
import http.HeaderList;
import http.Headers;
import http.POST;

public interface MonitorNetApi {
    @Headers("Content-Type: application/json")
    @POST("/monitor_web/settings/hybrid-settings")
    Call<String> doPost(@HeaderList List<Header> list, @Body q_2 body);
}
