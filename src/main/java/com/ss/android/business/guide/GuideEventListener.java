/*
 * Callback interface for guide events, from dismissal and state changes to reported results and
 * toggles.
 */
package com.ss.android.business.guide;

public interface GuideEventListener {
    void onDismissed();

    void onEnabledChanged(boolean enabled);

    void onRangeChanged(Integer first, Integer second);

    void onResultReported(Integer first, Integer second, Boolean result);

    void onToggled(Boolean value, boolean flag);
}
