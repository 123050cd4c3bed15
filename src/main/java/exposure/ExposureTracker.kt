package exposure

/**
 * The exposure records of one list: the keys of the items already reported, so each is reported
 * once until the records are cleared.
 */
class ExposureTracker {
    val exposedKeys = HashSet<String>()
}
