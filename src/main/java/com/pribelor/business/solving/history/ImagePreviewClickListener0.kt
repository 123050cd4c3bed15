/*
 * Click listener that, inside the activity's lifecycle scope, builds the preview image list and
 * opens the image preview at index 0.
 */
package com.pribelor.business.solving.history

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ImagePreviewClickListener0(val activity: HistoryDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.lifecycleScope.launch {
            activity.openImagePreview(activity.initPreImageList(), 0)
        }
    }
}
