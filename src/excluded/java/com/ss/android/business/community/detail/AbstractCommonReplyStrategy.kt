/*
 * Base class for reply strategies that are generic over a response type T. The reply function is
 * exposed as postClickListener. It runs the subclass's submitReply on the IO dispatcher and
 * converts the result with toBaseResp. It then calls onReplied only when that response counts as a
 * success. Every completed path hides the activity's loading indicator, while cancellation is
 * rethrown.
 */
package com.ss.android.business.community.detail

import com.welsato.h.comm_base.proto.PB_Base
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.floattoast.EHIToastPopup
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.core.app.common.base.util.ViewUtils
import shared.core.app.common.standard.StringRes

abstract class AbstractCommonReplyStrategy<T>(
    val activity: BaseActivity,
    private val viewModel: CommunityReplyViewModel
) : IReplyStrategy {

    /**
     * This is a bound reference, so the listener hands reply's true or false result straight back
     * to its caller.
     */
    override val postClickListener: suspend (image: TosImage?, replyContent: String) -> Boolean =
        ::reply

    /**
     * Starts at 0 until a caller assigns it.
     */
    override var postId: Long = 0

    abstract suspend fun submitReply(imageInfo: TosImage?, replyContent: String): T

    abstract fun onReplied(reply: T)

    abstract fun toBaseResp(reply: T): PB_Base.BaseResp

    // Submits the reply off the main thread; a failed request shows a network error toast.
    suspend fun reply(uploadImage: TosImage?, postText: String): Boolean {
        // Any exception from submitReply other than cancellation, or a null result, falls to the toast branch below.
        return runCatching {
            withContext(Dispatchers.IO) { submitReply(uploadImage, postText) }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()?.let { reply ->
            activity.hideLoading()
            val baseResp = toBaseResp(reply)
            ViewUtils.toastIfFailed(baseResp, ViewUtils.getString(StringRes.ui_standard_network_exception))
            // An unsuccessful response returns false before onReplied, so subclasses only handle
            // accepted replies.
            if (!ViewUtils.isSuccess(baseResp)) {
                return false
            }
            // Runs back on the caller's coroutine context, not on IO.
            onReplied(reply)
            return true
        } ?: run {
            activity.hideLoading()
            EHIToastPopup.showToast(
                activity,
                ViewUtils.getString(StringRes.ui_standard_network_exception)
            )
            return false
        }
    }
}
