/*
 * Defines a progress bar layer view with show, dismiss, and separate play and buffer progress
 * setters.
 */
package com.ss.common.ehivideo.layer.progressbar;

public interface ProgressBarContract {
    interface LayerView {
        void show();

        void dismiss();

        void setPlayProgress(float progress);

        void setBufferProgress(float progress);
    }
}
