package api.response

import com.welsato.h.comm_base.proto.PB_Base

/** False for a missing base response, as [ResponseChecker.isSuccess]. */
fun PB_Base.BaseResp?.isSuccess(): Boolean = ResponseChecker.isSuccess(this)
