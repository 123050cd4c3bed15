/*
 * Singleton forwarding LynxApi calls to the service looked up by LynxServiceKey.key.
 */
package com.ss.android.components_api.lynx_api

import app.core.base.components.lynx.LynxServiceKey
import app.framework.service.manager.SchemeRouter

object LynxDelegate : LynxApi by SchemeRouter.getService(LynxServiceKey.key)!!
