package com.zaltano.statistics;

import core.common.image.type.ImageType;

import org.json.JSONObject;

/**
 * Receives image load results. imageNetCallBack is deprecated, so new implementers should rely on
 * onImageLoaded.
 */
public interface ImageTraceListener {
    /**
     * Image Net Call Back
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param uriString 请求的uri
     * @param imageType 图片类型
     * @param exception 请求异常
     * @param netInfo 网络信息
     */
    @Deprecated
    void imageNetCallBack(long startTime, long endTime, String uriString, ImageType imageType, Throwable exception, JSONObject netInfo);

    /**
     * 图片加载结果回调
     *
     * @param result    是否加载成功
     * @param url       请求的URL
     * @param extraInfo 额外参数
     */
    void onImageLoaded(boolean result, String url, JSONObject extraInfo);
}
