// Stand-in for the A/B test SDK's experiment declaration (outside SDK, not served by any
// registry): an experiment's default value and switches.
package com.bytedance.dataplatform;

public abstract class Experiment<T> {
    public abstract T getDefault();

    public boolean isEnable() {
        return true;
    }

    public boolean isSticky() {
        return false;
    }

    public boolean isBind2User() {
        return false;
    }
}
