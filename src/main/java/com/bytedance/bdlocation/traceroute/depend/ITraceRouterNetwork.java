/*
 * Network dependency for trace route: doPost sends string data with headers, params and a file
 * list and returns the response as a string, while doRegionPost sends raw bytes and declares that
 * it may throw.
 */
package com.bytedance.bdlocation.traceroute.depend;

import sdk.core.network.upload.UploadFile;

import java.util.List;
import java.util.Map;

public interface ITraceRouterNetwork {

    String doPost(String url, String data, Map<String, String> headers, Map<String, String> params, List<UploadFile> fileList, boolean isChunked);

    String doRegionPost(String url, Map<String, String> headers, Map<String, String> additionParams,
                        byte[] params, boolean allowRules, boolean needCache) throws Exception;

}
