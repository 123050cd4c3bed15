/*
 * Maps a preload observe snapshot to its load state, as a function object.
 */
package com.ss.android.business.web.preloader

import com.ss.android.business.web.constants.WebLoadState

object DevWebLoadStateMapper : (PreloadObserveData) -> WebLoadState {
    override fun invoke(observeData: PreloadObserveData) = observeData.loadState
}
