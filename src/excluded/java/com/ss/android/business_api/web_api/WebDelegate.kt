/*
 * Singleton forwarding every WebApi call to the SchemeRouter service; `!!` throws if it is
 * missing.
 */
package com.ss.android.business_api.web_api

import app.framework.service.manager.SchemeRouter

object WebDelegate : WebApi by SchemeRouter.getService(WebApi::class)!!
