package com.ss.android.ugc.playerkit.videoview

/** Keeps the video view's surface texture across re-attaches; its callers call no member. */
interface SurfaceTextureStoreOwner
