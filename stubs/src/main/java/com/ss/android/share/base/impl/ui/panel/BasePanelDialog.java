// Stand-in for the share SDK's panel dialog base (the share SDK is not served): a themed dialog on
// the panel's activity; the SDK's panel request (initSharePanel) reaches the panel's initPanel.
package com.ss.android.share.base.impl.ui.panel;

import android.app.Activity;
import android.app.Dialog;

import com.ss.android.share.base.api.panel.IPanelItem;
import com.ss.android.share.base.api.panel.PanelContent;

import java.util.List;

public abstract class BasePanelDialog extends Dialog implements ISharePanel {
    public Activity activity;

    public BasePanelDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    public abstract void initPanel(PanelContent panelContent, List<List<IPanelItem>> rows, ISharePanelCallback callback);

    public abstract void showProgress();

    public abstract void dismissProgress();

    @Override
    public void initSharePanel(PanelContent panelContent, List<List<IPanelItem>> rows, ISharePanelCallback callback) {
        initPanel(panelContent, rows, callback);
    }
}
