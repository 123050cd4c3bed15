/*
 * Maps any id to null, a lane lookup with no lanes.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

private object NullLaneOf : (String) -> Nothing? {
    override fun invoke(it: String): Nothing? = null
}
