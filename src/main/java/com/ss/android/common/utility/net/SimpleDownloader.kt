/*
 * Downloads a URL to a file once and emits whether the file is in place. An existing file
 * short-circuits to true. Otherwise the body is streamed into a sibling ".tmp" file, which is
 * renamed onto the target only after a successful response. Any thrown error is logged and turned
 * into false, so the stream never errors.
 */
package com.ss.android.common.utility.net

import com.bytedance.retrofit2.mime.b_2
import com.bytedance.retrofit2.p0_2
import httpclient.HttpRequest
import io.reactivex.Observable
import logging.Logger
import scheduler.WorkSchedulers
import java.io.File
import java.io.FileOutputStream

object SimpleDownloader {

    fun downloadFromNet(url: String, filePath: String): Observable<Boolean> {
        val cacheFile = File(filePath)
        // 文件已存在直接返回 true
        if (cacheFile.isFile) {
            return Observable.just(true)
        }

        // 如果文件不存在，先下载到临时文件
        val cacheTmpFile = File("${filePath}.tmp")
        // Creates missing parent directories so FileOutputStream can create the tmp file.
        if (cacheTmpFile.parentFile?.exists() != true) {
            cacheTmpFile.parentFile?.mkdirs()
        }

        val requestBuilder = HttpRequest.Builder()
        requestBuilder.maxLength = Int.MAX_VALUE
        // 需要 body 的请求方法使用占位 body
        val requestBody = if (p0_2.m("GET")) {
            val placeholderBody = b_2()
            placeholderBody.i("body", "null", true, true)
            placeholderBody
        } else {
            null
        }
        requestBuilder.method = "GET"
        requestBuilder.body = requestBody
        requestBuilder.url(url)
        val request = requestBuilder.build()

        // step0: 执行请求并写入 tmpFile
        // step1: 下载完成后将 tmpFile rename为cacheFile
        return Observable.fromCallable(RequestCallable(request))
            .map { call ->
                val response = call.execute()
                val responseBody = response.body
                var isSuccess = false
                // Success needs a successful status and a non-null body; otherwise the body stream
                // is just closed.
                if (response.isSuccessful() && responseBody != null) {
                    val inputStream = responseBody.`in`()
                    FileOutputStream(cacheTmpFile).use { fos ->
                        inputStream.use { input ->
                            val bufferSize = 4096
                            val buffer = ByteArray(bufferSize)
                            var length: Int
                            // Writes only the bytes actually read in each chunk of up to 4096,
                            // until read returns -1.
                            while (input.read(buffer).also { length = it } != -1) {
                                fos.write(buffer, 0, length)
                            }
                        }
                    }
                    isSuccess = true
                } else {
                    responseBody?.`in`()?.close()
                }
                isSuccess
            }
            .map { result ->
                return@map if (result) {
                    // The rename result is the emitted value, so a failed rename yields false and
                    // leaves the tmp file.
                    cacheTmpFile.renameTo(cacheFile)
                } else {
                    cacheTmpFile.delete()
                    false
                }
            }
            .doOnError {
                Logger.e("SimpleDownloader", "downloadFromNet() called with: result = [false]", it)
            }
            .onErrorReturnItem(false)
            .subscribeOn(WorkSchedulers.io)
            .doOnNext {
                Logger.d("SimpleDownloader", "downloadFromNet() called with: result = [$it]")
            }
    }
}
