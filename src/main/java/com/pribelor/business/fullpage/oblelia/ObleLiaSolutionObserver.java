/*
 * Reacts to preload updates for an ObleLiaDialog's web page. Each PreloadObserveData is logged
 * and, when the dialog has a view model, passed to it as debug text. It is then mapped onto the
 * dialog's views: the load state chooses between the global loading indicator, the error layout
 * and the WebView. A separate pageReady flag notifies the dialog and hides the loading indicator.
 */
package com.pribelor.business.fullpage.oblelia;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.web.constants.WebLoadState;
import com.ss.android.business.web.preloader.PreloadObserveData;
import com.ss.android.ui_standard.loading.GlobalLoadingHelper;
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;

import logging.Logger;

public final class ObleLiaSolutionObserver implements Observer<PreloadObserveData> {
    public final ObleLiaDialog dialog;
    
    @Override
    public void onChanged(PreloadObserveData t) {
        PreloadObserveData it = (PreloadObserveData) t;
        Logger.INSTANCE.i("ObleLiaDialog", "solutionStatusObserver.onChange: " + it + ", fragment=" + this.dialog.hashCode());
        ObleLiaViewModel obleLiaViewModel = this.dialog.viewModel;
        if (obleLiaViewModel != null) {
            obleLiaViewModel.onDebugInfo("ObleLiaDialog, pageReadyObserver,onChanged, data: " + it + ", webView: " + this.dialog.webView);
        }
        // A null update is only logged and changes no views.
        if (it != null) {
            ObleLiaDialog obleLiaDialog = this.dialog;
            WebLoadState loadState = it.getLoadState();
            switch (loadState) {
                case LOADING:
                    // In this observer, only an ERROR state or a pageReady update cancels this
                    // indicator again; a SUCCESS alone leaves it showing.
                    GlobalLoadingHelper.INSTANCE.showLoading(null, null, false, null, true, false, null);
                    break;
                case ERROR: {
                    ViewGroup errorLayout = (ErrorStatusViewGroup) obleLiaDialog.findCachedViewById(R.id.layoutError);
                    if (errorLayout != null) {
                        // 0 and 8 are View.VISIBLE and View.GONE. On error the error layout is
                        // shown and the WebView is taken out of layout.
                        errorLayout.setVisibility(0);
                    }
                    WebView webView = obleLiaDialog.webView;
                    if (webView != null) {
                        webView.setVisibility(8);
                    }
                    GlobalLoadingHelper.INSTANCE.cancelLoading();
                    break;
                }
                case SUCCESS: {
                    // SUCCESS reverses the ERROR case: the error layout is hidden and the WebView
                    // is shown if it exists.
                    ViewGroup errorLayout = (ErrorStatusViewGroup) obleLiaDialog.findCachedViewById(R.id.layoutError);
                    if (errorLayout != null) {
                        errorLayout.setVisibility(8);
                    }
                    WebView webView = obleLiaDialog.webView;
                    if (webView == null) {
                        break;
                    }
                    webView.setVisibility(0);
                    break;
                }
                default:
                    break;
            }
            // pageReady is checked after the switch and apart from it. A SUCCESS update with
            // pageReady set both shows the WebView and calls onPageReady.
            if (it.getPageReady()) {
                this.dialog.onPageReady();
                GlobalLoadingHelper.INSTANCE.cancelLoading();
            }
        }
    }

    public ObleLiaSolutionObserver(ObleLiaDialog obleLiaDialog) {
        dialog = obleLiaDialog;
    }
}
