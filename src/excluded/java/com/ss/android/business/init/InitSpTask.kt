package com.ss.android.business.init

import app.platform.startup.task.init.InitTask

class InitSpTask : InitTask() {
    /**
     * Does no work when the startup runner invokes it.
     */
    override fun run() {
    }
}
