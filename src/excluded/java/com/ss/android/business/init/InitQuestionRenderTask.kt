/*
 * Boot task that configures the shared QuestionRenderer singleton and then initializes it with the
 * application context. run times initRender and, only when the current process is not the main
 * one, wraps it in a LaunchTrace section named after the class. initRender sets the render
 * callback, turns debug off and applies a theme color from resources before it calls init.
 */
package com.ss.android.business.init

import androidx.core.content.ContextCompat

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

import lib.app.base.common.utils.process.ProcessHelper
import lib.app.base.log.core.TutorLogger
import lib.app.base.question.render.callback.RenderCallback
import lib.formula.sdk.core.api.engine.QuestionRenderer
import lib.platform.boot.core.task.BootTask
import lib.platform.monitor.trace.LaunchTrace

internal class InitQuestionRenderTask : BootTask() {

    private fun initRender(){
        QuestionRenderer.instance.setRenderCallback(RenderCallback())

        // Start time for the debug log below: 1000 ms here and 1012 ms after init logs
        // ":initTime:12".
        val key = System.currentTimeMillis()
        QuestionRenderer.instance.setDebugEnabled(false)

        QuestionRenderer.instance.setThemeColor(ContextCompat.getColor(BaseApplication.getApp(), R.color.ui_standard_color_1AB7BCCA))

        QuestionRenderer.instance.init(BaseApplication.getApp())

        val afterTime = System.currentTimeMillis()
        TutorLogger.d("InitQuestionRenderTask", ":initTime:${afterTime - key}")
    }

    override fun run() {
        val applicationCtx = BaseApplication.getApp()
        val isMainProcess = ProcessHelper.isMainProcess(applicationCtx)
        val taskName = InitQuestionRenderTask::class.java.simpleName
        // The main process gets no trace section here, only the timing log.
        if (!isMainProcess) {
            LaunchTrace.beginSection("InitTask", taskName)
        }
        val start = System.currentTimeMillis()
        initRender()
        TutorLogger.d("InitTaskLogHooker", "${taskName}: ${System.currentTimeMillis() - start}")
        if (!isMainProcess) {
            LaunchTrace.endSection("InitTask", taskName)
        }
    }
}
