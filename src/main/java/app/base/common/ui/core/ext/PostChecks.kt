package app.base.common.ui.core.ext

import api.response.isSuccess
import api.response.toastOnFailure
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo

/** State 2 is a closed post. */
fun checkPostClosed(postInfo: PostInfo): Boolean = postInfo.state == 2

/** The detail pages log this check as "is_self_post": a post of the signed-in user. */
fun checkPostValid(postInfo: PostInfo): Boolean = postInfo.isSelf

fun isSuccessResp(baseResp: PB_Base.BaseResp?): Boolean = baseResp.isSuccess()

/** True unless the response succeeded; a failure toasts [message] when one is given. */
fun isErrorResp(baseResp: PB_Base.BaseResp?, message: String = ""): Boolean {
    if (message.isNotEmpty()) baseResp.toastOnFailure(message)
    return !baseResp.isSuccess()
}
