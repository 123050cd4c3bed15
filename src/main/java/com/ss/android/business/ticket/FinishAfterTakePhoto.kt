/*
 * Suspending extension that waits briefly, opens the take-photo route with
 * need_show_bind_code_success set to true, then finishes the invitation-code activity.
 */
package com.ss.android.business.ticket

import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.delay
import router.SchemeRouter

suspend fun InputInvitationCodeActivity.finishAfterTakePhoto() {
    // 等待100ms后打开拍照页并关闭当前页面
    delay(100)
    SchemeRouter.buildRoute(BaseApplication.instance, "pribelor://takePhoto")
        .also { it.intent.putExtra("need_show_bind_code_success", true) }
        .open()
    finish()
}
