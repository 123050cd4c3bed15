// Stand-in for the network SDK's generic service (outside SDK, not served by any registry): a GET
// or a POST of a raw body to any path of a host, answered as text. The SDK's own flags (common
// parameters, the answer's size limit) are not rebuilt.
package com.bytedance.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.mime.ByteArrayBody;

import java.util.List;
import java.util.Map;

import http.Body;
import http.GET;
import http.Header;
import http.HeaderList;
import http.POST;
import http.QueryMap;
import http.Tag;
import http.Url;

public interface INetworkApi {
    @GET("")
    Call<String> doGet(boolean addCommonParams, int maxLength, @Url String path, @QueryMap Map<String, String> query,
                       @HeaderList List<Header> headers, @Tag Object extra);

    @POST("")
    Call<String> postBody(int maxLength, @Url String path, @QueryMap Map<String, String> query, @Body ByteArrayBody body,
                          @HeaderList List<Header> headers);
}
