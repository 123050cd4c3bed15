/*
 * Shows the AI lesson guide bottom sheet as a Compose overlay added to the activity's decor view.
 * It logs a show event once the overlay is attached and a click for each onDone action. The
 * overlay removes itself and reports onDismissed only when the sheet signals it is fully
 * dismissed, so onDone can run before onDismissed.
 */
package com.ss.android.business.guide.ai_lesson

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.commonbusiness.context.BaseActivity

object AiLessonGuideHost {
    fun show(
        activity: BaseActivity,
        onDone: (AiLessonGuideDismissAction) -> Unit,
        onDismissed: () -> Unit
    ) {
        // With no window, or a decor view that is not a ViewGroup, nothing is shown. onDismissed
        // is still called right away so the caller is not left waiting, and onDone never runs.
        val window = activity.window ?: run {
            onDismissed.invoke()
            return
        }
        val decorView = window.decorView as? ViewGroup ?: run {
            onDismissed.invoke()
            return
        }
        // The guide is shown as a full-screen overlay on the decor view, so it needs the view tree owners
        lateinit var composeView: ComposeView
        // It is declared lateinit before assignment so the onFullyDismissed lambda inside its own
        // initializer can refer to the view it must remove.
        composeView = ComposeView(activity).apply {
            setViewTreeLifecycleOwner(decorView.findViewTreeLifecycleOwner() ?: activity)
            setViewTreeViewModelStoreOwner(decorView.findViewTreeViewModelStoreOwner() ?: activity)
            setViewTreeSavedStateRegistryOwner(decorView.findViewTreeSavedStateRegistryOwner() ?: activity)
            setContent {
                // onDone only logs and calls the caller's onDone; the overlay is removed only through
                // onFullyDismissed.
                AiLessonGuideBottomSheet(
                    videoResId = R.raw.ai_lesson_guide_video,
                    onDone = { action ->
                        CommonEventTracker.logClick(
                            pageName = "gauth_main_page",
                            buttonType = action.buttonType,
                            moduleName = "gauth_ai_lesson_guide"
                        )
                        onDone.invoke(action)
                    },
                    onFullyDismissed = {
                        decorView.removeView(composeView)
                        onDismissed.invoke()
                    }
                )
            }
        }
        // -1 is MATCH_PARENT for both sizes, so the overlay fills the whole decor view.
        decorView.addView(composeView, ViewGroup.LayoutParams(-1, -1))
        CommonEventTracker.logShow(
            pageName = "gauth_main_page",
            moduleName = "gauth_ai_lesson_guide"
        )
    }
}
