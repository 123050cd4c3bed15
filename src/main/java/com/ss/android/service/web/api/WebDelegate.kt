/*
 * Routes all WebApi calls to ServiceProvider's instance; throws on first access if null.
 */
package com.ss.android.service.web.api

import mm.ServiceProvider

object  WebDelegate : WebApi by ServiceProvider.ensureService(WebApi::class)!!
