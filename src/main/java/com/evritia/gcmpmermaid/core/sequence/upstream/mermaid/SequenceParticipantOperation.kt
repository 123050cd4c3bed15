/*
 * Names the four kinds of operation applied to a sequence participant.
 */
package com.evritia.gcmpmermaid.core.sequence.upstream.mermaid

internal enum class SequenceParticipantOperation {
    Reference,
    Add,
    Create,
    Destroy
}
