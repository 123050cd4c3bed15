/*
 * Lets an animation obtain its images either as decoded bitmaps or as drawable resource ids, each
 * paired with a string key, together with the options used to decode them.
 */
package com.ss.android.ui_standard.animate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

// 提供动画中使用的图片资源
// Defaults：图片加载默认配置
public interface BitmapResourceProvider {
    public final class Defaults {
        /**
         * A new Options object is returned on every call, so a caller can adjust its copy without
         * touching anyone else's.
         */
        public static BitmapFactory.Options createDefaultOptions() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Turning inScaled off keeps decoded bitmaps at their stored pixel size instead of
            // scaling them to screen density.
            options.inScaled = false;
            return options;
        }
    }

    // 获取图片键值对，Pair<图片标识符，Bitmap对象>
    @NotNull
    List<Pair<String, Bitmap>> getKeyAndBitmapRes();

    // 获取资源ID键值对，Pair<图片标识符,Drawable资源ID>
    @NotNull
    List<Pair<String, Integer>> getKeyAndDrawableRes();

    // 获取位图选项
    public BitmapFactory.Options getBitmapOptions();
}
