/*
 * Receives the start of a recognition, then its RecogniseResult or the Exception that made it
 * fail.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite

import com.bytedance.em.lib.answer.keyboard.handwrite.model.RecogniseResult

interface OnRecogniseListener {
    fun onStart()

    fun onSuccess(result: RecogniseResult)

    fun onError(error: Exception)
}
