package com.ss.android.common.utility.net

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/** Downloads a URL into a file, off the main thread. */
object SimpleDownloader {
    private val client by lazy { OkHttpClient() }

    fun downloadFromNet(url: String, path: String): Single<File> = Single.fromCallable {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("download failed: ${response.code}")
            val file = File(path)
            file.parentFile?.mkdirs()
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }
    }.subscribeOn(Schedulers.io())
}
