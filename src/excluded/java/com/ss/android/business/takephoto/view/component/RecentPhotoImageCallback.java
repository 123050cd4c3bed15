/*
 * Listens for the result of one recent-photo image load and reports it to two callbacks and a
 * RecentPhotoGuide. On success it calls onLoaded and fades the guide in. On failure it logs, hides
 * the guide, and passes a non-null reason string to onError.
 */
package com.ss.android.business.takephoto.view.component;

import android.graphics.drawable.Animatable;

import imageinfo.DecodedImage;
import imageloader.ControllerListenerBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logging.Logger;
import ranges.RangeUtils;

import org.jetbrains.annotations.Nullable;

public final class RecentPhotoImageCallback extends ControllerListenerBase {
    public final Function0<Unit> onLoaded;
    public final RecentPhotoGuide guide;
    public final Function1<String, Unit> onError;

    @Override
    public final void onFinalImageSet(@Nullable String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        // The decoded image is cast but not read; success depends only on this callback firing.
        DecodedImage image = (DecodedImage) imageInfo;
        this.onLoaded.invoke();
        RecentPhotoGuide recentPhotoGuide = this.guide;
        // The fade starts from the root view's current alpha, bounded to 0..1, and ends at 1. For
        // example, a guide at alpha 0.4 animates 0.4 to 1.0.
        recentPhotoGuide.animateAlpha(recentPhotoGuide.animator, RangeUtils.coerceIn(recentPhotoGuide.binding.getRoot().getAlpha(), 0.0F, 1.0F), 1.0F);
    }

    @Override
    public final void onFailure(@Nullable String id, @Nullable Throwable throwable) {
        String message;
        if (throwable != null) {
            message = throwable.getMessage();
        } else {
            message = null;
        }

        // This covers both a null throwable and a throwable with a null message, so onError never
        // receives null.
        if (message == null) {
            message = "recent photo image load failed";
        }

        Logger.INSTANCE.i("RecentPhotoGuide", "recent photo guide image load failed, reason=" + message);
        // The guide is hidden before onError runs, so the error handler sees it already hidden.
        this.guide.hide(false);
        this.onError.invoke(message);
    }

    public RecentPhotoImageCallback(Function0<Unit> onLoaded, RecentPhotoGuide guide, Function1<? super String, Unit> onError) {
        super();
        this.onLoaded = onLoaded;
        this.guide = guide;
        this.onError = (Function1<String, Unit>) onError;
    }
}
