package com.ss.android.business.guide.study_mode

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.HomeGuideBottomSheet
import com.ss.android.business.guide.HomeGuideContent
import com.ss.commonbusiness.context.BaseActivity

object StudyModeGuideHost {
    /**
     * Shows the study mode guide as a full-screen overlay on the activity's decor view. The try
     * button calls onDone; however the guide closes, the overlay is then removed and onDismissed
     * runs. Without a decor view only onDismissed runs.
     */
    fun show(activity: BaseActivity, onDone: () -> Unit, onDismissed: () -> Unit) {
        val decorView = activity.window?.decorView as? ViewGroup ?: run {
            onDismissed()
            return
        }
        lateinit var composeView: ComposeView
        composeView = ComposeView(activity).apply {
            setViewTreeLifecycleOwner(decorView.findViewTreeLifecycleOwner() ?: activity)
            setViewTreeViewModelStoreOwner(decorView.findViewTreeViewModelStoreOwner() ?: activity)
            setViewTreeSavedStateRegistryOwner(decorView.findViewTreeSavedStateRegistryOwner() ?: activity)
            setContent {
                HomeGuideBottomSheet(
                    onTryClick = onDone,
                    onDismiss = {},
                    onFullyDismissed = {
                        decorView.removeView(composeView)
                        onDismissed()
                    },
                ) { onTryClick ->
                    HomeGuideContent(
                        headline = stringResource(R.string.study_mode_guide_title),
                        description = stringResource(R.string.study_mode_guide_description),
                        tryText = stringResource(R.string.study_mode_guide_cta_try_now),
                        onTryClick = onTryClick,
                        video = { Box(modifier = Modifier.fillMaxSize().background(Color(0xFFEFEFEF))) },
                    )
                }
            }
        }
        decorView.addView(composeView, ViewGroup.LayoutParams(-1, -1))
    }
}
