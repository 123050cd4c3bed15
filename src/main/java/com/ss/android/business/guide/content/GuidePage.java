/*
 * Contract for a guide page's id, text resources and lifecycle hooks.
 */
package com.ss.android.business.guide.content;

public interface GuidePage {
    String getId();

    Integer getSubtitle();

    Integer getTitle();

    void onEnter();

    void onPause();

    void onResume();
}
