// Stand-in for the share SDK's panel (the share SDK is not served): the panel the app opens to
// offer its share channels. The SDK hands it the panel request, the item rows and the callback
// that takes the chosen item, then shows it.
package com.ss.android.share.base.impl.ui.panel;

import android.view.View;

import com.ss.android.share.base.api.panel.IPanelItem;
import com.ss.android.share.base.api.panel.PanelContent;

import java.util.List;

public interface ISharePanel {
    default void initSharePanel(PanelContent panelContent, List<List<IPanelItem>> rows, ISharePanelCallback callback) {
    }

    default void show() {
    }

    default void dismiss() {
    }

    default boolean isShowing() {
        return false;
    }

    default void showLoadingView() {
    }

    default void dismissLoadingView() {
    }

    /** What a panel tells the SDK: an item was clicked (from the panel's list when isClickedPanelItem), or it closed. */
    interface ISharePanelCallback {
        void onClick(View view, boolean isClickedPanelItem, IPanelItem item);

        void onDismiss();
    }
}
