// Stand-in for the share SDK's panel-items hook (the share SDK is not served): before a panel shows,
// it may change the rows of channel items the panel gets.
package com.ss.android.share.base.api.callback;

import com.ss.android.share.base.api.panel.IPanelItem;
import com.ss.android.share.base.impl.ui.panel.ISharePanel;

import java.util.List;

public interface PanelItemsCallback {
    void resetPanelItem(ISharePanel panel, List<List<IPanelItem>> panelItems);
}
