package network

import api.response.ResponseChecker
import com.welsato.h.comm_base.proto.PB_Base

/** The base response's name for [ResponseChecker]. */
typealias ResponseUtils = ResponseChecker

/** False for a missing base response, as [ResponseChecker.isSuccess]. */
fun PB_Base.BaseResp?.isSuccess(): Boolean = ResponseChecker.isSuccess(this)
