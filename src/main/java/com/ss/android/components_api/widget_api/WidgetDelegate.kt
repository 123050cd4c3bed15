package com.ss.android.components_api.widget_api

import mm.ServiceProvider

/**
 * Delegates every call to the registered WidgetApi service.
 */
object WidgetDelegate : WidgetApi by (ServiceProvider.ensureService(WidgetApi::class)!! as WidgetApi)
