/*
 * Holds the OrbuCodeConfigParser simple name for use as a log tag.
 */
package cyvidor

object OrbuCodeConfigLogTag {
    val TAG = OrbuCodeConfigParser::class.simpleName
}
