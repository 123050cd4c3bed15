/*
 * Takes a loaded Bitmap, optionally replaces it with a transformed one, shows it in a weakly held
 * ImageView and then forwards the shown bitmap to an optional inner callback. Errors are forwarded
 * unchanged.
 */
package com.ss.android.common.imageloader.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class BitmapViewCallback implements ImageLoadCallback {

    // 弱引用ImageView，避免内存泄漏
    public final WeakReference<ImageView> viewRef;

    // Bitmap 变换函数，可为空
    public final Function1<Bitmap, Bitmap> bitmapTransform;

    // 图片加载失败/成功回调
    public final ImageLoadCallback callback;

    // 构造方法，初始化ImageView和回调
    public BitmapViewCallback(WeakReference viewRef, Function1 bitmapTransform, ImageLoadCallback photo) {
        this.viewRef = viewRef;
        this.bitmapTransform = bitmapTransform;
        this.callback = photo;
    }

    // 图片加载失败回调，转发给外部
    @Override
    public void onError(String errorMsg) {
        ImageLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onError(errorMsg);
        }
    }

    // 图片加载成功回调，处理Bitmap变换和显示
    @Override
    public void onSuccess(Bitmap bitmap) {
        // A null bitmap is dropped silently, so neither the view nor the inner callback hears
        // about it.
        if (bitmap != null) {
            ImageView view = this.viewRef.get();
            Function1<Bitmap, Bitmap> transform = this.bitmapTransform;
            if (transform != null) {
                // The transform runs even when the view has already been garbage-collected.
                Bitmap transformed = transform.invoke(bitmap);
                // 变换结果为空时沿用原图
                if (transformed != null) {
                    bitmap = transformed;
                }
            }
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
            // The inner callback gets the transformed bitmap when there is one, and it is still
            // called when the view is gone.
            ImageLoadCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess(bitmap);
            }
        }
    }

}
