// Stand-in for the super-resolution image postprocessor SDK that plugs into Fresco (an outside SDK
// no registry serves). Without its model the image goes through Fresco's base postprocessor
// unchanged; the settings it is made with are kept.
package com.bytedance.fresco.sr;

import com.facebook.imagepipeline.request.BasePostprocessor;

public class SRPostProcessor extends BasePostprocessor {
  public final int maxPixels;
  public final boolean enabled;

  public SRPostProcessor(int maxPixels, boolean enabled) {
    this.maxPixels = maxPixels;
    this.enabled = enabled;
  }

  @Override
  public String getName() {
    return "SRPostProcessor";
  }
}
