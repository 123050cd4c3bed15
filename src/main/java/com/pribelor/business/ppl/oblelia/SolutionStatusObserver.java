/*
 * Lifecycle observer that reflects WebView preload progress in the ObleLia dialog. Each update is
 * logged and passed to the dialog's handler as debug text, and then the load state decides the UI.
 * Loading shows the global spinner; error shows the error layout, hides the WebView and cancels
 * the spinner; success hides the error layout and shows the WebView. Separately, whenever the page
 * is ready, the dialog sends its init event to the web side and the spinner is cleared.
 */
package com.pribelor.business.ppl.oblelia;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.web.constants.WebLoadState;
import com.ss.android.business.web.preloader.PreloadObserveData;
import com.ss.android.ui_standard.loading.GlobalLoadingHelper;
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;
import logging.Logger;
import oblelia.ObleLiaHandler;

public final class SolutionStatusObserver implements Observer<PreloadObserveData> {
    public final ObleLiaDialog dialog;

    public SolutionStatusObserver(ObleLiaDialog obleLiaDialog) {
        this.dialog = obleLiaDialog;
    }

    @Override
    public void onChanged(PreloadObserveData preloadObserveData) {
        Logger.INSTANCE.i("ObleLiaDialog", "solutionStatusObserver.onChange: " + preloadObserveData + ", fragment=" + this.dialog.hashCode());
        ObleLiaHandler obleLiaHandler = this.dialog.getObleLiaHandler();
        if (obleLiaHandler != null) {
            obleLiaHandler.onDebugInfo("ObleLiaDialog, pageReadyObserver,onChanged, data: " + preloadObserveData + ", webView: " + this.dialog.webView);
        }
        // A null update is logged and passed to the handler but changes nothing on screen.
        if (preloadObserveData != null) {
            ObleLiaDialog obleLiaDialog = this.dialog;
            WebLoadState loadState = preloadObserveData.getLoadState();
            switch (loadState) {
                case LOADING:
                    // Only LOADING shows the spinner; the other states either cancel it or leave
                    // it as it is.
                    GlobalLoadingHelper.INSTANCE.showLoading(null, null, false, null, true, false, null);
                    break;
                case ERROR: {
                    ViewGroup errorLayout = (ErrorStatusViewGroup) obleLiaDialog.findCachedViewById(R.id.layoutError);
                    if (errorLayout != null) {
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                    WebView webView = obleLiaDialog.webView;
                    if (webView != null) {
                        webView.setVisibility(View.GONE);
                    }
                    GlobalLoadingHelper.INSTANCE.cancelLoading();
                    break;
                }
                // SUCCESS does not cancel the spinner, so it stays until an update with pageReady
                // set arrives or an error occurs.
                case SUCCESS: {
                    ViewGroup errorLayout = (ErrorStatusViewGroup) obleLiaDialog.findCachedViewById(R.id.layoutError);
                    if (errorLayout != null) {
                        errorLayout.setVisibility(View.GONE);
                    }
                    WebView webView = obleLiaDialog.webView;
                    if (webView == null) {
                        break;
                    }
                    webView.setVisibility(View.VISIBLE);
                    break;
                }
                default:
                    break;
            }
            // This check runs after the switch for every load state. One update carrying both
            // SUCCESS and pageReady therefore shows the WebView and also sends the init event. The
            // event is sent again on each such update, not only the first.
            if (preloadObserveData.getPageReady()) {
                this.dialog.sendInitEventToWeb();
                GlobalLoadingHelper.INSTANCE.cancelLoading();
            }
        }
    }
}
