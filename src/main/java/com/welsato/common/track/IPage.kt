package com.welsato.common.track

/** The name the traced pages and their hosts' callers give TrackContext. */
typealias IPage = TrackContext
