/*
 * Picks a document through the system picker and returns a local copy's path through a suspended
 * continuation. The constructor registers this delegate with the activity's result router.
 * startAskPermission then launches launchForPickFile, which starts ACTION_OPEN_DOCUMENT with
 * requestCode. onActivityResult copies the chosen URI into a cache file on the IO dispatcher and
 * records mimeType, and for PDFs records pageSize. It then resumes continuation with the path and
 * clears it. Callers must set continuation, and optionally acceptTypes, before the picker returns.
 */
package com.ss.common.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import bridge.getIBaseActivity
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.launchCoroutine
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * 如果是pdf, pageSize会包含结果
 */
class DocumentPickerDelegate(
    activity: Activity,
    private val resumeOnError: Boolean
) :
    BaseResourcePicker() {

    /**
     * Sent with startActivityForResult and compared in onActivityResult, so results for other
     * request codes skip the copy.
     */
    val requestCode = 36000

    var acceptTypes: Array<String>? = null
    var mimeType: String = ""

    /**
     * Written only for application/pdf files and never reset, so after a non-PDF pick it keeps its
     * earlier value.
     */
    var pageSize: Int? = 0

    init {
        this.activity = activity
        // The safe call skips registration when the activity exposes no base activity.
        activity.getIBaseActivity()?.addActivityResultRouter(this)
    }

    /**
     * Both arguments are ignored; the call opens the picker on the lifecycle scope, and does
     * nothing if the activity is not a FragmentActivity.
     */
    override fun startAskPermission(requestCode: Int, permissionName: String) {
        (activity as? FragmentActivity)?.lifecycleScope?.launchCoroutine {
            launchForPickFile()
        }
    }

    fun launchForPickFile() {
        Logger.i(TAG, "launchForPickFile:acceptTypes $acceptTypes")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        acceptTypes?.let {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, it)
        }

        // Does nothing once onDestroy has cleared activity.
        activity?.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.i(TAG, "onActivityResult:requestCode $requestCode, resultCode $resultCode, data $data")
        // Only a result with a URI reaches the coroutine; a null intent or null data goes to the
        // error branch below.
        data?.data?.also { fileUri ->
            (activity as? FragmentActivity)?.lifecycleScope?.launchCoroutine {
                // A non-OK result code or a different request code skips the copy and yields an
                // empty path.
                val path = if (resultCode == Activity.RESULT_OK &&
                    requestCode == this@DocumentPickerDelegate.requestCode &&
                    data?.data != null
                ) {
                    val name = DocumentFileUtils.queryColumn(fileUri, MediaStore.MediaColumns.DISPLAY_NAME)
                    // Prefers a tmpUpload folder under the external cache, created on demand, and
                    // falls back to the internal cache when that folder is absent.
                    val cacheFolder = BaseApplication.instance.externalCacheDir?.let {
                        File(it, "tmpUpload").apply { mkdirs() }
                    }
                    val cacheDir = if (cacheFolder?.exists() == true) {
                        cacheFolder
                    } else {
                        BaseApplication.instance.cacheDir
                    }

                    // File(name).name drops any directory part of the display name. Two picks with
                    // the same name therefore write to the same file.
                    val cacheFile = File(cacheDir, File(name).name)
                    // Deletion happens only when the VM exits normally, so the copy outlives this
                    // call.
                    cacheFile.deleteOnExit()
                    withContext(Dispatchers.IO) {
                        var ios: InputStream? = null
                        var fos: FileOutputStream? = null
                        val buffer = ByteArray(1024)
                        try {
                            // Copies in 1024-byte chunks until read returns -1. Any exception is
                            // logged, and the block still yields cacheFile.path.
                            ios = BaseApplication.instance.contentResolver.openInputStream(fileUri)!!
                            fos = FileOutputStream(cacheFile)
                            while (true) {
                                val read = ios.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                fos.write(buffer, 0, read)
                                fos.flush()
                            }
                        } catch (e: Exception) {
                            Logger.e("DocumentFileUtils", "fail copy", e)
                        } finally {
                            // Both streams are closed here whether or not the copy finished.
                            runSafely({
                                ios?.close()
                                fos?.close()
                            }, null)
                        }
                        cacheFile.path
                    }
                } else {
                    ""
                }

                // Read from the content URI rather than the copy, so it is the provider's reported
                // type.
                mimeType = DocumentFileUtils.queryColumn(fileUri, MediaStore.MediaColumns.MIME_TYPE)
                val pdfFile = path?.let { File(path) }
                // A missing copy returns from the coroutine before the page count and before
                // continuation is resumed.
                if (pdfFile?.exists() == false) {
                    Logger.d(TAG,"File does not exist: $pdfFile")
                    return@launchCoroutine
                }

                if (mimeType == "application/pdf") {
                    // Opens the copy read-only and takes PdfRenderer's pageCount, closing the
                    // renderer before its descriptor; a 3-page PDF sets pageSize to 3.
                    pageSize = withContext(Dispatchers.IO) {
                        val pfd =
                            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                        val pdfRenderer = PdfRenderer(pfd)
                        val pageCount: Int = pdfRenderer.pageCount
                        pdfRenderer.close()
                        pfd.close()
                        pageCount
                    }

                    Logger.d(TAG, "onActivityResult:pageSize $pageSize")
                }

                Logger.i(TAG, "onActivityResult:path $path")
                // Clearing after resuming stops a later result from resuming the same continuation
                // a second time.
                continuation?.resume(path)
                continuation = null
            }
            return
        }
        Logger.e(TAG, "onActivityResult:fileUri is null")
        // Without resumeOnError, a result with no URI leaves continuation untouched.
        if (resumeOnError) {
            continuation?.resumeWithException(
                Exception("fileUri is null")
            )
            continuation = null
        }
    }

    companion object {
        private const val TAG = "FilePickerDelegate"
    }
}
