/*
 * Bundles one outgoing request for a tutor: only tutorId must be given, and the rest default to an
 * Unknown action, empty text and image lists, no context, and exampleId 0.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import android.content.Context
import androidx.annotation.Keep
import com.bytedance.rpc.model.kotlin.ControlAction
import com.bytedance.rpc.model.kotlin.TutorFrom
import com.bytedance.rpc.model.kotlin.TutorType

@Keep
data class CommonUplinkData(
    val tutorId: Long,
    val action: ControlAction = ControlAction.Unknown,
    val msg: String = "",
    val picBase64List: List<String> = emptyList(),
    val context: Context? = null,
    val isTimeout: Boolean = false,
    val tutorType: TutorType = TutorType.BasicModel,
    val tutorFrom: TutorFrom = TutorFrom.Default,
    val exampleId: Long? = 0,
    val contextId: String? = null,
)
