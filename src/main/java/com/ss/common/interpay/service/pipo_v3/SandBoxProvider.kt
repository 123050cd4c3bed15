package com.ss.common.interpay.service.pipo_v3

import app.debug3.DebugSettings
import sdk.AppInfo

/**
 * Purchases go to the store's sandbox in test (BOE) builds.
 */
class SandBoxProvider : AppInfo.SandBox {
    override fun isSandBox(): Boolean = DebugSettings.isDebuggable
}
