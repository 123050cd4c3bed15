package com.bytedance.helios.sdk.anchor;

/** A listener kept in {@link AnchorRegistry}; no anchor event is handed to it yet. */
public interface AnchorListener {
}
