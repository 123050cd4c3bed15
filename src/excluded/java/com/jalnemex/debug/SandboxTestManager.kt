/*
 * Records SDK requests along with their response status and uploads them as test cases. Later it
 * replays pulled cases through the SDK's registered interceptors and reports which ones passed.
 * All settings are read once in the initializer, which also registers a native network callback.
 * That callback wraps each native event as a NETWORK request and feeds it into onCall, the same
 * filter-and-upload path used for other channels. mockVerify produces MockResult values, and
 * uploadTestResult later splits them into passed and failed lists.
 */
package com.jalnemex.debug

import android.content.Context
import android.content.Intent
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.init.TTKNativeNetworkManager
import com.jalnemex.core.mob.ITTKNativeCallback
import com.jalnemex.debug.net.NetCallback
import com.jalnemex.debug.net.PerformanceData
import com.jalnemex.debug.net.SandboxResponse
import com.jalnemex.debug.net.SandboxTestNetUtil
import com.jalnemex.debug.net.ServerTestCase
import com.jalnemex.debug.net.TestCaseReplayData
import com.jalnemex.debug.serializer.SerializeManager
import com.jalnemex.debug.ui.AlertManager
import com.jalnemex.debug.ui.EntryActivity
import com.jalnemex.debug.ui.MockActivity
import com.jalnemex.debug.ui.RecordReplayActivity
import fh0.f_2
import java.util.Objects
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuInterceptor
import ttp.orbu.sdk.ITTPOrbuNetworkRequestPayload
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuRequestPayload
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.TTPOrbuSdk

object SandboxTestManager {

    // 接入方信息
    private val appInfo: APPInfo

    // 是否启用采集上报
    private val enableCollect: Boolean

    // 需要采集上报的 channel
    private val collectChannels: List<String>?

    // 是否启用请求打印日志
    private val enableLog: Boolean

    private val deviceID: String

    // native 网络请求回调，转成 NETWORK 请求后上报 ->
    private val nativeNetworkCallback = object : ITTKNativeCallback {
        // Headers arrive as one newline-separated string and are parsed by
        // parseHeaderMapFromNativeString each time headers() is called, not once up front.
        override fun onNativeNetworkEvent(
            method: String,
            url: String,
            headers: String?,
            body: String?,
            dfid: String?,
            status: Int,
            interceptCost: Int,
            isHardBlockMode: Boolean,
            isBlocked: Boolean
        ) {

            // Metadata carries the dataflow id only when the native side supplied one; otherwise
            // the map is empty.
            val metadata = if (dfid == null) {
                mutableMapOf()
            } else {
                mapOf("x-tt-dataflow-id" to dfid)
            }

            val request = object : ITTPOrbuRequest<ITTPOrbuNetworkRequestPayload> {
                override fun channel(): Channel {
                    return Channel.NETWORK
                }

                override fun payload(): ITTPOrbuNetworkRequestPayload {
                    return object : ITTPOrbuNetworkRequestPayload {
                        override fun data(): ByteArray? {
                            return body?.toByteArray()
                        }

                        override fun headers(): Map<String, List<String>>? {
                            return parseHeaderMapFromNativeString(headers)
                        }

                        override fun method(): String {
                            return method
                        }

                        override fun url(): String {
                            return url
                        }
                    }
                }

                override fun description(): String? {
                    return null
                }

                override fun metadata(): Map<String, String> {
                    return metadata
                }
            }

            // A negative status, e.g. -1, yields a null response, so onCall returns without
            // uploading. AlertManager still receives the raw status.
            val response = if (status < 0) null else TTPOrbuResponse.Builder().statusCode(status).build()
            onCall(request, response)
            AlertManager.onNativeNetworkEvent(method, url, dfid, status, isHardBlockMode, isBlocked)
        }
    }

    /**
     * The callback is registered only after every config field is assigned, so any event reaching
     * onCall sees populated settings.
     */
    init {
        // The config is looked up by interface through f_2.a_2.a.a. Each setting is read once here
        // and stays fixed for the object's lifetime, since all are vals.
        val config = f_2.a_2.a.a(ISandboxDebugConfig::class.java)
        appInfo = config.appInfo()
        enableCollect = config.enableCollect()
        collectChannels = config.collectChannels()
        enableLog = config.enableLog()
        deviceID = config.deviceID()
        AlertManager.setAlertConfig(config.alertDialogConfig())
        AlertManager.setDfidBlockConfig(config.dfidBlockConfig())
        TTKNativeNetworkManager.setTTKNativeCallback(nativeNetworkCallback)
        TTKOrbu.setDebug(true)
        Objects.toString(appInfo)
    }

    fun deviceID(): String {
        return deviceID
    }

    fun enableCollect(): Boolean {
        return enableCollect
    }

    fun enableLog(): Boolean {
        return enableLog
    }

    fun getAPPInfo(): APPInfo {
        return appInfo
    }

    /**
     * Checks run in order, and only a request that passes all of them and has a non-null response
     * is uploaded. Any Throwable, including one from serialization or upload, is printed and
     * swallowed, so callers are never interrupted.
     */
    fun onCall(request: ITTPOrbuRequest<out ITTPOrbuRequestPayload>, response: TTPOrbuResponse?) {
        try {
            if (!enableCollect) {
                return
            }
            // A null collectChannels list means no channel is collected. Matching uses the
            // channel's string form.
            if (collectChannels?.contains(request.channel().toString()) != true) {
                return
            }

            // Requests whose metadata has the isTestCase key are never uploaded, so they are not
            // recorded again as new cases.
            if (request.metadata().containsKey("isTestCase")) {
                logD("SandboxHookManager", "this is a test case, no need to report")
                return
            }

            // 获取 dfid
            val dfid = getHexDfid(request)
            // The literal string "null" is rejected, the same as a missing or blank id.
            if (dfid.isNullOrBlank() || dfid == "null") {
                return
            }

            if (request.channel() == Channel.NETWORK) {
                // 过滤出第三方网络请求 ->
                val intDFID = getIntDfid(request) ?: return
                // Only ids strictly between 0x28000000 and 0x280FFFFF pass, and 0x280000FF is
                // excluded. For example, 0x28000001 passes, while 0x28000000 itself and 0x280000FF
                // are skipped.
                if (intDFID <= 0x28000000 || intDFID >= 0x280FFFFF || intDFID == 0x280000FF) {
                    logD("SandboxHookManager", "dfid[$dfid] is not in 3P Network range, skip~")
                    return
                }

                // 请求过滤 ->
                val url = (request.payload() as? ITTPOrbuNetworkRequestPayload)?.url()
                if (url?.startsWith("https://qa-server.example") == true) {
                    // 沙盒连接不能被检测到，避免子循环 ->
                    logD("SandboxHookManager", "this is a debug net request , skip~")
                    return
                }
            }

            // 序列化 ->
            val serializeResult = SerializeManager.serialize(request)
            // The null-response check comes after serialization, so an unsupported request is
            // logged as unsupported even when no response exists.
            if (serializeResult == null) {
                logW("SandboxHookManager", "unsupported request : $request")
                return
            }
            if (response == null) {
                logW("SandboxHookManager", "response is null")
                return
            }
            // The channel is sent as its string name, which matches what mockVerify later parses
            // back with Channel.valueOf.
            SandboxTestNetUtil.uploadTestCase(
                dfid,
                request.channel().toString(),
                serializeResult,
                SandboxResponse(
                    response.statusCode,
                    response.description
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun goToEntryActivity(context: Context) {
        context.startActivity(
            Intent(context, EntryActivity::class.java)
        )
    }

    fun goToTestCaseActivity(context: Context) {
        context.startActivity(
            Intent(context, RecordReplayActivity::class.java)
        )
    }

    fun goToMockActivity(context: Context) {
        context.startActivity(
            Intent(context, MockActivity::class.java)
        )
    }

    /**
     * Code 0 means the replayed status matched the recording, and any other value is a failure.
     * costTime keeps its default of -1 on every path where no timing was taken.
     */
    data class MockResult(val code: Int, val message: String?, val realResponse: SandboxResponse?, val costTime: Float? = -1f)

    /**
     * 用拦截器回放测试用例，并和录制的状态码比对
     */
    fun mockVerify(testCase: ServerTestCase): MockResult {
        /**
         * Each failure path returns code -1 with a message instead of throwing. The outer catch
         * covers exceptions thrown by interceptors or deserialization.
         */
        return try {
            val channel = try {
                Channel.valueOf(testCase.channel)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return MockResult(-1, "channel parse fail , channel:${testCase.channel}", null)

            val request = SerializeManager.deserialize(testCase.requestPayload, channel)
                ?: return MockResult(-1, "request parse fail , request:${testCase.requestPayload}", null)

            // Interceptors are fetched for the decoded request's channel. If the value is not a
            // list, the safe cast yields null and the "interceptors is null" result.
            val interceptors = TTPOrbuSdk.interceptorsMap()[request.channel()] as? List<ITTPOrbuInterceptor>
            if (interceptors.isNullOrEmpty()) {
                return MockResult(-1, "interceptors is null", null)
            }
            val start = System.nanoTime()
            var tmpResponse: TTPOrbuResponse? = null
            // tmpResponse is overwritten on each pass, so only the last interceptor's result is
            // compared.
            for (interceptor in interceptors) {
                tmpResponse = interceptor.shouldInterceptRequest(request)
                tmpResponse?.statusCode
            }
            // Dividing nanoseconds by 1E6 gives milliseconds as a Float, e.g. 2,500,000 ns becomes
            // 2.5.
            val cost = (System.nanoTime() - start) / 1E6f
            return if (tmpResponse == null) {
                MockResult(-1, "sandbox response is null", null)
            } else {
                val response = SandboxResponse(tmpResponse.statusCode, tmpResponse.description)
                // Only status codes are compared; the description is carried along but not
                // checked.
                if (response.statusCode == testCase.responsePayload.statusCode) {
                    MockResult(0, "", response, cost)
                } else {
                    logE("replayFailed", "dfid:${testCase.dataflowId} payload:${testCase.requestPayload}  except:${testCase.responsePayload.statusCode} replayResult:${response.statusCode}")
                    MockResult(-1, "response not matched", response, cost)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MockResult(-1, "inner error:${e.message}", null, -1f)
        }
    }

    /**
     * Expects newline-separated lines of the form "Name: value". A name that appears more than
     * once collects all its values in order, so "Accept: a\nAccept: b" gives {Accept=[a, b]}. A
     * line that does not split into exactly two parts on ": ", such as "A: b: c", is dropped.
     */
    fun parseHeaderMapFromNativeString(headerString: String?): Map<String, List<String>>? {
        if (headerString == null) {
            return null
        }
        val headers = mutableMapOf<String, ArrayList<String>>()
        headerString.split("\n").toList().forEach { v ->
            val header = v.split(": ")
            if (header.size == 2) {
                val headerList = headers.getOrPut(header[0]) {
                    arrayListOf()
                }
                headerList.add(header[1])
                headers[header[0]] = headerList
            }
        }
        return headers
    }

    /**
     * The null channel or dfid and the appVersion are forwarded unchanged for SandboxTestNetUtil
     * to interpret.
     */
    fun pullTestCase(callback: NetCallback<List<ServerTestCase>>, channel: String? = null, dfid: String? = null, appVersion: String = "") {
        SandboxTestNetUtil.pullTestCase(callback, channel, dfid, appVersion)
    }

    /**
     * Cases without a realResponse, such as parse or interceptor failures, or cases never
     * replayed, are left out. The rest are split by code 0 into pass and fail, with a costTime of
     * -1 when absent.
     */
    fun uploadTestResult(testCaseData: List<RecordReplayActivity.TestCaseData>) {
        val passData = arrayListOf<TestCaseReplayData>()
        val failData = arrayListOf<TestCaseReplayData>()

        testCaseData.forEach { testCase ->
            if (testCase.testResult?.realResponse != null) {
                val replayData = TestCaseReplayData(
                    testCase.serverTestCase.id, testCase.testResult?.realResponse!!, PerformanceData(testCase.testResult?.costTime ?: -1f), null
                )
                if (testCase.testResult?.code == 0) {
                    passData.add(replayData)
                } else {
                    failData.add(replayData)
                }
            }
        }
        // No network call is made when no case qualifies.
        if (passData.isEmpty() && failData.isEmpty()) {
            logD("uploadTestResult", "no result need upload")
            return
        }
        SandboxTestNetUtil.uploadReplayResult(passData, failData)

    }

}
