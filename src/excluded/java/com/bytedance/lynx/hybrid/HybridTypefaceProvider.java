/*
 * Supplies typefaces by passing the application's AssetManager, the requested path and the style
 * to a static helper. A single shared instance is created when the class loads.
 */
package com.bytedance.lynx.hybrid;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.bytedance.lynx.hybrid.init.LynxAppHolder;

public final class HybridTypefaceProvider implements com.zenlafen.tasm.behavior.shadow.text.f_2.b_2 {
    public static final HybridTypefaceProvider instance;

    @Override
    public Typeface a(int style, String path) {
        AssetManager assets = LynxAppHolder.getApplication().getAssets();
        return com.zenlafen.tasm.behavior.shadow.text.f_2.d(assets, path, style);
    }


    static {
        instance = new HybridTypefaceProvider();
    }
}
