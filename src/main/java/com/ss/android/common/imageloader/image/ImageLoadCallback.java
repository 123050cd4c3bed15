package com.ss.android.common.imageloader.image;

import android.graphics.Bitmap;

/**
 * 图片加载回调接口，包含成功和失败回调
 */
public interface ImageLoadCallback {
    // 图片加载成功回调，参数为加载好的Bitmap对象
    void onSuccess(Bitmap bitmap);

    // 图片加载失败回调，参数为错误信息
    void onError(String errorMessage);
}
