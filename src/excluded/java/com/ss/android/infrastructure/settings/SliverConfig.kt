package com.ss.android.infrastructure.settings

import app.binding3.b_2

class SliverConfig {
    @b_2("sliver_enable")
    var sliverEnable = false

    @b_2("buffer_size")
    var bufferSize = 1000

    /**
     * Sampling interval in milliseconds, alongside a buffer size of 1000.
     */
    @b_2("sampling_ms")
    var samplingMs = 100
}
