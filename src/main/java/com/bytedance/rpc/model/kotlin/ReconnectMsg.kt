/*
 * Serializable message with optional tutor, question and solution ids; each defaults to null, so
 * any subset may be set.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable
import app.binding3.NameAlias

@RpcKeep
data class ReconnectMsg(
    @NameAlias("tutor_id")
    var tutorId: Long? = null,
    @NameAlias("question_id")
    var questionId: Long? = null,
    @NameAlias("solution_id")
    var solutionId: Long? = null,
) : Serializable
