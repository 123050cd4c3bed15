/*
 * Receives the result of an image network fetch: one method for success and one for failure, both
 * given a key, duration, request and fetch info, a throwable and JSON extras.
 */
package com.facebook.net;

import app.image.pipeline.info.ImageFetchInfo;
import app.kit.image.ImageRequestInfo;

import org.json.JSONObject;

public interface ImageNetworkCallback {
    /**
     * 画像ダウンロード成功報告
     */
    void onImageOkCallBack(long key, long requestDuration, ImageRequestInfo image, ImageFetchInfo url, Throwable throwable, JSONObject extra);

    /**
     * ダウンロード失敗報告
     */
    void onImageErrorCallBack(long key, long requestDuration, ImageRequestInfo image, ImageFetchInfo url, Throwable throwable, JSONObject extra);
}
