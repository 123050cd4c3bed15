/*
 * Binds a switch, off by default, a buffer size and a sampling time in milliseconds.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class SliverConfig {
    @NameAlias("sliver_enable")
    var sliverEnable = false

    @NameAlias("buffer_size")
    var bufferSize = 1000

    @NameAlias("sampling_ms")
    var samplingMs = 100
}
