/*
 * Talks to a sandbox test server in three ways: it pulls stored test cases for replay, uploads a
 * recorded request/response pair, and uploads replay results. Each public method builds a request
 * data object and logs it through gson.j. It then enqueues the matching call on one UploadTestCase
 * instance, which is built on first use. Only pullTestCase reports back to its caller, through a
 * NetCallback; the two uploads just log the outcome. Both uploads share the app details from
 * getContextInfo, while the pull request builds its own with a version the caller chooses.
 */
package com.jalnemex.debug.net

import com.bytedance.retrofit2.d_2
import com.bytedance.retrofit2.f0_2
import com.bytedance.retrofit2.g_2
import com.bytedance.retrofit2.l0_2
import com.bytedance.ttnet.utils.RetrofitUtils
import com.jalnemex.core.TTKOrbu
import com.jalnemex.debug.SandboxTestManager
import com.jalnemex.debug.gson
import com.jalnemex.debug.logD
import com.jalnemex.debug.logE
import com.jalnemex.debug.logW

import iq.b_2
import iq.o_2
import iq.t_2

import qr.e_2

object SandboxTestNetUtil {
    private const val TAG = "SandboxTestNetUtil"

    /**
     * Each method returns a d_2 that the wrappers below enqueue; pullTestCase has defaults for its
     * two extra parameters, so callers pass only the request.
     */
    interface UploadTestCase {
        //pull测试用例
        @t_2("https://sandbox-qa.service.example/sandbox_wrapper_pull_case")
        fun pullTestCase(
            @b_2 pullServerTestCaseRequest: PullServerTestCaseRequest,
            @iq.d_2 extraInfo: Any? = defaultRequestContext,
            @o_2 maxLength: Int = Int.MAX_VALUE
        ): d_2<ServerResponse<ServerTestCaseDataWrap>>

        //上传sandbox数据流，录制
        @t_2("https://sandbox-qa.service.example/sandbox_wrapper_record")
        fun uploadTestCase(@b_2 sandboxRecordData: SandboxRecordData): d_2<ServerResponse<Any>>

        //上传回放结果
        @t_2("https://sandbox-qa.service.example/sandbox_wrapper_record_report")
        fun uploadReplayResult(@b_2 replayResultRequest: TestCaseReplayResultRequest): d_2<ServerResponse<Any>>
    }

    val builder = f0_2.b_2()

    /**
     * Kotlin's lazy builds this on first access and by default synchronizes, so concurrent first
     * calls share one instance and every later request reuses it.
     */
    private val uploadTestCase: UploadTestCase by lazy {
        RetrofitUtils.f(
            UploadTestCase::class.java, "https://sandbox-qa.service.example"
        )
    }

    @JvmField
    val defaultRequestContext = e_2().apply {
        c = 100000L
        d = 100000L
        e = 100000L
    }

    /// 构建当前app信息
    private fun getContextInfo(): AppInfo {
        // Arguments are positional, so their order must match AppInfo's constructor; getAPPInfo()
        // is called once per field rather than cached.
        return AppInfo(
            SandboxTestManager.getAPPInfo().appVersion,
            SandboxTestManager.getAPPInfo().appName,
            SandboxTestManager.getAPPInfo().appID,
            "android",
            TTKOrbu.getOrbuSDKVersion(),
            SandboxTestManager.getAPPInfo().appChannel,
            SandboxTestManager.getAPPInfo().isRegressionTest,
            TTKOrbu.getStoreRegion()
        )
    }

    /**
     * 拉取要回归的测试用例
     * @params callback 测试用例回调
     * @params channel 渠道，目前通过 request_payload 解析接口，所以这个字段可以不传
     * @params dfid 数据流id，目前通过request_payload解析接口，所以这个字段可以不传
     * @params appVersion 指定需要回归用例的app版本，支持获取自己和其他版本
     */
    fun pullTestCase(
        callback: NetCallback<List<ServerTestCase>>,
        channel: String? = null,
        dfid: String? = null,
        appVersion: String = ""
    ) {
        // Asks for page 0 with length 10000 and never requests further pages; the version comes
        // from the caller, not the running app, and ruleHash is always null here, unlike in the
        // upload requests.
        val request = PullServerTestCaseRequest(
            pageInfo = PageInfo(page = 0, length = 10000),
            info = AppInfo(
                appVersion = appVersion,
                appName = SandboxTestManager.getAPPInfo().appName,
                appId = SandboxTestManager.getAPPInfo().appID,
                deviceType = "android",
                clientVersion = "",
            ),
            channel = channel,
            dfid = dfid,
            experimentGroup = TTKOrbu.getExperimentGroup(),
            ruleHash = null
        )
        logD(TAG, "pullTestCase requestData:" + gson.j(request))
        uploadTestCase.pullTestCase(request).enqueue(object :
            g_2<ServerResponse<ServerTestCaseDataWrap>> {
            override fun onResponse(
                call: d_2<ServerResponse<ServerTestCaseDataWrap>>,
                response: l0_2<ServerResponse<ServerTestCaseDataWrap>>
            ) {
                val resultData = response.b
                if (!response.b()) {
                    // On this path onFail gets the code read from response.a.b with no message or
                    // throwable, and response.c() is called before the callback.
                    val code = response.a.b
                    response.c()
                    callback.onFail(code, null, null)
                    logW(TAG, "pullTestCase error:" + resultData)
                } else {
                    // isSuccessful means code == 0, so code 0 calls onSuccess even when data is
                    // null, and then the list passed is null; any other code forwards the server's
                    // code and msg.
                    if (resultData.isSuccessful) {
                        callback.onSuccess(resultData.data?.getInfoList())
                        logD(TAG, "pullTestCase success:" + resultData)
                    } else {
                        callback.onFail(resultData.code, resultData.msg, null)
                        logW(TAG, "pullTestCase error:" + resultData)
                    }
                }
            }

            override fun onFailure(
                call: d_2<ServerResponse<ServerTestCaseDataWrap>>,
                t: Throwable
            ) {
                // Here onFail always gets -1, together with the throwable's message and the
                // throwable itself.
                callback.onFail(-1, t.message, t)
                logE(TAG, "pullTestCase error", t)
            }
        })
    }


    /**
     * 上传回归测试用例结果
     */
    fun uploadReplayResult(
        successReplayData: MutableList<TestCaseReplayData>,
        failReplayData: MutableList<TestCaseReplayData>
    ) {
        // The device ID and the current epoch milliseconds are joined by an underscore, so device
        // "d1" at 1234 ms gives "d1_1234"; two uploads from one device in the same millisecond get
        // the same id.
        val taskID = "${SandboxTestManager.deviceID()}_${System.currentTimeMillis()}"
        // Both lists are sent as given, empty ones included, and no response payload is attached.
        val requestData = TestCaseReplayResultRequest(
            task_id = taskID,
            info = getContextInfo(),
            fail_data = failReplayData,
            success_data = successReplayData,
            responsePayload = null,
            experiment_group = TTKOrbu.getExperimentGroup(),
        )
        logD(TAG, "uploadReplayResult requestData:" + gson.j(requestData))
        uploadTestCase.uploadReplayResult(requestData).enqueue(object :
            g_2<ServerResponse<Any>> {
            override fun onResponse(call: d_2<ServerResponse<Any>>, response: l0_2<ServerResponse<Any>>) {
                // Uploads have no callback, so the outcome is only logged; the try turns any
                // exception thrown while reading the response into a log entry inside this
                // handler.
                try {
                    val resultData = response.b
                    if (!response.b()) {
                        logW(TAG, "uploadReplayResult error:" + resultData)
                    } else {
                        if (resultData.isSuccessful) {
                            logD(TAG, "uploadReplayResult success:" + resultData)
                        } else {
                            logW(TAG, "uploadReplayResult error:" + resultData)
                        }
                    }
                } catch (e: Exception) {
                    logE(TAG, "uploadReplayResult exception", e)
                }
            }

            override fun onFailure(call: d_2<ServerResponse<Any>>, t: Throwable) {
                logE(TAG, "uploadReplayResult error", t)
            }
        })
    }

    /**
     * 上传dfid参数录制数据流
     * @param dfid dfid
     * @param channel 渠道
     * @param payload params数据
     * @param response 请求返回的response,必须要按照要求传
     */
    fun uploadTestCase(dfid: String, channel: String, payload: String, response: SandboxResponse) {
        // Unlike the pull request, this one carries the current rule hash and the full app details
        // from getContextInfo.
        val requestData = SandboxRecordData(
            info = getContextInfo(),
            channel = channel,
            requestPayload = payload,
            responsePayload = response,
            dataflowId = dfid,
            experimentGroup = TTKOrbu.getExperimentGroup(),
            ruleHash = TTKOrbu.getRuleHash()
        )
        logD(TAG, "uploadTestCase requestData:" + gson.j(requestData))
        // Handled the same way as uploadReplayResult: non-zero codes and failures are only logged.
        uploadTestCase.uploadTestCase(requestData).enqueue(object :
            g_2<ServerResponse<Any>> {
            override fun onResponse(call: d_2<ServerResponse<Any>>, response: l0_2<ServerResponse<Any>>) {
                try {
                    val resultData = response.b
                    if (!response.b()) {
                        logW(TAG, "uploadTestCase error:" + resultData)
                    } else {
                        if (resultData.isSuccessful) {
                            logD(TAG, "uploadTestCase success:" + resultData)
                        } else {
                            logW(TAG, "uploadTestCase error:" + resultData)
                        }
                    }
                } catch (e: Exception) {
                    logE(TAG, "uploadTestCase exception", e)
                }
            }

            override fun onFailure(call: d_2<ServerResponse<Any>>, t: Throwable) {
                logE(TAG, "uploadTestCase error", t)
            }
        })
    }

}
