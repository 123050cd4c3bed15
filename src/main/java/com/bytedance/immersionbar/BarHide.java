package com.bytedance.immersionbar;

/**
 * Which system bars are hidden.
 */
public enum BarHide {
    FLAG_SHOW_BAR,
    FLAG_HIDE_STATUS_BAR,
}
