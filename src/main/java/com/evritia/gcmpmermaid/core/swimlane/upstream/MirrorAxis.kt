/*
 * Names the axis across which a mirror flip is made.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

private enum class MirrorAxis {
    X,
    Y
}
