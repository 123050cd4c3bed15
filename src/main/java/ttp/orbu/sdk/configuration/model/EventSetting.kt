package ttp.orbu.sdk.configuration.model

import cyvidor.SamplingStrategy

/**
 * Event settings for a given event type.
 */
data class EventSetting(val eventType: String, val reportingFrequency: SamplingStrategy, val maxEventBatchSize: Int = 2)
