package com.evritia.gcmpmermaid.core.swimlane.upstream

/**
 * Says whether an endpoint is an edge's source or its destination.
 */
internal enum class EndpointRole {
    Source,
    Destination
}
