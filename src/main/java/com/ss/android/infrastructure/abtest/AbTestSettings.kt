package com.ss.android.infrastructure.abtest

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * A/B test debug choices kept on the device; the photo memory pipeline mode is stored as its
 * `storedValue`, unset reading as FOLLOW_LIBRA (0).
 */
object AbTestSettings : HSharedPreferences("ab_test_settings") {
    private val photoMemoryPipelineModeStore = SharedPreferenceDelegate(this, "photo_memory_pipeline_mode", 0)

    var photoMemoryPipelineMode by photoMemoryPipelineModeStore
}
