/*
 * In sweepLayerOrder, Down treats the fixed layer's nodes as edge sources and Up as edge targets.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

enum class SweepDirection { Down, Up }
