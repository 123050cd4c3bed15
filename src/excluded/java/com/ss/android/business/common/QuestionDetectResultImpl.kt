/*
 * Wraps a detection result map, and boundingBox lazily reads the midboundingBox of its
 * predictResult entry.
 */
package com.ss.android.business.common

import android.graphics.Rect
import app.base.common.business.model.QuestionDetectResult
import com.lightning.edu.ei.edgealgorithm.Result

class QuestionDetectResultImpl(
    hasPass: Boolean,
    val resultMap: Map<String, Any>,
) : QuestionDetectResult {
    /**
     * Uses the first four values, truncated to Int, as left, top, right and bottom; a missing
     * entry or fewer than four values gives an empty Rect.
     */
    val boundingBox: Rect by lazy {
        (resultMap["predictResult"] as? Result)?.midboundingBox
            ?.takeIf { it.size > 3 }
            ?.let { Rect(it[0].toInt(), it[1].toInt(), it[2].toInt(), it[3].toInt()) }
            ?: Rect()
    }
}
