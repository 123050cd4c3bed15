package com.pribelor.business.solving.machine.bookmark

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco

/** Pauses image loading while the fragment's list is dragged or flung, and resumes it at rest. */
class ImageLoaderListener(private val fragment: Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE || !fragment.isResumed) {
            Fresco.getImagePipeline().resume()
        } else {
            Fresco.getImagePipeline().pause()
        }
    }
}
