/*
 * Registers AppJsbDataProvider with WebDelegate when the startup framework runs this init task.
 */
package com.ss.android.business.init

import com.ss.android.business_api.web_api.WebDelegate

import app.core.common.business.jsb.AppJsbDataProvider
import app.platform.startup.task.init.InitTask

class InitJsbDataProviderTask : InitTask() {
    override fun run() {
        WebDelegate.addJsbDataProvider(AppJsbDataProvider)
    }
}
