package app.business.solving.chat.legacy.core.network

import app.business.solving.chat.legacy.core.feedback.ChangeTutorCallback
import app.common.base.net.result.ApiResult
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher
import io.reactivex.functions.Consumer

/** A change-tutor response: its error code goes to the caller (no error part counts as failed). */
class ChangeTutorSuccess(private val callback: ChangeTutorCallback) : Consumer<PB_EI_Teacher.EIChangeTeacherResp> {
    override fun accept(resp: PB_EI_Teacher.EIChangeTeacherResp) {
        val error = resp.baseResp?.error
        callback.onResult(ApiResult(error?.code ?: -1, error?.eMessage))
    }
}
