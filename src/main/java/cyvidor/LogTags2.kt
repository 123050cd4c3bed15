package cyvidor

/**
 * The tag is the class name of OrbuCodeConfigParser, not of this object.
 */
object LogTags2 {
    val TAG = OrbuCodeConfigParser::class.simpleName
}
