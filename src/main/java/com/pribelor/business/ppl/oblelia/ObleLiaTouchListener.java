/*
 * Touch-intercept listener for the ObleLia dialog. It switches bottom-sheet dragging off while an
 * inner view claims the scroll, and it turns a tap into dismissal of the chat input. A down event
 * records the start Y, move events set hasMoved, and an up event acts only if hasMoved stayed
 * false. The events of one gesture must therefore arrive in the order down, move, up.
 */
package com.pribelor.business.ppl.oblelia;

import android.view.MotionEvent;
import android.view.ViewParent;

import com.renvenia.android.h.intelligence.R;
import com.pribelor.common.business.chatinput.view.ChatInputView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import logging.Logger;

import org.jetbrains.annotations.NotNull;

import webcallback.TouchInterceptListener;

public final class ObleLiaTouchListener implements TouchInterceptListener {
    /**
     * Reset on every down event and carried across the later dispatchTouchEvent calls of the same
     * gesture.
     */
    public boolean hasMoved;
    public float touchDownY;
    public final ObleLiaDialog dialog;

    @Override
    public void requestDisallowIntercept(ViewParent scrollView, boolean z, Integer num) {
        StringBuilder sb = new StringBuilder();
        sb.append("onScrollStateChange: ");
        sb.append(z);
        Logger.INSTANCE.d("ObleLiaDialog", sb.toString());
        BottomSheetBehavior bottomSheetBehavior = this.dialog.getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setDraggable(!z);
        }
    }

    public ObleLiaTouchListener(ObleLiaDialog obleLiaDialog) {
        this.dialog = obleLiaDialog;
    }

    @NotNull
    @Override
    public Integer scrollDirection() {
        // Returns the same direction value, 1, on every call.
        return 1;
    }

    // A touch released without dragging more than 10px dismisses the chat input view.
    @Override
    public void dispatchTouchEvent(MotionEvent motionEvent) {
        Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        // Action codes 0, 2 and 1 are MotionEvent's ACTION_DOWN, ACTION_MOVE and ACTION_UP. A null
        // event, or any other action such as cancel, is ignored.
        if (valueOf != null && valueOf.intValue() == 0) {
            this.hasMoved = false;
            this.touchDownY = motionEvent.getY();
        } else if (valueOf != null && valueOf.intValue() == 2) {
            // ACTION_MOVE latches the flag, so a drag that comes back still counts as a drag.
            // Down at 100, then 115, then 105 leaves it true.
            if (Math.abs(motionEvent.getY() - this.touchDownY) > ((float) 10)) {
                this.hasMoved = true;
            }
        } else if (valueOf != null && valueOf.intValue() == 1) {
            if (!this.hasMoved) {
                ChatInputView chatInputView = (ChatInputView) this.dialog.findCachedViewById(R.id.inputView);
                if (chatInputView != null) {
                    chatInputView.dismissFromHost();
                    // Hiding the keyboard is posted to run 300 ms after dismissFromHost instead of
                    // running at once.
                    chatInputView.postDelayed(new HideKeyboardTask(chatInputView), 300);
                }
            }
        }
    }
}
