/*
 * Names the four sides of a rectangle; no behaviour is attached.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

enum class RectSide { Top, Bottom, Left, Right }
