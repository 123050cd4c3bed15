package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import androidx.annotation.Keep

//向下传递的对象
@Keep
data class CommonDownwardData(
    val action: WebsocketAction,
    val data: Any? = null
)
