/*
 * Measures elapsed time between loading steps from one shared start time. Each measurement is
 * written to the log and also sent as a step cost event.
 */
package com.ss.android.eventgenerator.monitor

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams
import logging.Logger

object SolvingLoadingTrackHelper {
    /**
     * Shared by every call and stays 0 until a call passes reset. A duration measured before any
     * reset is therefore milliseconds since the epoch. Example: reset at 1000 and a call at 1250
     * gives 250.
     */
    private var startTime = 0L
    private const val defaultFlag = 0
    
    /**
     * @msg 耗时描述
     * @reset 用来重置开始时间，两对打点之间进行重置，单对打点不用
     */
    fun logStepCost(msg: String, reset: Boolean = false, scene: String = "") {
        if (reset) startTime = System.currentTimeMillis()
        
        val duration = System.currentTimeMillis() - startTime
        // A scene of "" or "empty" is dropped only from the log line. The raw scene is still sent
        // in the event.
        val sceneName = if (scene.isEmpty() || scene == "empty") "" else ", scene=$scene"
        Logger.i("SolvingLoadingTrackHelper", "$msg$sceneName: $duration")
        val params = LogParams()
        params.put("duration", duration)
        params.put("type", msg)
        params.put("scene", scene)
        logEventWithParams("dev_solving_step_cost", params, false)
    }
}
