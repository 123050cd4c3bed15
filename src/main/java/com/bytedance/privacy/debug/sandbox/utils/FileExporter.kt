/*
 * Writes a text string into a subfolder of the public Downloads directory and reports success or
 * failure with a toast. exportTextToPublicDownload checks storage permissions only below Android
 * Q, then hands the target file to writeTextContent; every exception is caught and turned into a
 * null return, so callers get the File only after a finished write.
 */
package com.bytedance.privacy.debug.sandbox.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.widget.Toast

import androidx.core.content.ContextCompat

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

object FileExporter {

    private fun checkStoragePermission(context: Context): Boolean {
        val writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun writeTextContent(file: File, content: String) {
        // append=false replaces any earlier content of a file with the same name.
        BufferedWriter(FileWriter(file, false)).use {
            it.write(content)
            it.flush()
        }
    }

    fun exportTextToPublicDownload(
        context: Context,
        content: String,
        fileName: String,
        subDir: String,
    ): File? {
        return try {
            // 检查权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below API 29 a missing permission returns null before any file is touched; from
                // Q on no check is made.
                if (!checkStoragePermission(context)) {
                    Toast.makeText(context, "Storage permissions are required to export", Toast.LENGTH_SHORT).show()
                    return null
                }
            }

            // 获取下载目录
            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // 创建导出子目录
            val exportDir = File(downloadDir, subDir)
            // If mkdirs fails, the write below throws and the catch returns null.
            if (!exportDir.exists()) {
                exportDir.mkdirs()
            }

            // 创建导出文件
            val file = File(exportDir, fileName)
            writeTextContent(file, content)

            Toast.makeText(
                context,
                "Exported to download folder: ${file.absolutePath}",
                Toast.LENGTH_LONG
            ).show()

            file
        } catch (e: Exception) {
            Toast.makeText(context, "Export failed: ${e.message}", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            null
        }
    }

}
