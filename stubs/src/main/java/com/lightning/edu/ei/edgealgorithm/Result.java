// Stand-in for the outside on-device edge-detection SDK's prediction result (no served package holds
// it). It finds no edges: no box, not passed, status and orientation 0.
package com.lightning.edu.ei.edgealgorithm;

public class Result {
    public int orientation;
    public float[] midboundingBox = new float[0];
    public boolean pass;
    public int threeClassStatus;
    public String msg = "";
    public int status;
    public float blurThreshold;
    public float blurScore;

    /** The result's fields as a JSON object string. */
    public String toJSON() {
        try {
            return new org.json.JSONObject().put("orientation", orientation).put("pass", pass).put("status", status)
                    .put("blur_threshold", (double) blurThreshold).put("blur_score", (double) blurScore).toString();
        } catch (org.json.JSONException e) {
            return "{}";
        }
    }
}
