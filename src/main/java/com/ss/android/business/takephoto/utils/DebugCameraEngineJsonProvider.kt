/*
 * Parses the stored per-scene debug engine JSON on each call; text that is not a JSON object makes
 * invoke throw JSONException.
 */
package com.ss.android.business.takephoto.utils

import kotlin.jvm.functions.Function0
import org.json.JSONObject

private object DebugCameraEngineJsonProvider : Function0<JSONObject> {
    override fun invoke(): JSONObject {
        return JSONObject(TakePhotoSP.debugCameraEngineTypeBySceneJson)
    }
}
