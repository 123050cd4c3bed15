package com.ss.common.ehivideo

import i.a0.b.i0.a.VideoPlaybackListener

/**
 * The player callbacks that a page does not handle itself: each does nothing.
 */
class SimpleVideoPlayListener : VideoPlaybackListener
