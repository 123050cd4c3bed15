package com.ss.android.business.crop;

import android.graphics.Rect;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.ss.common.cropper.GestureCropImageView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface CropDataProvider {

    void bindLifecycle(@NotNull LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl);

    String getCropPath(boolean cropped);

    GestureCropImageView getCropImage();

    Rect getCropRectFromSDK();

    String getImageUrl();

    Rect getQuestionDetectorRect();

    /**
     * Declared non-null, so callers need no null check.
     */
    @NotNull
    ArrayList<Integer> getUserChooseCoordinate();

    int getUserRotateCount();

    /**
     * Boxed, so unlike getUserRotateCount it may return null.
     */
    Integer getUserRotateDegree();

    boolean isCropReady();

    void resetCrop();

    void unbindLifecycle(@NotNull LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl);
}
