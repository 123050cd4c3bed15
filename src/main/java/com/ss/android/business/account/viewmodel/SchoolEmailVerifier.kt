/*
 * Runs once a code ticket is delivered. It encrypts the email, sends it with the ticket through
 * Pb_I_Service.verifySchoolEmailAsync, and hands the reply to SchoolEmailVerifyCallback. On
 * failure it logs an "other" verify result and resumes the coroutine with the error message. The
 * view model, activity and continuation are kept only so they can be passed on for reporting and
 * resuming.
 */
package com.ss.android.business.account.viewmodel

import android.util.Base64
import com.welsato.h.invitation.proto.PB_Invitation.VerifySchoolEmailReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.account.page.SchoolVerifyActivity
import com.ss.android.common.utility.utils.AesUtils
import com.ss.common.ehiaccount.business.LoginResultCallback
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.text.Charsets

/**
 * 认证邮箱有效性
 * @param email 输入的邮箱信息
 * @param continuation 用于返回错误信息
 * @param viewModel 用于上报学校认证的结果
 * @param activity 用于上报学校认证的结果
 */
class SchoolEmailVerifier(
    private val email: String,
    private val viewModel: SchoolVerifyViewModel,
    private val activity: SchoolVerifyActivity,
    private val continuation: Continuation<String?>,
) : LoginResultCallback {
    override fun onSuccess(codeTicket: String, accountRegister: Boolean) {
        val req =
            VerifySchoolEmailReq()
        // 加密
        val secretKey = AesUtils.secretKey
        val cipher: Cipher =
            Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The email's UTF-8 bytes are AES-encrypted with AesUtils.secretKey, then Base64-encoded
        // with NO_WRAP so the request field holds one line with no newlines.
        cipher.init(Cipher.ENCRYPT_MODE, AesUtils.secretKey)
        val bytesContent = email.toByteArray(Charsets.UTF_8)
        val encryptString = Base64.encodeToString(cipher.doFinal(bytesContent), Base64.NO_WRAP)
        req.encryptedEmail = encryptString
        req.ticket = codeTicket
        // The continuation is not resumed here; it is handed to SchoolEmailVerifyCallback along
        // with the reporting objects.
        Pb_I_Service.verifySchoolEmailAsync(req, SchoolEmailVerifyCallback(viewModel, activity, continuation))
    }

    override fun onFailure(errorMsg: String) {
        // trackVerifyResult is an EventSink extension declared inside the view model, so
        // with(viewModel) brings it into scope, and activity is the receiver.
        with(viewModel) { activity.trackVerifyResult("other") }
        continuation.resumeWith(Result.success(errorMsg))
    }

}
