/*
 * Carries the parameters of one tutor request: a required session id and message type, plus an
 * optional version and numeric ids that default to null when omitted.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * Because the class is Serializable, every non-null field value, MessageType included, must be
 * Serializable for Java serialization to succeed.
 */
@RpcKeep
data class TutorParam(
    @NameAlias("session_id") var sessionId: String, // 会话id
    @NameAlias("message_type") var messageType: MessageType, // 消息类型
    @NameAlias("version") var version: Long? = null, // 版本号
    @NameAlias("user_id") var userId: Long? = null, // 用户ID
    @NameAlias("device_id") var deviceId: Long? = null, // 设备ID
    @NameAlias("solution_id") var solutionId: Long? = null, // 题解ID
    @NameAlias("question_id") var questionId: Long? = null, // 题目ID
) : Serializable
