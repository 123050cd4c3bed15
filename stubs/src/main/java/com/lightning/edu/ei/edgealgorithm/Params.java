// Stand-in for the outside on-device edge-detection SDK's request parameters (no served package holds
// it): the detector switches and thresholds the app sets from its algorithm config, and the
// detectors' statuses (which the SDK reports through InferenceHelper.getVaildParams).
package com.lightning.edu.ei.edgealgorithm;

public class Params {
    public int min_width;
    public int min_height;
    public boolean enable_dark;
    public double dark_threshold;
    public boolean enable_orb;
    public int orb_threshold;
    public boolean enable_blur;
    public Double blur_threshold;
    public boolean enable_orientation;
    public boolean only_enable_orientation;
    public boolean enable_scene;
    public double scene_threshold;
    public double crop_threshold;
    public int blur_status;
    public int dark_status;
    public int orientation_status;
    public int scene_status;
    public int questions_status;
}
