/*
 * ZenUML text is either message content or a participant name.
 */
package com.evritia.gcmpmermaid.core.zenuml.upstream.zenuml

internal enum class ZenUmlTextType {
    MessageContent,
    ParticipantName,
}
