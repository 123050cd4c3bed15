/*
 * Runs a lesson detail screen whose view holds a chat input, an error view and a Lynx-driven
 * teaching view. onViewCreated wraps those views in a binding, registers a back-press callback,
 * then builds a teaching module and an error module and calls setup on each; onDestroyView
 * releases and clears them. The teaching module reports a flag through its lambda, and while that
 * flag is true the back key goes to Lynx as an event. When the activity is finishing, onPause
 * stores the stay time and ids once as a pending rating record.
 */
package com.pribelor.business.drabetia

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.drabetia.module.DrabeTiaBaseModule
import com.pribelor.business.drabetia.module.DrabeTiaErrorModule
import com.pribelor.business.drabetia.module.DrabeTiaTeachModule
import com.pribelor.business.drabetia.rate.DrabeTiaRateFrequencyController
import com.pribelor.business.drabetia.rate.DrabeTiaRateGate
import com.pribelor.business.drabetia.view.DrabeTiaErrorView
import com.pribelor.business.drabetia.view.DrabeTiaTeachView
import com.pribelor.business.drabetia.viewmodel.DrabeTiaViewModel
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.ui_standard.input.ChatInputView
import com.ss.commonbusiness.context.BaseFragment
import databinding.FragmentDrabeTiaDetailBinding
import json.toJsonSafe
import kotlin.math.max
import logging.Logger
import org.json.JSONObject

class DrabeTiaDetailFragment : BaseFragment() {

    /**
     * Null before onViewCreated and after onDestroyView, so modules are built only while it is
     * set.
     */
    private var binding: FragmentDrabeTiaDetailBinding? = null

    private val viewModel: DrabeTiaViewModel by activityViewModels()

    // region 模块管理
    private val modules: MutableList<DrabeTiaBaseModule> = mutableListOf()
    // endregion

    // region 停留时间统计
    private var enterElapsedMs: Long = 0L
    /**
     * Stops a second pending record from being written if onPause runs again while the activity is
     * finishing.
     */
    private var hasMarkedPending: Boolean = false
    // endregion

    // region 拦截返回键（由 Lynx Teach 面板控制）
    private var backInterceptDisabled: Boolean = false
    // endregion

    private var teachModule: DrabeTiaTeachModule? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing required view fails at once, with its resource name in the message.
        val chatInputView = view.findViewById<ChatInputView>(R.id.chat_input_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.chat_input_container)
            )
        val errorView = view.findViewById<DrabeTiaErrorView>(R.id.language_study_error_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.language_study_error_view)
            )
        val teachView = view.findViewById<DrabeTiaTeachView>(R.id.language_study_frontend)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.language_study_frontend)
            )

        binding = FragmentDrabeTiaDetailBinding(
            view as ConstraintLayout,
            chatInputView,
            errorView,
            teachView,
        )

        // Tied to the view lifecycle, so the callback goes away with the view and a recreated view
        // does not stack duplicates.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding?.let { currentBinding ->
            // 创建模块
            val module = DrabeTiaTeachModule(
                requireContext(),
                currentBinding,
                requireActivity(),
                lynxInitData,
            ) { disabled ->
                if (backInterceptDisabled != disabled) {
                    backInterceptDisabled = disabled
                    Logger.d("DrabeTiaDetailFrag", "updateBackInterceptDisabled disabled=$disabled")
                }
            }
            teachModule = module

            // 将模块添加到列表
            modules.add(module)
            modules.add(DrabeTiaErrorModule(requireContext(), currentBinding, requireActivity()))
        }

        // 调用所有模块的 setup()
        modules.forEach { it.setup() }
    }

    override fun fragmentLayoutId() = R.layout.fragment_language_study_detail

    // region Fragment 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterElapsedMs = SystemClock.elapsedRealtime()
        Logger.d("DrabeTiaDetailFrag", "onCreate enterElapsedMs=$enterElapsedMs")
    }

    override val themeMode: UIThemeMode = UIThemeMode.LIGHT

    override fun onPause() {
        super.onPause()
        // Only a finishing activity counts as leaving; going to the background records nothing.
        if (activity?.isFinishing == true) {
            viewModel.release()
            Logger.d("DrabeTiaDetailFrag", "onPause hasMarkedPending=$hasMarkedPending")
            if (!hasMarkedPending) {
                // Clamped at zero; created at 10000 ms and paused at 25000 ms gives stayMs 15000,
                // measured from onCreate with elapsedRealtime, which also counts device sleep.
                val stayMs = max(0L, SystemClock.elapsedRealtime() - enterElapsedMs)
                val lessonId = viewModel.lessonIdText
                val courseId = viewModel.courseIdText
                val sessionId = viewModel.pageUrl
                val courseSource = viewModel.sessionIdText
                Logger.d(
                    "DrabeTiaDetailFrag",
                    "onPause record stayMs=$stayMs lessonId=$lessonId courseId=$courseId sessionId=$sessionId courseSource=$courseSource"
                )
                // 记录详情页停留，等待评分弹窗判断
                val rateController = DrabeTiaRateGate.rateConfig
                // Overwrites any earlier pending value on the shared rate config, so the latest
                // finished visit wins.
                rateController.pendingShow = DrabeTiaRateFrequencyController.Pending(
                    stayMs,
                    courseId,
                    lessonId,
                    sessionId,
                    courseSource,
                )
                rateController.logger(
                    "recordDetailStay stayMs=$stayMs lessonId=$lessonId courseId=$courseId sessionId=$sessionId courseSource=$courseSource minStayMs=${rateController.minStayMsProvider()}"
                )
                hasMarkedPending = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 调用所有模块的 release()
        modules.forEach { it.release() }
        // Clearing the list keeps a recreated view from running setup or release on old modules,
        // and the flag reset below stops stale Lynx state from catching back presses.
        modules.clear()
        teachModule = null
        backInterceptDisabled = false
        binding = null
    }
    // endregion

    // region 初始化数据处理
    companion object {
        /**
         * Turns nested Bundles into maps and iterables, object arrays and the listed primitive
         * arrays into lists, recursively; for example {ids: IntArray[1, 2], sub: Bundle{a: "x"}}
         * becomes {ids: [1, 2], sub: {a: "x"}}. Short, byte and char arrays pass through
         * unchanged.
         */
        @JvmStatic
        fun normalizeBundleValue(value: Any?): Any? = when (value) {
            is Bundle -> value.keySet().associateWith { normalizeBundleValue(value.get(it)) }
            is Array<*> -> value.map { normalizeBundleValue(it) }
            is Iterable<*> -> value.map { normalizeBundleValue(it) }
            is IntArray -> value.toList()
            is LongArray -> value.toList()
            is FloatArray -> value.toList()
            is DoubleArray -> value.toList()
            is BooleanArray -> value.toList()
            else -> value
        }
    }

    /**
     * 构建注入Lynx的初始化数据
     */
    private val lynxInitData: String by lazy {
        // If the host is not a DrabeTiaDetailActivity, all three ids become empty strings, while
        // the extras for fragmentArgs still come from whichever activity hosts it.
        val detailActivity = requireActivity() as? DrabeTiaDetailActivity

        viewModel.lessonIdText = detailActivity?.intent?.extras?.getString("lesson_id") ?: ""
        viewModel.courseIdText = detailActivity?.intent?.extras?.getString("course_id") ?: ""
        viewModel.sessionIdText = detailActivity?.intent?.extras?.getString("course_source") ?: ""

        val initData = emptyMap<String, Any>()
        val fragmentArgs = requireActivity().intent.extras?.let { bundle ->
            bundle.keySet().associateWith { key -> normalizeBundleValue(bundle.get(key)) }
        } ?: emptyMap()

        val lynxData = LynxData(initData, fragmentArgs)
        val lynxDataJson = lynxData.toJsonSafe()

        Logger.d("DrabeTiaDetailFrag", "buildDrabeTiaLynxInitData lynxData=$lynxDataJson")
        lynxDataJson
    }
    // endregion

    // region 拦截返回键（由 Lynx Teach 面板控制）
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // While the flag is true the press is consumed and Lynx gets {"onBack": {}}, with nothing
        // sent if teachModule is null.
        override fun handleOnBackPressed() {
            if (backInterceptDisabled) {
                Logger.d("DrabeTiaDetailFrag", "handleOnBackPressed intercepted by Lynx jsb")

                // 通知 teachModule，由 Lynx 处理返回
                teachModule?.let {
                    val responseJson = JSONObject()
                    responseJson.put("onBack", JSONObject())
                    Logger.d("DrabeTiaTeachModule", "notifyBackPressedWhenIntercepted responseJson=$responseJson")
                    it.dispatchLynxEvent(responseJson)
                }
            } else {
                // Turning itself off first lets the dispatcher pass the press on to the next
                // callback or the activity default instead of re-entering this handler without
                // end; it is turned back on to see later presses.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
    // endregion
}
