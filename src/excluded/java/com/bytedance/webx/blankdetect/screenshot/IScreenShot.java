/*
 * Declares capturing a ShotResult from a wrapper view, and a separate release call that takes a
 * view.
 */
package com.bytedance.webx.blankdetect.screenshot;

import android.view.View;

import webx.runtime.base.blankdetect.screenshot.ShotResult;

public interface IScreenShot {

    ShotResult shot(View wrapper);

    void release(View wrapper);
}
