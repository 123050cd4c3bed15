package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import android.content.Context
import androidx.annotation.Keep
import com.bytedance.rpc.model.kotlin.ControlAction
import com.bytedance.rpc.model.kotlin.TutorFrom
import com.bytedance.rpc.model.kotlin.TutorType

//向上传递的对象
@Keep
data class CommonUplinkData(
    val tutorId: Long,
    val action: ControlAction = ControlAction.Unknown,
    val msg: String = "",
    val context: Context? = null,
    val isTimeout: Boolean = false,
    val tutorType: TutorType = TutorType.BasicModel,
    val tutorFrom: TutorFrom = TutorFrom.Default,
    val exampleId: Long? = 0L
)
