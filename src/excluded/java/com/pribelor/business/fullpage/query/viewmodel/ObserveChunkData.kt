/*
 * Converts the chunk source's LiveData to a flow and feeds every emitted value, null included, to
 * a ChunkCollector for this view model.
 */
package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow

internal suspend fun QueryResultViewModel.observeChunkData() {
    chunkSource.chunkLiveData.asFlow().collect(
        ChunkCollector(this@observeChunkData)
    )
}
