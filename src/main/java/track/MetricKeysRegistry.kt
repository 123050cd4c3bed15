package track

/**
 * The keys of each monitor service that are metrics (numbers) rather than categories; a service
 * with no entry has none.
 */
object MetricKeysRegistry {
    val keys: MutableMap<String, Set<String>> = HashMap()
}
