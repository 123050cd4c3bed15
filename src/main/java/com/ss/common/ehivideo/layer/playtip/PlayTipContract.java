/*
 * Defines the view a play-tip layer implements: reposition it, show a message, dismiss it.
 */
package com.ss.common.ehivideo.layer.playtip;

public interface PlayTipContract {
    interface LayerView {
        void updatePosition(int position);

        void show(CharSequence message);

        void dismiss();
    }
}
