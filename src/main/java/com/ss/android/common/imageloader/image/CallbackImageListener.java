/*
 * Implements ImageLoadListener by passing the decoded image to a single optional success function
 * and logging the load, while error and completion events are ignored.
 */
package com.ss.android.common.imageloader.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.facebook.imagepipeline.image.ImageInfo;
import logging.Logger;

public final class CallbackImageListener implements ImageLoadListener {

    // 图片加载成功回调，参数为解码后的图片对象
    public final Function1<ImageInfo, Unit> successCallback;
    // 图片加载的URL
    public final String url;

    // 构造方法，初始化回调，URL 置空
    public CallbackImageListener(Function1 function1) {
        this.successCallback = function1;
        this.url = null;
    }
    // onError回调，当前实现为空
    @Override
    public void onError(String errorMsg) {
    }
    // onComplete回调，当前实现为空
    @Override
    public void onComplete() {
    }
    // 图片成功加载时回调，调用successCallback并记录日志
    @Override
    public void onImageReady(ImageInfo decodedImage) {

       Function1<ImageInfo, Unit> callback = this.successCallback;
        if (callback != null) {
            // The function's Unit result is discarded, and a null function still lets the success
            // log below run.
            callback.invoke(decodedImage);
        }
        Logger.INSTANCE.d("ImageLoader", "loadImage successfully url is " + this.url);
    }
}
