/*
 * Puts local edge-algorithm output and server responses behind one sealed type, so callers read
 * status and landmark fields the same way. LocalSDKResult maps each field straight from the SDK
 * Result. ServerResult derives its fields from a GMResult response, using only the first
 * midQuestionBox. It falls back to 0, an empty array or an empty string when the response is an
 * error or carries no data.
 */
package com.ss.common.ehiphoto

import com.welsato.h.question.proto.PB_QUESTION
import com.lightning.edu.ei.edgealgorithm.Params
import com.lightning.edu.ei.edgealgorithm.Result
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.RequestError

sealed interface DetectResult : PhotoDetectStatus, PhotoLandmarks {
    /**
     * 本地算法的调用结果
     * @property result - 算法返回的结果
     */
    data class LocalSDKResult(val result: Result, val params: Params?) : DetectResult {
        override val faceCount: Int
            get() = result.orientation

        override val points: FloatArray
            get() = result.midboundingBox

        /**
         * 是否通过算法校验
         */
        override val isValid: Boolean
            get() = result.pass

        override val quality: Int
            get() = result.threeClassStatus

        override val msg: String
            get() = result.msg

        override val status: Int
            get() = result.status
    }

    /**
     * 服务端算法的调用结果
     */
    data class ServerResult(val resp: GMResult<PB_QUESTION.QuestionCropResp, RequestError>) :
        DetectResult {
        /**
         * 0 when the response is an error or has no data.
         */
        override val faceCount: Int
            get() = resp.dataOrNull?.oriLabel ?: 0

        override val points: FloatArray
            get() {
                // Only the first box is used, returned as x1, y1, x2, y2.
                resp.dataOrNull?.midQuestionBox?.getOrNull(0)?.let {
                    return floatArrayOf(
                        it.x1.toFloat(),
                        it.y1.toFloat(),
                        it.x2.toFloat(),
                        it.y2.toFloat()
                    )
                }

                return floatArrayOf()
            }

        /**
         * A successful request alone is not enough. A first box with x1 = -1 makes the result
         * invalid.
         */
        override val isValid: Boolean
            get() = resp is GMResult.Ok && hasValidBox()

        override val quality: Int
            get() = 0

        /**
         * Only an Err response yields a description; Ok gives "".
         */
        override val msg: String
            get() = (if (resp is GMResult.Err) resp.error else null)?.describe() ?: ""

        /**
         * Mirrors isValid as 1 or 0.
         */
        override val status: Int
            get() = if (resp is GMResult.Ok && hasValidBox()) 1 else 0

        private fun hasValidBox(): Boolean {
            // False when there is no data or no first box.
            return resp.dataOrNull?.midQuestionBox?.getOrNull(0)?.let {
                return it.x1 >= 0 && it.y1 >= 0 && it.x2 >= 0 && it.y2 >= 0
            } == true
        }
    }
}
