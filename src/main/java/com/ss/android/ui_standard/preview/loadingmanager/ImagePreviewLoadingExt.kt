/*
 * Tracks the load state of each preview page and shows or cancels the global loading indicator
 * only for the page currently selected. Load callbacks record states by index, and onSelect reads
 * them to decide whether the newly selected page needs the indicator.
 */
package com.ss.android.ui_standard.preview.loadingmanager

import previewloading.ImagePreviewLoadingListener
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import logging.Logger

class ImagePreviewLoadingExt : ImagePreviewLoadingListener {

    /**
     * Starts at 0, so callbacks for page 0 drive the indicator before any onSelect.
     */
    var selectedIndex: Int = 0
    /**
     * Keyed by page index; an index with no entry has never begun loading.
     */
    val loadStates = mutableMapOf<Int, LoadState>()

    override fun onFinish(index: Int, msg: String, isSuccessful: Boolean) {
        Logger.appLogger.d(TAG, "onFinish: $index, $isSuccessful, $msg")
        loadStates[index] = if (isSuccessful) LoadState.SUC else LoadState.FAIL
        // A page finishing in the background leaves the indicator for the visible page alone.
        if (selectedIndex == index) {
            GlobalLoadingHelper.cancelLoading()
        }
    }

    override fun onBegin(index: Int) {
        Logger.appLogger.d(TAG, "onBegin: $index")
        loadStates[index] = LoadState.LOADING
        if (selectedIndex == index) {
            // The showing check prevents a second indicator if one is already up.
            if (!GlobalLoadingHelper.isLoadingShowing()) {
                GlobalLoadingHelper.showLoading(focusable = true)
            }
        }
    }

    override fun onRemove(index: Int) {
        Logger.appLogger.d(TAG, "onRemove: $index")
        if (selectedIndex == index) {
            GlobalLoadingHelper.cancelLoading()
        }
    }

    override fun onSelect(index: Int) {
        selectedIndex = index
        // For example, selecting page 2 while it is LOADING shows the indicator, and the later
        // onFinish(2) cancels it; null, SUC or FAIL cancel it at once.
        when(loadStates[index]) {
            LoadState.LOADING -> {
                if (!GlobalLoadingHelper.isLoadingShowing()) {
                    GlobalLoadingHelper.showLoading(focusable = true)
                }
                Logger.appLogger.d(TAG, "onSelect: $index, LOADING")
            }
            LoadState.SUC,
            LoadState.FAIL,
            null -> {
                GlobalLoadingHelper.cancelLoading()
                Logger.appLogger.d(TAG, "onSelect: $index, ${loadStates[index]}")
            }
        }
    }

    enum class LoadState {
        LOADING, SUC, FAIL
    }

    companion object {
        private const val TAG = "ImagePreviewLoadingExt"
    }

}
