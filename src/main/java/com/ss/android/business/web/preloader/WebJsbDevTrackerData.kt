package com.ss.android.business.web.preloader

/** The dev tracker state a preloaded page reports through the JS bridge, kept per web view. */
class WebJsbDevTrackerData
