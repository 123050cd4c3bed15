/*
 * Turns the map's "upload" entry into an Int: -1 for a null or empty map, null when that entry is
 * missing or null.
 */
package com.ss.android.business.takephoto.utils

import app.common.ext.ViewUtils

object TakePhotoEventLogMonitorCvUploadEvent : (Map<String, Any?>?) -> Int? {

    override fun invoke(map: Map<String, Any?>?): Int? {
        if (map.isNullOrEmpty()) {
            return -1
        }

        return map?.get("upload")?.let { ViewUtils.toIntOrDefault(it) }
    }
}
