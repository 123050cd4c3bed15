package experiment

/**
 * A client experiment: its class, the experiment keys of its layer, and its groups.
 */
class ExperimentMeta(
    val experimentClass: String,
    val layerKeys: Array<String>,
    val groups: Array<ExperimentGroup>,
)
