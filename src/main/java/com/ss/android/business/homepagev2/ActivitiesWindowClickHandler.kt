/*
 * Click handler for a floating activity window: runs the openUrl Runnable if extraMaps holds one,
 * then tracks an "enter" click.
 */
package com.ss.android.business.homepagev2

import android.view.View
import com.ss.android.business.takephoto.utils.TakePhotoTracker
import com.ss.android.business.tiangong.custom.FloatingMaterial

internal class ActivitiesWindowClickHandler(
    private val extraMaps: Map<String, Any?>,
    private val fragment: HomeGridFragment,
    private val data: FloatingMaterial
) : (View) -> Unit {
    override fun invoke(it: View) {
        (extraMaps.get("openUrl") as? Runnable)?.run()
        TakePhotoTracker.trackActivityIconClick(fragment, data.id, "enter")
    }
}
