/*
 * Receives finger down and up events while writing, and the start, RecogniseResult or failing
 * Exception of a recognition.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite

import com.bytedance.em.lib.answer.keyboard.handwrite.model.RecogniseResult

interface OnWritingListener {

    fun onFingerDown()

    fun onFingerUp()

    fun onRecogniseStart()

    fun onRecogniseSuccess(result: RecogniseResult)

    fun onRecogniseError(error: Exception)

}
