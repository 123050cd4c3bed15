package logging

/** The app log under the name the history list writes to. */
object AppLogger {
    val logger = Logger2

    fun d(tag: String, msg: String) = Logger2.d(tag, msg)
}
