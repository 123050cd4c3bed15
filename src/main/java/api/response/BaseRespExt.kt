package api.response

import com.welsato.h.comm_base.proto.PB_Base

/** False for a missing base response, as [ResponseChecker.isSuccess]. */
fun PB_Base.BaseResp?.isSuccess(): Boolean = ResponseChecker.isSuccess(this)

/** Toasts [message] on the main thread unless the response [isSuccess]. */
fun PB_Base.BaseResp?.toastOnFailure(message: String) {
    if (!isSuccess()) android.os.Handler(android.os.Looper.getMainLooper()).post { app.toast.ToastManager.builder().showUnlessShowing(message) }
}

/** Error code 1: the server took the request and holds it for review. */
fun PB_Base.BaseResp.isPending(): Boolean = error?.code == 1
