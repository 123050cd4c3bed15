package com.ss.android.business.homepagev2

import android.graphics.Rect
import com.ss.android.business.homepagev2.mvi.HomeGridMVIIntent
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView
import com.ss.android.business.homepagev2.mvi.HomeGridViewModel

/**
 * 输入框可见性检测任务
 *
 * 检测输入框 / AskMeAnything 是否可见，可见时通知 ViewModel
 */
internal class AskComposerVisibilityTask(
    private val view: HomeGridMVIView,
    private val fragment: HomeGridFragment,
) : Runnable {

    override fun run() {
        // Runs before the visibility checks, so item tracking happens even when no input view is
        // shown.
        view.trackVisibleItems()
        // 检测输入框可见性
        val visibleView = when {
            view.binding.homeAskComposerView.isShown -> view.binding.homeAskComposerView
            view.binding.homeAskMeAnythingView.isShown -> view.binding.homeAskMeAnythingView
            else -> return
        }
        val rect = Rect()
        // isShown still passes for a zero-size or off-screen view, so a nonzero size and an
        // on-screen rect are also required.
        if (visibleView.width > 0 && visibleView.height > 0 && visibleView.getGlobalVisibleRect(rect)) {
            (fragment.viewModel as HomeGridViewModel?)
                ?.handleAction(HomeGridMVIIntent.ComposerShown)
        }

    }
}
