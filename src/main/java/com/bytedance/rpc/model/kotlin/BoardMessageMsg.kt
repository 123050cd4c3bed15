package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * Blackboard message of a live tutor round: the index of the latest board part and whether it is
 * replayed history. Written from its readers (the live tutor's message parser).
 */
@RpcKeep
data class BoardMessageMsg(
    @field:NameAlias("latest_board_part_idx")
    var latestBoardPartIdx: Int = 0,
    @field:NameAlias("is_history")
    var isHistory: Boolean = false
) : Serializable
