package com.ss.commonbusiness.context.track

/** A page that reports its own show and stay events, under the name the pay dialog checks for. */
typealias IBaseTracePage = PageTrackable
