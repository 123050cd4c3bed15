/*
 * Gives an animation bitmaps already decoded in memory, each tagged by a string key, through the
 * BitmapResourceProvider contract. The drawable-resource list is always empty, so only the
 * supplied bitmap pairs reach the animation, and decode options come from the interface's default
 * factory.
 */
package com.pribelor.business.glivetutor.bizui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.ui_standard.animate.BitmapResourceProvider;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class AnimationResourceProvider implements BitmapResourceProvider {

    public final List<Pair<String, Bitmap>> keyAndBitmapRes;

    public AnimationResourceProvider(List<Pair<String, Bitmap>> list) {
        // The list reference is stored as passed, so later changes the caller makes to that list
        // show up in getKeyAndBitmapRes.
        this.keyAndBitmapRes = list;
    }

    @Override
    public final BitmapFactory.Options getBitmapOptions() {
        return BitmapResourceProvider.Defaults.createDefaultOptions();
    }

    @Override
    @NotNull
    public final List<Pair<String, Bitmap>> getKeyAndBitmapRes() {
        return this.keyAndBitmapRes;
    }

    @Override
    @NotNull
    public final List<Pair<String, Integer>> getKeyAndDrawableRes() {
        return EmptyList.INSTANCE;
    }
}
