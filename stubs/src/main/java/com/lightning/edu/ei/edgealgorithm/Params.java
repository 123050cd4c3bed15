// Stand-in for the outside on-device edge-detection SDK's request parameters (no served package holds
// it); the build's callers only pass it along.
package com.lightning.edu.ei.edgealgorithm;

public class Params {
    public Float blur_threshold;
}
