/*
 * Names the two event-modeling frame kinds, time frames and reset frames.
 */
package com.evritia.gcmpmermaid.core.eventmodeling.upstream.mermaid

enum class EventModelingFrameKind {
    TimeFrame,
    ResetFrame,
}
