package com.ss.android.business.web.prefetch

/** The config source WebImpl.initPrefetch hands to the prefetch business; the SDK asks it nothing here. */
class WebPrefetchConfigProvider
