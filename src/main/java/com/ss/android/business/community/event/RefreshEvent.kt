package com.ss.android.business.community.event

/** Posted on the EventBus to have an open post page load its post again. */
class RefreshEvent
