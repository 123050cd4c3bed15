/*
 * Returns the originalImage folder joined with EhiphotoPlugin.pathTimeStamp, read again on each
 * call.
 */
package com.ss.common.ehiphoto

private object PreSdkFilePathProvider : () -> String {
    override fun invoke(): String {
        return "originalImage/${EhiphotoPlugin.pathTimeStamp}"
    }
}
