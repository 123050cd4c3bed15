package com.ss.android.business.message

/**
 * The notice groups of the message tab; `value` is the group number the notice requests carry.
 */
enum class MessageGroup(val value: Int) {
    DEFAULT(MessageViewModel.DEFAULT_GROUP_INDEX),
}
