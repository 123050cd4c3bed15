package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Increments the counter once per second while the scope is active.
suspend fun CoroutineScope.countElapsedSeconds(holder: TimeCounter) {
    if (!isActive) {
        return
    }
    // The first increment comes a full second after start; after 3.5 s the value has risen by 3.
    delay(1000)
    while (true) {
        holder.mutableState.value += 1
        if (!isActive) {
            break
        }
        delay(1000)
    }
}
