package com.ss.android.business.init

import app.startup.ForegroundInitTask
import app.servicelocator.ServiceLocator
import com.ss.android.service.jacoco.IJacocoService

/**
 * Start-up task init_jacoco_task of the task table: runs the coverage service.
 */
class JacocoInit : ForegroundInitTask() {
    override fun run() {
        ServiceLocator.loadFirst(IJacocoService::class.java, "com/ss/android/service/jacoco/IJacocoService").run()
    }
}
