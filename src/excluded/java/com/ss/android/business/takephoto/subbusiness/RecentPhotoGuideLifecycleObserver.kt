/*
 * Hides the recent-photo guide when the hosting fragment stops, by passing the same shared Ref
 * holders the guide was set up with to TakePhotoFragment.hideRecentPhotoGuide. The hide step
 * therefore works on the same listener, observer and job state as every other hide path.
 */
package com.ss.android.business.takephoto.subbusiness

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pribelor.common.business.utility.capture.ScreenshotUtil
import com.ss.android.business.takephoto.view.component.RecentPhotoGuide
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Every constructor argument is kept only to be passed on; the Ref wrappers are shared with
 * RecentPhotoGuideRunnable, so values written into them later, such as this observer itself, are
 * seen here.
 */
class RecentPhotoGuideLifecycleObserver(
    private val screenshotData: ScreenshotUtil.ScreenshotInfo,
    private val hasFinishedRecentPhotoGuide: Ref.BooleanRef,
    private val recentPhotoGuide: RecentPhotoGuide,
    private val fragment: TakePhotoFragment,
    private val screenTouchEventListener: Ref.ObjectRef<ScreenTouchEventListener?>,
    private val lifecycleEventObserver: Ref.ObjectRef<LifecycleEventObserver?>,
    private val delayHideJob: Ref.ObjectRef<Job?>,
    private val notifyFinishShow: (String) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP triggers the hide; every other event, including ON_PAUSE and ON_DESTROY, is
        // ignored, and the reason string records the event.
        if (event == Lifecycle.Event.ON_STOP) {
            TakePhotoFragment.hideRecentPhotoGuide(
                screenshotData, hasFinishedRecentPhotoGuide,
                recentPhotoGuide, fragment, screenTouchEventListener, lifecycleEventObserver,
                delayHideJob, notifyFinishShow, "onStateChanged $event hide"
            )
        }
    }
}
