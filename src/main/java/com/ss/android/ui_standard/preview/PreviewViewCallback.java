/*
 * Callback contract for an image preview popup, covering container setup, item clicks, popup
 * display, page changes and selection, saved images, dismissal and destruction.
 */
package com.ss.android.ui_standard.preview;

import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

import org.jetbrains.annotations.NotNull;

public interface PreviewViewCallback {

    public void onContainerReady(@NotNull FrameLayout container);

    public void onItemClicked(int index);

    public void onPopupShown(@NotNull BasePopupView popupView);

    public void onDestroy();

    public void onImageSaved(@NotNull String path);

    public void onDismiss();

    public void onPageChanged(int position);

    public void onPageSelected(int position);
}
