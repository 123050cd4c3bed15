/*
 * Pairs the start of an edge tail with its terminal point.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

private data class TerminalTail(val tailStart: Point2D, val terminal: Point2D)
