/*
 * Record bound to JSON objects via the aliased snake_case key annotations.
 */
package com.jalnemex.debug

import app.binding3.NameAlias as JsonKey

/**
 * Only owner and dialogTitle accept null.
 */
data class BlockChannel(
    @JsonKey("channel")
    val channel: String,
    @JsonKey("owner")
    val owner: String?,
    @JsonKey("dialog_title")
    val dialogTitle: String?,
    @JsonKey("dialog_topic_id")
    val dialogTopicId: Int,
    @JsonKey("dialog_topic_name")
    val dialogTopicName: String,
)
