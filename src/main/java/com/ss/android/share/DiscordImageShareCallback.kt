/*
 * Shares to the Discord app once a bitmap load finishes, sending ACTION_SEND aimed directly at
 * Discord's activity class. onFailed sends the title and text as plain text. onSuccess first
 * writes the bitmap as a quality-100 JPEG into saveDir/savePath, then sends that file as
 * EXTRA_STREAM together with the same text. Both paths start the intent through
 * ShareManger.startShareIntent on the top activity from ActivityStackManager.
 */
package com.ss.android.share

import app.lifecycle3.ActivityStackManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import share.panel.BitmapCallback
import com.ss.android.share.base.api.entity.ShareContent
import java.io.File
import java.io.FileOutputStream
import logging.Logger
import app.share2.ShareHelper

class DiscordImageShareCallback(
    private val shareContent: ShareContent?,
    private val saveDir: String?,
    private val savePath: String
) : BitmapCallback {

    override fun onFailed() {
        // The text is built as "title\ntext"; a null shareContent or a null field is rendered by
        // the string template as "null", for example "null\nnull".
        val intent: Intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .setClassName("com.discord", "com.discord.app.AppActivity\$AppAction")
            .putExtra(
                Intent.EXTRA_TEXT, "${shareContent?.title}\n" +
                        "${shareContent?.text}"
            )
        ShareManger.startShareIntent(ActivityStackManager.getTopActivity(), intent)
    }

    override fun onSuccess(bitmap: Bitmap?) {
        var result = false
        // Writing is skipped unless there is a bitmap, a non-empty directory and file name, and
        // external storage is in the MEDIA_MOUNTED state; otherwise result stays false.
        if (bitmap != null && !saveDir.isNullOrEmpty() && !TextUtils.isEmpty(savePath) && Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        ) {
            val dirFile = File(saveDir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }

            // The path joins the directory's toString with "/", so saveDir "a/b" and savePath
            // "x.jpg" give "a/b/x.jpg".
            val file = File("$dirFile/$savePath")
            val exist = file.exists()
            try {
                if (!exist) {
                    // An existing file is reused; opening a FileOutputStream on it truncates it,
                    // so the old content is replaced.
                    file.createNewFile()
                }
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    // result becomes true only after compress and flush finish without throwing.
                    result = true
                } catch (e: Exception) {
                    Logger.d("share", e.message)
                } finally {
                    try {
                        fos!!.close()
                    } catch (e: Exception) {
                        Logger.d("share", e.message)
                    }
                }
            } catch (e: Exception) {
                Logger.d("share", e.message)
            }
        }

        //开始分享图片
        if (result) {
            //文件contentUri获取
            //discord 文件路径获取
            val intent: Intent = Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .setClassName("com.discord", "com.discord.app.AppActivity\$AppAction")
                .putExtra(
                    Intent.EXTRA_TEXT, "${shareContent?.title}\n" +
                            "${shareContent?.text}"
                )
                .putExtra(
                    Intent.EXTRA_STREAM,
                    ShareHelper.getFileUri("$saveDir${File.separator}$savePath")
                )
            // Reached only when result is true; the URI is built from saveDir, File.separator and
            // savePath, the same file that was written above.
            ShareManger.startShareIntent(ActivityStackManager.getTopActivity(), intent)
        }
    }

}
