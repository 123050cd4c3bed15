/*
 * Marker interface with no members, passed as the handler to ITracker.
 */
package com.ss.bytedance.event

interface IEHITrackHandler
