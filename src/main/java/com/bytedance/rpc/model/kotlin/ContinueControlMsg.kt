/*
 * Holds optional tutor, question and solution ids and a timeout flag; every field defaults to
 * null, so ContinueControlMsg() with no arguments is valid.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class ContinueControlMsg(
    @NameAlias("tutor_id")
    var tutorId: Long? = null,
    @NameAlias("question_id")
    var questionId: Long? = null,
    @NameAlias("solution_id")
    var solutionId: Long? = null,
    @NameAlias("is_timeout")
    var isTimeout: Boolean? = null
): Serializable
