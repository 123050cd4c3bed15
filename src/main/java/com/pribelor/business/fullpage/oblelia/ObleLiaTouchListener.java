/*
 * Touch hook for ObleLiaDialog with two jobs. It locks the bottom sheet's dragging while an inner
 * view scrolls, and it treats a tap as a request to dismiss the chat input. A tap here is a down
 * and up with no vertical travel over 10 px. dispatchTouchEvent keeps downY and hasMoved between
 * calls, so it relies on ACTION_DOWN arriving before the MOVE and UP events of the same gesture.
 */
package com.pribelor.business.fullpage.oblelia;

import android.view.MotionEvent;
import android.view.ViewParent;

import com.renvenia.android.h.intelligence.R;
import com.pribelor.common.business.chatinput.view.ChatInputView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import touchdispatch.TouchDispatchListener;

public final class ObleLiaTouchListener implements TouchDispatchListener {
    public boolean hasMoved;
    public float downY;
    public final ObleLiaDialog dialog;
    
    @Override
    @NotNull
    public Integer getPriority() {
        return 1;
    }

    @Override
    public void onScrollStateChange(
            @Nullable ViewParent parent, boolean isScrolling, @Nullable Integer dir) {
        Logger.INSTANCE.d("ObleLiaDialog", "onScrollStateChange: " + isScrolling);
        BottomSheetBehavior bottomSheetBehavior = dialog.getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            // While an inner view scrolls the sheet can't be dragged, so one gesture doesn't both
            // scroll content and move the sheet.
            bottomSheetBehavior.setDraggable(!isScrolling);
        }
    }

    @Override
    public void dispatchTouchEvent(@Nullable MotionEvent event) {
        // A null event gives a null action and falls through every branch without touching state.
        Integer action = event != null ? Integer.valueOf(event.getAction()) : null;
        // 0 = ACTION_DOWN, 2 = ACTION_MOVE, 1 = ACTION_UP
        if (action != null && action == 0) {
            hasMoved = false;
            downY = event.getY();
        } else if (action != null && action == 2) {
            // This is measured from downY and latched, so a finger that drifts away and comes
            // back within 10 px still counts as a drag.
            if (Math.abs(event.getY() - downY) > 10f) {
                hasMoved = true;
            }
        } else if (action != null && action == 1 && !hasMoved) {
            ChatInputView inputView = (ChatInputView) dialog.findCachedViewById(R.id.inputView);
            if (inputView != null) {
                // On a tap the input is dismissed at once, and a ChatInputHider for the same view
                // is posted to run 300 ms later.
                inputView.dismissFromHost();
                inputView.postDelayed(new ChatInputHider(inputView), 300L);
            }
        }
    }

    public ObleLiaTouchListener(ObleLiaDialog obleLiaDialog) {
        dialog = obleLiaDialog;
    }
}
