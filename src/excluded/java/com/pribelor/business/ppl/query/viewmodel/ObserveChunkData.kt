/*
 * Collects the requester's lastEventTime LiveData as a flow through a ChunkCollector, suspending
 * until cancelled.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.asFlow

suspend fun QueryResultViewModel.observeChunkData() {
    val chunkFlow = requester.lastEventTime.asFlow()
    chunkFlow.collect(ChunkCollector(this))
}
