/*
 * Downloads a URL to savePath under fileName and reports the result through IDownLoadListener.
 */
package com.bytedance.teldalix.network.api

/**
 * 文件下载接口
 */
interface PTYFileDownloader {
    fun downloadFile(
        url: String,
        fileName: String,
        extralog: String,
        savePath: String,
        listener: IDownLoadListener
    )
}
