/*
 * Turns a picked Uri into a path to a local file, copying content into a cache folder when no
 * direct file path can be found. resolveFilePath asks getPathFromUri for a path, which picks a
 * route by document authority or Uri scheme and uses queryPathAndMimeType and copyUriToTempFile.
 * It then copies that file into a new temp file unless the path already names one. Every temp file
 * starts with "ehi_image_picker" and lives under cacheDir/ImagePicker/<timestamp>.
 * cleanPictureResource later removes those files and every timestamp folder except the one in use.
 */
package com.ss.common.imagepicker

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FileUtils {

    /**
     * Download provider tables tried in this order when a downloads document id is numeric; the
     * first table whose query returns a row wins.
     */
    private val downloadUris = arrayOf(
        "content://downloads/public_downloads",
        "content://downloads/my_downloads",
        "content://downloads/all_downloads"
    )

    /**
     * Lazy, so the timestamp is taken on first access and reused by every later temp folder in the
     * process. cleanPictureResource compares folder names against it, and reading it there also
     * fixes it if nothing has used it yet.
     */
    private val pathTimeStamp = lazy {
        System.currentTimeMillis()
    }

    /**
     * 获取图片选择器的缓存目录（按时间戳区分），创建失败时返回App的缓存目录
     */
    private fun BaseApplication.getTempDir(): File {
        return try {
            // Each process session gets its own subfolder, e.g. cache/ImagePicker/1700000000000.
            // The result of mkdirs is not checked; only a thrown exception selects the plain
            // cacheDir.
            File(cacheDir, "ImagePicker/${pathTimeStamp.value}").also {
                if (!it.exists())
                    it.mkdirs()
            }
        } catch (e: Exception) {
            cacheDir
        }
    }

    /**
     * 从文件路径中获取文件名称
     */
    fun getFileNameFromPath(path: String): String {
        return ExtensionUtils.tryOrDefault({
            // Returns the text after the last slash, e.g. "/a/b/c.jpg" gives "c.jpg". A path with
            // no slash comes back unchanged. A null from the helper becomes an empty string.
            path.lastIndexOf('/').takeIf { it != -1 }?.let { path.substring(it + 1) } ?: path
        }, null) ?: ""
    }

    /**
     * 解析文件路径
     */
    fun resolveFilePath(context: BaseApplication, uri: Uri?): String? {
        uri ?: return null
        val filePath = try {
            getPathFromUri(BaseApplication.getAppContext(), uri)
        } catch (e: Exception) {
            null
        }
        // A path that already contains the temp prefix is returned as is, so a copy is never
        // copied again.
        if (filePath == null || filePath.contains("ehi_image_picker"))
            return filePath //缓存文件不需要重复拷贝出来，并且copy出来的文件，就是临时的，最终会被删除，这里不用处理
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        var resultPath: File? = null
        var closeSucceeded = true
        try {
            // Any failure while opening or copying returns null; the streams are still closed in
            // finally.
            inputStream = FileInputStream(filePath)
            resultPath = createTempFileForUri(context, uri)
            // The copy is only registered for deletion when the JVM exits; cleanPictureResource is
            // the other way these files are removed.
            resultPath.deleteOnExit()
            outputStream = FileOutputStream(resultPath)
            val buffer = ByteArray(4096)
            var read: Int
            while (true) {
                read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
        } catch (error: Exception) {
            return null
        } finally {
            try {
                inputStream?.close()
            } catch (error: Exception) {
                //
            }
            try {
                outputStream?.close()
            } catch (error: Exception) {
                closeSucceeded = false
            }
        }
        // A failed close of the output may leave the copy incomplete, so null is returned instead
        // of the path. A failed close of the input is ignored.
        return if (closeSucceeded) resultPath?.path else null
    }

    fun createTempFileForUri(application: BaseApplication, uri: Uri): File {
        // The suffix comes from the Uri, not from the resolved path. If creation fails, the retry
        // passes a null suffix, which File.createTempFile turns into ".tmp".
        val fileType = getExtensionFromUri(uri)
        return try {
            File.createTempFile("ehi_image_picker", fileType, application.getTempDir())
        } catch (e: Exception) {
            File.createTempFile("ehi_image_picker", null, application.getTempDir())
        }
    }

    /**
     * 获取Uri的路径以及类型
     */
    private fun queryPathAndMimeType(
        application: BaseApplication,
        uri: Uri?,
        selection: String?, selectionArgs: Array<String>?
    ): ImageData? {
        uri ?: return null
        var cursor: Cursor? = null
        // Only the first row is read, taking its DATA (file path) and MIME_TYPE columns.
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE)
        try {
            cursor = application.contentResolver.query(
                uri, projection,
                selection, selectionArgs, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(projection[0])
                val columnType = cursor.getColumnIndexOrThrow(projection[1])
                val filePath = cursor.getString(columnIndex)
                val type = cursor.getString(columnType)
                return ImageData(filePath, type)
            }
        } catch (error: Exception) {
            // A missing column, a denied query or a null Uri all give null, and the cursor is
            // closed in every case.
            return null
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * 根据Uri获取文件路径
     */
    private fun getPathFromUri(application: BaseApplication, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(application, uri)) {
            if ("com.android.providers.downloads.documents" == uri.authority) {
                var id = DocumentsContract.getDocumentId(uri)
                // e.g. "raw:/storage/emulated/0/Download/a.jpg" gives
                // "/storage/emulated/0/Download/a.jpg" directly.
                if (id.startsWith("raw:")) {
                    return id.replaceFirst("raw:".toRegex(), "")
                }
                for (contentUriPrefix in downloadUris) {
                    val contentUri = Uri.parse(contentUriPrefix)
                    try {
                        // A non-numeric id throws here; the exception is swallowed so the next
                        // table is tried.
                        val contentUriId = java.lang.Long.valueOf(id)
                        val uriPath = ContentUris.withAppendedId(contentUri, contentUriId)
                        val data = queryPathAndMimeType(application, uriPath, null, null)
                        if (data != null) {
                            return data.path
                        }
                    } catch (e: Exception) {
                        //
                    }
                }
            } else if ("com.android.externalstorage.documents" == uri.authority) {
                // e.g. "primary:DCIM/a.jpg" maps to the external storage root plus "/DCIM/a.jpg".
                // Other volumes give null. An id with no colon throws, and resolveFilePath turns
                // that into null.
                val documentId = DocumentsContract.getDocumentId(uri)
                val split =
                    documentId.split(":").toTypedArray()
                return when {
                    "primary".equals(split[0], ignoreCase = true) -> {
                        Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                    else -> {
                        null
                    }
                }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val documentId = DocumentsContract.getDocumentId(uri)
                val split =
                    documentId.split(":").toTypedArray()
                val type = split[0]
                // e.g. "image:42" queries the external images table with _id=42. An unknown type
                // leaves the Uri null, so the query returns null and the content is copied
                // instead.
                val contentUri: Uri? = when (type) {
                    "image" -> {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> {
                        null
                    }
                }
                val result =
                    queryPathAndMimeType(application, contentUri, "_id=?", arrayOf(split[1]))
                // An empty or missing DATA column falls back to copying the stream, with no MIME
                // type to use as a fallback extension.
                return if (!TextUtils.isEmpty(result?.path)) {
                    result?.path
                } else copyUriToTempFile(
                    uri,
                    application,
                    null
                )
            } else {
                return null
            }
            return copyUriToTempFile(
                uri,
                application,
                null
            )
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For other content Uris the DATA column is queried directly. If it is empty, the
            // content is copied, and the MIME type found here is passed along as the fallback
            // extension.
            val result = queryPathAndMimeType(application, uri, null, null)
            val path = result?.path
            val mimeType = result?.mimeType
            return if (TextUtils.isEmpty(path)) {
                copyUriToTempFile(
                    uri,
                    application,
                    mimeType
                )
            } else {
                path
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // File Uris already carry a usable path.
            return uri.path
        }
        return null
    }

    /**
     * 将Uri资源拷贝到缓存文件夹中
     */
    private fun copyUriToTempFile(uri: Uri, application: BaseApplication, defaultExt: String?): String {
        // When the provider reports a MIME type, the suffix is the whole display name, e.g.
        // "photo.png", so the temp name ends with it. Otherwise the suffix is the dotted extension
        // from the Uri path. A null suffix makes createTempFile use ".tmp".
        val mimeType = application.contentResolver.getType(uri)
        val extType = if (mimeType == null) {
            getExtensionFromUri(uri)
        } else {
            val returnCursor =
                application.contentResolver.query(uri, null, null, null, null)
            val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME) ?: -1
            var result: String? = null
            if (returnCursor != null) {
                try {
                    if (nameIndex != -1 && returnCursor.moveToFirst()) {
                        result = returnCursor.getString(nameIndex)?.let { getFileNameFromPath(it) }
                    }
                } finally {
                    returnCursor.close()
                }
            }
            result
        }
        val tempFile = try {
            File.createTempFile("ehi_image_picker", extType, application.getTempDir())
        } catch (e: Exception) {
            logging.Logger.logger.w("FileUtil", "create tempFile error ", e)
            // On failure, for instance when the display name contains characters that cannot
            // appear in a file name, the retry uses the extension MimeTypeMap gives for
            // defaultExt, or null when defaultExt is absent.
            val defaultExtType = if (defaultExt.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getExtensionFromMimeType(defaultExt)
            File.createTempFile("ehi_image_picker", defaultExtType, application.getTempDir())
        }
        tempFile.deleteOnExit()
        val orgPath = tempFile.absolutePath
        var inputStream: InputStream? = null
        var outputStream: BufferedOutputStream? = null
        try {
            // A null stream is turned into an IOException so it takes the same cleanup path as a
            // failed read. The partial temp file is deleted and the exception propagates to the
            // caller.
            inputStream = application.contentResolver.openInputStream(uri)
                ?: throw IOException("input stream is null")
            // Opened in overwrite mode, so the freshly created temp file is filled from the start.
            outputStream = BufferedOutputStream(FileOutputStream(orgPath, false))
            val buffer = ByteArray(1024)
            var read = inputStream?.read(buffer) ?: -1
            while (read != -1) {
                outputStream.write(buffer, 0, read)
                read = inputStream?.read(buffer) ?: -1
            }
            inputStream?.close()
        } catch (e: IOException) {
            tempFile.delete()
            throw e
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
            }
        }
        return orgPath
    }

    /**
     * 根据Uri获取文件扩展名（带.标志）
     */
    fun getExtensionFromUri(uri: Uri): String {
        val fileType = try {
            val path = uri.path
            // e.g. "/x/y/pic.png" gives "png". The getFileNameFromPath call drops anything up to a
            // slash after the last dot, so "/a.b/c" gives "c". With no dot the result falls back
            // to ".jpg".
            if (path != null && path.lastIndexOf(".") != -1) {
                getFileNameFromPath(path.substring(path.lastIndexOf(".") + 1))
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        val nameType = if (fileType.isNullOrEmpty()) "jpg" else fileType
        return ".$nameType"
    }

    /**
     * 删除文件夹下所有文件以及文件夹本身
     */
    fun deleteRecursively(path: String) {
        val file = File(path)
        // Missing paths and plain files are left alone. Children are deleted before the folder
        // because File.delete fails on a non-empty directory.
        if (!file.exists() || !file.isDirectory) {
            return
        }

        val files = file.listFiles()
        for (i in files.indices) {
            if (files[i].isDirectory) {
                deleteRecursively(files[i].absolutePath)
            } else {
                files[i].delete()
            }
        }
        file.delete()
    }

    /**
     * 清空缓存资源
     */
    fun cleanPictureResource(cacheDir: File) {
        // Fire-and-forget on the IO dispatcher, so the caller cannot wait for or observe the
        // deletions.
        GlobalScope.launch(Dispatchers.IO) {
            // Removes only top-level files in the given folder whose names carry the temp prefix.
            cacheDir.listFiles { dir, name ->
                name.startsWith("ehi_image_picker") && File(dir, name).isFile //清理图片创建的缓存图片
            }?.forEach {
                it.delete()
            }

            // The isDirectory check applies to the ImagePicker parent, so every entry except the
            // current session's timestamp folder is visited. Files are deleted and folders are
            // removed recursively.
            File(cacheDir, "ImagePicker").listFiles { dir, name ->
                //清理图片创建的缓存文件夹
                dir.isDirectory && name != pathTimeStamp.value.toString()
            }?.forEach {
                if (!it.exists()) {
                    return@forEach
                } else if (it.isFile) {
                    it.delete()
                } else {
                    deleteRecursively(it.absolutePath)
                }
            }
        }
    }
}
