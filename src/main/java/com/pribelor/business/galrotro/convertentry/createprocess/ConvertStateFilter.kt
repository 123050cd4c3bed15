/*
 * filterCompleted keeps entries whose state is FailSourceState or InitSourceState, and
 * filterNotPending keeps every entry not in SuccessSourceState.
 */
package com.pribelor.business.galrotro.convertentry.createprocess

import java.util.concurrent.ConcurrentHashMap
import upload.state.SourceState

fun ConcurrentHashMap<String, SourceState>.filterCompleted(): Map<String, SourceState> =
    filter { it.value is SourceState.FailSourceState || it.value is SourceState.InitSourceState }

fun ConcurrentHashMap<String, SourceState>.filterNotPending(): Map<String, SourceState> =
    filter { it.value !is SourceState.SuccessSourceState }
