package com.ss.android.business.main.solrania

import track.EventSink

/** The bubble's event sink when its page hands none: events go out without a page context. */
internal object DefaultTrackHandler : EventSink
