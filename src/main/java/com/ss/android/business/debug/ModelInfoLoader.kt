/*
 * Reads the photo search model status from IPhotoSearchService and hands it to
 * ModelStatusRunnable, which writes it into the fragment's model_info text view; this is skipped
 * when the fragment has no context.
 */
package com.ss.android.business.debug

import com.renvenia.android.h.intelligence.R
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.takephoto.IPhotoSearchService

internal class ModelInfoLoader(private val fragment: DebugFragment) {
    fun load() {
        fragment.context?.let {
            val modelStatus =
                ClaymoreServiceLoader.loadFirst(IPhotoSearchService::class.java).getModelStatus(it)
            val modelInfoView =
                fragment.requireView().findViewById<AppCompatTextView>(R.id.model_info)
            val runnable = ModelStatusRunnable(modelStatus, fragment)
            // Posting queues the text update for the view's UI thread.
            modelInfoView.post(runnable)
        }
    }
}
