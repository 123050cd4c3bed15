/*
 * Singleton forwarding every LynxWidgetApi call to the SchemeRouter service; `!!` throws if it is
 * missing.
 */
package com.ss.android.components_api.widget_api

import app.framework.service.manager.SchemeRouter

object LynxWidgetDelegate : LynxWidgetApi by SchemeRouter.getService(LynxWidgetApi::class)!!
