package com.ss.android.components_api.widget_api

import h.d.m.r.f_2

/**
 * Delegates every call to the registered WidgetApi service.
 */
object WidgetDelegate : WidgetApi by (f_2.a(WidgetApi::class)!! as WidgetApi)
