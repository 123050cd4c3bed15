package experiment

/**
 * One group of a client experiment: its group id (vid), its share of devices, and its value.
 */
class ExperimentGroup(
    val vid: String,
    val weight: Double,
    val value: Any?,
)
