/*
 * Adapts Fresco drawee controller events to an optional ImageLoadListener. Every event is logged
 * under the ActivityPopup tag, failures become an onError message, and the final image goes to
 * onImageReady followed by onComplete. The listener and tag are fixed at construction, and a null
 * listener leaves only the logging.
 */
package com.ss.android.common.imageloader.image;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import logging.Logger;

/**
 * 图片加载监听适配器，包装业务自定义的 ImageLoadListener，
 * 记录各个加载事件并转发给外部业务方的 ImageLoadListener。
 */
public final class ActivityPopupImageListener extends BaseControllerListener<ImageInfo> {

    /**
     * 业务方自定义的图片加载监听器。
     * 若为 null，则不触发任何业务回调。
     */
    public final ImageLoadListener listener;

    /**
     * 构造函数。
     * @param listener 业务方的图片加载监听器，可为空
     * @param tag 最终图片设置日志所用的标签后缀
     */
    public ActivityPopupImageListener(ImageLoadListener listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    /**
     * 图片资源释放时的回调。
     */
    @Override
    public void onRelease(String id) {
        Logger.INSTANCE.d("ActivityPopup", "onRelease");
    }

    /**
     * 中间态图片设置时的回调，参数转换为 ImageInfo。
     */
    @Override
    public void onIntermediateImageSet(String id, ImageInfo obj) {
        ImageInfo decodedImage = (ImageInfo) obj;
        Logger.INSTANCE.d("ActivityPopup", "onIntermediateImageSet");
    }

    /**
     * 图片加载失败时的回调。
     * @param id 请求ID
     * @param throwable 失败原因
     */
    @Override
    public void onFailure(String id, Throwable throwable) {
        // Reading the field once into a local keeps the null check and the call on the same
        // reference. When throwable is null, StringBuilder appends the text null, so the listener
        // receives "onFailure: null".
        ImageLoadListener listener = this.listener;
        if (listener != null) {
            StringBuilder message = (new StringBuilder()).append("onFailure: ");
            String errorMessage;
            if (throwable != null) {
                errorMessage = throwable.getMessage();
            } else {
                errorMessage = null;
            }
            listener.onError(message.append(errorMessage).toString());
        }

        // Logging runs whether or not a listener exists, and String.valueOf prints null for a
        // missing throwable instead of throwing.
        Logger.INSTANCE.d("ActivityPopup", String.valueOf(throwable));
    }

    /**
     * This is used only as the suffix of the final-image log tag, and a null tag yields
     * ActivityPopup_null through string concatenation.
     */
    public final String tag;

    /**
     * 图片最终加载完成时的回调。
     */
    @Override
    public void onFinalImageSet(String id, ImageInfo obj, Animatable animatable) {
        ImageInfo decodedImage = (ImageInfo) obj;
        Logger.INSTANCE.d("ActivityPopup_" + tag, "onFinalImageSet");
        ImageLoadListener listener = this.listener;
        if (listener != null) {
            // onImageReady always comes before onComplete, and both are skipped together when no
            // listener was given. The failure paths never call onComplete.
            listener.onImageReady(decodedImage);
        }
        if (listener != null) {
            this.listener.onComplete();
        }
    }

    /**
     * 图片请求被提交时的回调。
     */
    @Override
    public void onSubmit(String id, Object obj) {
        Logger.INSTANCE.d("ActivityPopup", "onSubmit");
    }

    /**
     * 中间态图片设置时的回调（带 Animatable 参数）。
     */
    public void onIntermediateImageSetWithAnimation(String id, Object obj, Animatable animatable) {
        ImageInfo decodedImage = (ImageInfo) obj;
        Logger.INSTANCE.d("ActivityPopup", "onIntermediateImageSet");
    }

    /**
     * 设置中间态图片失败时的回调。
     */
    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        ImageLoadListener listener = this.listener;
        if (listener != null) {
            // The message follows the same rule as onFailure with a different prefix, so a null
            // throwable gives "onIntermediateImageFailed: null", while the log line leaves out the
            // throwable.
            StringBuilder message = new StringBuilder().append("onIntermediateImageFailed: ");
            String errorMessage;
            if (throwable != null) {
                errorMessage = throwable.getMessage();
            } else {
                errorMessage = null;
            }
            listener.onError(message.append(errorMessage).toString());
        }

        Logger.INSTANCE.d("ActivityPopup", "onIntermediateImageFailed");
    }
}
