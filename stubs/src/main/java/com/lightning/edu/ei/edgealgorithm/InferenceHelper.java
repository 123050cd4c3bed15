// Stand-in for the outside on-device edge-detection SDK's entry (no served package holds it): its
// version, which the about page's debug info lists, and the model the photo detection loads and runs.
// The stand-in has no model (a plain stand-in: no version, default parameters, and every prediction
// gives the Result stand-in, which finds no edges).
package com.lightning.edu.ei.edgealgorithm;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public final class InferenceHelper {
    private InferenceHelper() {
    }

    public static String getVersion() {
        return "";
    }

    /** The parameters the SDK holds valid now (their detector statuses). */
    public static Params getVaildParams() {
        return new Params();
    }

    /** Loads the model from the app's assets into the cache directory. */
    public static InferenceHelper initModel(AssetManager assets, int mode, int device, String cacheDir, Params params) {
        return new InferenceHelper();
    }

    public Result runPredict(Bitmap bitmap, int orientation, Params params) {
        return runPredict(bitmap, params);
    }

    public Result runPredict(Bitmap bitmap, Params params) {
        return new Result();
    }
}
