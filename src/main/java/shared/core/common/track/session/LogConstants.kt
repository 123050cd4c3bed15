package shared.core.common.track.session

/**
 * The community's tracking constants: the log id of the last post list or detail answer, which the
 * community events carry.
 */
object LogConstants {
    var logId: String = ""

    const val PLATFORM = "android"
}
