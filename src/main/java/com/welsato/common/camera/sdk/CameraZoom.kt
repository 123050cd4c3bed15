/*
 * Maps a requested zoom ratio to an index into the camera's zoom ratio list, whose entries are
 * ratios times 100. A null ratio returns maxZoom.
 */
package com.welsato.common.camera.sdk

import android.hardware.Camera

fun Camera.Parameters.findZoomIndex(zoom: Float?): Int {
    return when (zoom) {
        null -> {
            maxZoom
        }
        else -> {
            var zoomIndex = maxZoom
            val zoomRatioSet = zoomRatios.map { it.toFloat() / 100 }
            // The scan runs from the highest ratio down and stops at the first one not above the
            // request. With ratios 100, 150, 200 and zoom 1.7, it stops at index 1.
            for (i in zoomRatioSet.indices.reversed()) {
                if (zoomRatioSet[i] <= zoom) {
                    zoomIndex = i
                    break
                }
            }
            if (maxZoom == 0) 0 else zoomIndex
        }
    }
}
