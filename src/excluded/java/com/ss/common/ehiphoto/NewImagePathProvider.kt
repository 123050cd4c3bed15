/*
 * Returns the NewImage folder joined with EhiphotoPlugin.pathTimeStamp, read again on each call.
 */
package com.ss.common.ehiphoto

private object NewImagePathProvider : () -> String {
    override fun invoke(): String {
        return "NewImage/${EhiphotoPlugin.pathTimeStamp}"
    }
}
