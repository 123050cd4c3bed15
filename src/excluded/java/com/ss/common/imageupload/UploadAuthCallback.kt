package com.ss.common.imageupload

import com.bytedance.rpc.RpcException
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.ss.android.common.utility.GsonUtils
import com.bytedance.rpc.callback.RpcCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UploadAuthCallback(
    private val authType: Int,
    private val continuation: Continuation<PB_EHI_COMMON.EncryptedImageUploadAuthResp?>,
) :
    RpcCallback<PB_EHI_COMMON.EncryptedImageUploadAuthResp> {
    /**
     * Caches the auth info under the slot for authType: 1 question, 2 normal image, 3 non-image,
     * anything else other. Nothing is cached when the response or its conversion is null.
     */
    override fun onSuccess(t: PB_EHI_COMMON.EncryptedImageUploadAuthResp?) {
        t?.let {
            val authType = authType
            val uploadAuthInfo = EhiImageUploader.toUploadAuthInfo(it)
            uploadAuthInfo?.let {
                when (authType) {
                    1 -> {
                        UploadAuthPreferences.questionAuth = GsonUtils.toJson(it)
                    }

                    2 -> {
                        UploadAuthPreferences.normalImageAuth = GsonUtils.toJson(it)
                    }

                    3 -> {
                        UploadAuthPreferences.nonImageAuth = GsonUtils.toJson(it)
                    }

                    else -> {
                        UploadAuthPreferences.otherAuth = GsonUtils.toJson(it)
                    }
                }
            }
        }
        // The raw response is resumed even when nothing was cached.
        continuation.resume(t)
    }

    override fun onError(error: RpcException) {
        // Errors resume with null, the same as a null response.
        continuation.resume(null)
    }
}
