/*
 * Forwards window callbacks to a wrapped Window.Callback and returns its results. Each forwarding
 * method is final, so subclasses cannot change how these calls pass through. The class leaves
 * dispatchKeyEvent and dispatchTouchEvent unimplemented, so every concrete subclass must supply
 * both and decide itself whether to forward them. Installing a subclass in place of a window's
 * callback lets it observe those two event types while all other callbacks behave as the wrapped
 * one does.
 */
package app.belvaren;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;

public abstract class WindowCallbackDelegate implements Window.Callback {

    /**
     * All calls go to this callback, so it must be non-null; a null one makes every forwarded call
     * throw NullPointerException.
     */
    public final Window.Callback delegate;

    public WindowCallbackDelegate(Window.Callback callback) {
        this.delegate = callback;
    }

    /**
     * Returns the delegate's boolean as is, so the wrapped callback alone decides whether the
     * event was consumed.
     */
    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent paramMotionEvent) {
        return this.delegate.dispatchGenericMotionEvent(paramMotionEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent paramKeyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(paramKeyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent paramAccessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(paramAccessibilityEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent paramMotionEvent) {
        return this.delegate.dispatchTrackballEvent(paramMotionEvent);
    }

    /**
     * Action-mode start and finish notifications pass straight through, so the wrapped callback
     * still sees them in the order the window sends them.
     */
    @Override
    public final void onActionModeFinished(ActionMode paramActionMode) {
        this.delegate.onActionModeFinished(paramActionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode paramActionMode) {
        this.delegate.onActionModeStarted(paramActionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    /**
     * The panel id and menu go to the delegate unchanged, so the wrapped callback alone decides
     * whether the panel menu is shown.
     */
    @Override
    public final boolean onCreatePanelMenu(int paramInt, @NonNull Menu paramMenu) {
        return this.delegate.onCreatePanelMenu(paramInt, paramMenu);
    }

    /**
     * Whatever view the delegate returns, null included, goes back to the window.
     */
    @Override
    public final View onCreatePanelView(int paramInt) {
        return this.delegate.onCreatePanelView(paramInt);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int paramInt, @NonNull MenuItem paramMenuItem) {
        return this.delegate.onMenuItemSelected(paramInt, paramMenuItem);
    }

    @Override
    public final boolean onMenuOpened(int paramInt, @NonNull Menu paramMenu) {
        return this.delegate.onMenuOpened(paramInt, paramMenu);
    }

    @Override
    public final void onPanelClosed(int paramInt, @NonNull Menu paramMenu) {
        this.delegate.onPanelClosed(paramInt, paramMenu);
    }

    @Override
    public final boolean onPreparePanel(int paramInt, View paramView, @NonNull Menu paramMenu) {
        return this.delegate.onPreparePanel(paramInt, paramView, paramMenu);
    }

    /**
     * Both search overloads are forwarded separately, so whichever one the window calls reaches
     * the same overload on the delegate.
     */
    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent paramSearchEvent) {
        return this.delegate.onSearchRequested(paramSearchEvent);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams paramLayoutParams) {
        this.delegate.onWindowAttributesChanged(paramLayoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean paramBoolean) {
        this.delegate.onWindowFocusChanged(paramBoolean);
    }

    /**
     * Both overloads return the delegate's ActionMode directly, null included, so starting an
     * action mode behaves as it does without the wrapper.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback paramCallback) {
        return this.delegate.onWindowStartingActionMode(paramCallback);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback paramCallback, int paramInt) {
        return this.delegate.onWindowStartingActionMode(paramCallback, paramInt);
    }
}
