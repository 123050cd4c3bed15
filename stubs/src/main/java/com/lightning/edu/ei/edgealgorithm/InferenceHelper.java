// Stand-in for the outside on-device edge-detection SDK's entry (no served package holds it): its
// version, which the about page's debug info lists; the stand-in has no model, so no version.
package com.lightning.edu.ei.edgealgorithm;

public final class InferenceHelper {
    private InferenceHelper() {
    }

    public static String getVersion() {
        return "";
    }
}
