/*
 * Turns a cold-start performance snapshot into the params of a stability report. buildReportMap
 * gives the flat metric fields, and toSlowTasksJson packs the slow init tasks into one JSON
 * string. StabilityReportTask puts both into one LogParams, with the JSON under "extra".
 */
package com.welsato.common.track

import com.ss.android.common.utility.extension.BooleanExtensionsKt
import org.json.JSONArray
import org.json.JSONObject

object ColdStartReporter {
    fun buildReportMap(snapshot: ColdStartPerformanceSnapshot): Map<String, Any?> {
        // A linked map keeps keys in insertion order, so the two direct-scene keys added below
        // always come after the shared ones.
        return linkedMapOf<String, Any?>(
            "type" to "android_cold_start_performance",
            "version" to "1",
            "scene" to snapshot.scene,
            "is_new_user" to BooleanExtensionsKt.toBitString(snapshot.isNewUser),
            "total_duration" to snapshot.totalInitTaskDurationMs,
            "count" to snapshot.initTaskCount,
            "attach_base_context_duration" to snapshot.attachBaseContextDurationMs,
            "application_create_duration" to snapshot.applicationCreateDurationMs,
            "splash_first_frame_duration" to snapshot.splashFirstFrameDurationMs,
            "main_first_frame_duration" to snapshot.mainFirstFrameDurationMs,
            "cold_to_splash_duration" to snapshot.coldToSplashDurationMs,
            "init_wall_duration" to snapshot.initWallDurationMs,
        ).apply {
            // Only the "direct" scene gets the cold-to-main and splash-to-main durations. Any
            // other scene leaves both keys out instead of sending them.
            if (snapshot.scene == "direct") {
                this["duration"] = snapshot.coldToMainDurationMs
                this["splash_to_main_duration"] = snapshot.splashToMainDurationMs
            }
        }
    }

    fun toSlowTasksJson(slowTasks: List<SlowInitTaskSnapshot>): String {
        val tasks = JSONArray()
        for (task in slowTasks) {
            // Every task gets the same stage, before_main_first_frame, whatever its own type.
            tasks.put(
                JSONObject()
                    .put("name", task.name)
                    .put("duration", task.durationMs)
                    .put("task_type", task.taskType)
                    .put("stage", "before_main_first_frame"),
            )
        }

        // An empty list still yields {"slow_tasks":[]}, never an empty string.
        return JSONObject().put("slow_tasks", tasks).toString()
    }
}
