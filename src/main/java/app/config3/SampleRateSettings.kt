package app.config3

import app.binding3.NameAlias

/** The sample rates of the privacy monitor's reports by key; null when the payload gives none. */
data class SampleRateSettings(
    @NameAlias("sample_rates")
    val sampleRates: Map<String, Double>?
)
