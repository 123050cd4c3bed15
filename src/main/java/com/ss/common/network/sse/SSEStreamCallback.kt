/*
 * Reads a server-sent-event HTTP response line by line on the async callback path and rebuilds
 * "data: " payloads that may be split across several lines. Each partial payload goes to
 * completionChecker, which decides when a payload is complete and the buffer can be cleared. The
 * stream ends with callback.onFinish when the reader is exhausted. It ends with SSENet.handleError
 * when a stray line signals a lost connection, and with onError(-3) when reading throws.
 * onResponse only forwards a log id header, and onFailure hands the throwable to
 * SSENet.handleError.
 */
package com.ss.common.network.sse

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.ExpandCallback
import com.bytedance.retrofit2.SsHttpCall
import com.bytedance.retrofit2.SsResponse
import com.ss.android.common.utility.context.BaseApplication
import java.io.BufferedReader
import java.io.InputStreamReader
import logging.Logger
import http.Request
import httpbody.ResponseBody
import mime.CharsetParser

internal class SSEStreamCallback(
    private val logPrefix: String,
    config: Any?,
    private val callback: SseEventListener<*>,
    /**
     * 用于判断当前采集是否完成的lambda
     * 用户拆分采集，可能在两次的段里，完成listen event的拆分处理
     * 入参1：累计获取的数据，包括当前获取的数据
     * 入参2：当前获取的数据
     * 返回值：是否采集完成
     */
    private val completionChecker: (String, String) -> Boolean
) : ExpandCallback<ResponseBody> {

    override fun onAsyncResponse(call: SsHttpCall<*>, response: SsResponse<*>) {
        if (call is SsHttpCall) {
            logi("$logPrefix" + "onAsyncResponse: thread=${Thread.currentThread().name}")
            call.doCollect()
            val onErrorLogPrefix = "$logPrefix" + "onAsyncResponse"
            // The charset defaults to UTF-8 when the body or its mime type is null, but the bytes
            // themselves are read from response.raw.body, not from rsBody.
            val rsBody = response.body() as ResponseBody?
            var charsetName = "UTF-8"
            rsBody?.mimeType()?.let { charsetName = CharsetParser.parseCharset(it) }
            val reader = BufferedReader(
                InputStreamReader(
                    response.raw.body.inputStream(),
                    charsetName
                )
            )
            // The inner try turns any read or checker exception into onError(-3), and the outer
            // finally closes the reader on every path, including after onFinish or handleError.
            try {
                try {
                    // The buffer for a payload that is not yet complete. An empty value means
                    // nothing is pending, and the else-if branches test for exactly that.
                    var cacheLine = ""
                    var exception: NetworkNotAvailabeException? = null
                    var line: String?
                    while (true) {
                        line = reader.readLine()
                        if (line != null) {
                            // Blank lines and "event: message" lines are skipped before the buffer
                            // is checked, so a blank line inside a split payload does not reset
                            // cacheLine.
                            if (line.isEmpty() || line.startsWith("event: message")) {
                                logi("$onErrorLogPrefix: no data event")
                                continue
                            }
                            //step1: 读取以"data: "开头的数据
                            if (line.startsWith("data: ")) {
                                // A new "data: " line replaces the buffer rather than appending to
                                // it, so any unfinished earlier payload is dropped. For example,
                                // "data: {\"a\":" stores "{\"a\":", and the checker gets that
                                // string as both arguments.
                                cacheLine = line.substring(6)
                                if (completionChecker.invoke(cacheLine, cacheLine)) {
                                    logi("$onErrorLogPrefix: stream success")
                                    //当前采集成功，清空缓存，继续读取
                                    cacheLine = ""
                                } else {
                                    logi("$onErrorLogPrefix: split,line=${cacheLine}")
                                }
                            } else if (cacheLine.isNotEmpty()) {
                                //拼接被拆分的数据
                                cacheLine += line
                                // This continues the example. The next line "1}" makes cacheLine
                                // "{\"a\":1}", and the checker receives the whole buffer plus the
                                // raw line "1}".
                                if (completionChecker.invoke(cacheLine, line)) {
                                    logi("$onErrorLogPrefix: append success")
                                    //当前采集成功，清空缓存，继续读取
                                    cacheLine = ""
                                } else {
                                    logi("$onErrorLogPrefix: split again,line=$line")
                                }
                            } else {
                                //结束的判断条件
                                //step2: 非"data: "开头且无缓存数据时，根据网络状态判断是否结束
                                exception = if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()) && !line.contains("Not connected to the network")) {
                                    //认为非网络断开，忽略该行
                                    logi("$onErrorLogPrefix: ???,line=$line")
                                    // A stray line with nothing cached is ignored only while
                                    // NetworkUtils.isNetworkAvailable returns true and the line lacks the
                                    // disconnect text.
                                    continue
                                } else {
                                    logi("$onErrorLogPrefix: no net,line=$line")
                                    //当前没网或外来断开
                                    NetworkNotAvailabeException()
                                }
                                // This line is reached only in the no-network case, because the
                                // other branch continues. The exception is therefore non-null here
                                // and is reported after the loop.
                                break
                            }
                        } else {
                            //readLine()==null, end
                            logi("$onErrorLogPrefix: readLine==null, end, break")
                            break
                        }
                    }
                    logi("$onErrorLogPrefix: onFinish")
                    // A null exception means the loop left through readLine returning null, so a
                    // normal end of stream leads to onFinish.
                    if (exception == null) {
                        callback.onFinish()
                    } else {
                        //读取时传入异常
                        SSENet.handleError(
                            callback,
                            exception,
                            "$logPrefix" + "onFailure",
                            null
                        )
                    }
                } catch (e: Exception) {
                    logi("$onErrorLogPrefix: onError:" + e.message)
                    // -3 is the code sent for failures thrown while reading; the exception message
                    // may be null.
                    callback.onError(-3, e.message)
                }
            } finally {
                logi("$onErrorLogPrefix: bufferedReader.close()")
                reader.close()
            }
        }
    }

    override fun onAsyncPreRequest(request: Request?) {
        logi("$logPrefix" + "onAsyncPreRequest: thread=${Thread.currentThread().name}")
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
        SSENet.handleError(callback, t, "$logPrefix" + "onFailure", null)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: SsResponse<ResponseBody>?) {
        logi("$logPrefix" + "onResponse: thread=${Thread.currentThread().name}")
        // Only the first header whose name contains "logid", ignoring case, is forwarded. With no
        // response or no such header, onLogId is not called.
        response?.raw?.headers?.find {
            it.name.contains("logid", ignoreCase = true)
        }?.value?.let { logid -> callback.onLogId(logid) }
    }

}

/**
 * Every message from this file is logged under the "SSENet" tag.
 */
private fun logi(msg: String) {
    Logger.i("SSENet", msg)
}
