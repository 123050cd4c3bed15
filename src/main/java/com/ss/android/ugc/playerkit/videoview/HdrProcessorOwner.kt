package com.ss.android.ugc.playerkit.videoview

/** Owns the video view's HDR colour processing; its callers call no member. */
interface HdrProcessorOwner
