/*
 * Lists the two direction values, LR and TD, that a timeline can use.
 */
package com.evritia.gcmpmermaid.core.timeline

enum class TimelineDirection { LR, TD }
