// Stand-in for the video layer SDK (a player and renderer; no registry serves it): what a layer tells other layers of its state.
package com.ss.android.videoshop.api;

public interface LayerStateInquirer {
}
