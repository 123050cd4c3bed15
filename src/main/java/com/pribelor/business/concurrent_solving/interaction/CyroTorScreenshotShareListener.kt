/*
 * Tracks a screenshot share panel through two flags that are shared by reference with the caller.
 * Start marks the panel shown, completes the tracker with the bitmap height and tells the first
 * controller. Success fills in that completion if start never arrived. Closing without a start
 * reports a share-panel failure. Success and close can each call the second controller's
 * onFinished, but the dismissed flag limits it to one call across both.
 */
package com.pribelor.business.concurrent_solving.interaction

import android.graphics.Bitmap
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.business.concurrent_solving.tracker.CyroTorScreenshotStage
import com.pribelor.business.concurrent_solving.tracker.CyroTorScreenshotShareTracker
import com.ss.android.share.ShareManger
import kotlin.jvm.internal.Ref

/**
 * 截图分享面板的回调：记录面板展示、在面板未展示就关闭时上报失败，并只通知一次结束。
 */
internal class CyroTorScreenshotShareListener(
    private val shownFlag: Ref.BooleanRef,
    private val tracker: CyroTorScreenshotShareTracker,
    private val bitmap: Bitmap,
    private val controller: CyroTorScreenshotShareController,
    private val shareTarget: CyroTorScreenshotShareTarget,
    private val dismissedFlag: Ref.BooleanRef,
    private val secondaryController: CyroTorScreenshotShareController,
) : ShareManger.ShareActionListener {
    override fun onShareStart() {
        shownFlag.element = true
        tracker.complete(bitmap.height)
        controller.onPanelShown(shareTarget)
    }

    override fun onShareSuccess() {
        if (!shownFlag.element) {
            shownFlag.element = true
            tracker.complete(bitmap.height)
        }
        if (!dismissedFlag.element) {
            dismissedFlag.element = true
            secondaryController.onFinished(shareTarget)
        }
    }

    override fun onImageShare() = Unit
    override fun onCopyTextClicked() = Unit
    override fun onShareClosed(activePlatform: String?) {
        // Close never sets the shown flag, so a success arriving afterwards would still complete
        // the tracker.
        if (!shownFlag.element) {
            controller.reportGenerateFailure(tracker, shareTarget, CyroTorScreenshotStage.SHARE_PANEL, "share panel dismissed before show")
        }
        if (!dismissedFlag.element) {
            dismissedFlag.element = true
            secondaryController.onFinished(shareTarget)
        }
    }
}
