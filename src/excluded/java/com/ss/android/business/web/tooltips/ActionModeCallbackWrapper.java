/*
 * Wraps an ActionMode.Callback for a WebViewToolTips host and reports the mode's visibility
 * through a Boolean listener. Creation reports true only when the wrapped callback accepts the
 * mode, or always when there is no wrapped callback. Destruction clears the host's actionMode,
 * reports false, and then forwards to the wrapped callback. Preparation goes to the host's own
 * actionModeCallback instead of the wrapped one. Item ids 1 and 2 are sent to host methods.
 */
package com.ss.android.business.web.tooltips;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionModeCallbackWrapper extends ActionMode.Callback2 {
    /**
     * May be null; each method checks for null before using it. Creation then defaults to true and
     * item clicks default to false.
     */
    public final ActionMode.Callback wrappedCallback;
    public final Function1<Boolean, Unit> visibilityListener;
    public final WebViewToolTips host;

    public ActionModeCallbackWrapper(ActionMode.Callback callback, Function1<? super Boolean, Unit> function, WebViewToolTips host) {
        this.wrappedCallback = callback;
        // The cast narrows the wildcard type; this class only ever invokes the listener with true
        // or false.
        this.visibilityListener = (Function1<Boolean, Unit>)function;
        this.host = host;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        boolean result = true;
        if (this.wrappedCallback != null) {
            result = this.wrappedCallback.onCreateActionMode(mode, menu);
        }
        if (result) {
            this.visibilityListener.invoke(true);
        }
        return result;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the host's reference here means the keyboard listener, which finishes
        // host.actionMode when it is set, will not act on a mode that is already being destroyed.
        this.host.actionMode = null;
        this.visibilityListener.invoke(false);
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onDestroyActionMode(mode);
        }
    }

    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        ActionMode.Callback2 callback2;
        ActionMode.Callback wrappedCallback = this.wrappedCallback;
        // The content rect is forwarded only when the wrapped callback is a Callback2. For a plain
        // Callback or null, outRect is left unchanged.
        if (wrappedCallback instanceof ActionMode.Callback2) {
            callback2 = (ActionMode.Callback2)wrappedCallback;
        } else {
            callback2 = null;
        }
        ActionMode.Callback2 callback2Local = callback2;
        if (callback2Local != null) {
            callback2Local.onGetContentRect(mode, view, outRect);
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The host callback's result is ignored, and true is returned on every prepare.
        this.host.actionModeCallback.onPrepareActionMode(mode, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean result;
        // A null item gives a null id, which skips both host branches and falls through to the
        // wrapped callback.
        Integer itemId = item == null ? null : item.getItemId();
        // menu items 1 and 2 are handled by the host, everything else goes to the wrapped callback
        Boolean handled;
        if (itemId != null && itemId.intValue() == 1) {
            this.host.onFirstMenuItemClicked();
            handled = Boolean.TRUE;
        } else if (itemId != null && itemId.intValue() == 2) {
            this.host.onSecondMenuItemClicked();
            handled = Boolean.TRUE;
        } else {
            handled = null;
        }
        if (handled != null) {
            result = handled;
        } else {
            Boolean wrappedResult;
            if (this.wrappedCallback != null) {
                wrappedResult = this.wrappedCallback.onActionItemClicked(mode, item);
            } else {
                wrappedResult = null;
            }
            // With no wrapped callback, an item that is not 1 or 2 is reported as not handled.
            result = wrappedResult != null ? wrappedResult.booleanValue() : false;
        }
        return result;
    }
}
