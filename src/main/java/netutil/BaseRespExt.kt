package netutil

import api.response.ResponseChecker
import com.welsato.h.comm_base.proto.PB_Base

/** True when the server answered the request as done. */
fun PB_Base.BaseResp.isSuccess(): Boolean = ResponseChecker.isSuccess(this)
