/*
 * Declares a single no-argument onCapture callback for implementers.
 */
package com.pribelor.common.business.utility.capture;

public interface ScreenCaptureListener {
    void onCapture();
}
