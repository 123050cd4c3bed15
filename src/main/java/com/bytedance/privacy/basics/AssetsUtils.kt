/*
 * Reads one asset file into a single string, returning an empty string for a blank name or when
 * opening or reading throws IOException.
 */
package com.bytedance.privacy.basics

import android.app.Application

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object AssetsUtils {
    fun loadAssetFile(application: Application, fileName: String): String {
        if (fileName.isBlank()) return ""
        var inputStream: InputStream? = null
        try {
            inputStream = application.assets.open(fileName)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            var line: String?
            while (true) {
                line = reader.readLine()
                if (line == null) break
                // readLine strips line endings and none are added back, so lines "a" and "b" give
                // "ab".
                stringBuilder.append(line)
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Null here means open threw, so there is nothing to close; a failing close is only
            // printed and does not change the result.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return ""
    }
}
