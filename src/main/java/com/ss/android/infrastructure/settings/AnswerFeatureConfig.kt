package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

/**
 * Each field is bound to its NameAlias key, and the initializer is its default. enableFlowThrottle is a
 * val, so unlike the rest it cannot be reassigned in code.
 */
class AnswerFeatureConfig {

    /**
     * Zero by default, unlike the other loading durations here.
     */
    @NameAlias("solving_loading_duration")
    var solvingLoadingDuration = 0L

    @NameAlias("enable_ocr_latex_render")
    var enableOcrLatexRender = false

    @NameAlias("upload_task_size")
    var uploadTaskSize = 5

    @NameAlias("enable_gauthgpt_load_answer")
    var enableGptLoadAnswer = true

    @NameAlias("compress_size_kb")
    var compressSizeKb: Int = 300

    @NameAlias("ppl_copilot_max_loading_duration")
    var pplCopilotMaxLoadingDuration = 5000L

    @NameAlias("ppl_loading_timeout")
    var pplLoadingTimeout = 2000L

    /**
     * copilot输入引导气泡首次自动延时展示时间
     * 单位(毫秒)
     */
    @NameAlias("copilot_input_guide_delay_time")
    var copilotInputGuideDelayTime = 30000L

    /**
     * 文科copilot输入引导气泡首次自动延时展示时间
     * 单位(毫秒)
     */
    @NameAlias("copilot_liberal_arts_guide_delay_time")
    var copilotLiberalArtsGuideDelayTime: Long = 600000

    /**
     * PPL Copilot题目补充信息页拍照的最大允许张数
     */
    @NameAlias("ppl_copilot_add_info_max_photo_num")
    var pplCopilotAddInfoMaxPhotoNum = 9

    /**
     * 修复，当 SSE 流通信未发送 DONE 消息而是直接关闭后，无法正常 onFinish 的问题。
     */
    @NameAlias("sse_finish_without_done_fix")
    var sseFinishWithoutDoneFix = true

    /** The loading page's tips, a JSON list of solving cards; until the server sends its own, the page's local tip. */
    @NameAlias("loading_tips")
    var loadingTips = """[{"cardType":"While you wait","description":"Your answer is on its way."}]"""

    /**
     * 修复，有些数据在前端页面无法获取的问题，保证 ppl 与 ppl+ 接口数据顺序与数量保持一致
     */
    @NameAlias("analysis_data_fix")
    var analysisDataFix = true

    /**
     * 是否开启 SSE 时间校验
     */
    @NameAlias("enable_sse_time_checker")
    var enableSseTimeChecker = true

    /**
     * 是否开启对Tab SSE数据的采样
     */
    @NameAlias("enable_flow_throttle")
    val enableFlowThrottle = true

    @NameAlias("check_show_tools_mask_guide")
    var checkShowToolsMaskGuide = true

    @NameAlias("thinking_after_fake_loading_init")
    var thinkingAfterFakeLoadingInit = true

    @NameAlias("enable_ocr_latex_render_v2")
    var enableOcrLatexRenderV2 = true

    /**
     * Pro Tab Markdown解析器功能开关
     */
    @NameAlias("gauth_pro_tab_markdown_soft_break_as_br")
    var proTabMarkdownSoftBreakAsBr = true

    @NameAlias("gauth_pro_tab_markdown_remove_paragraph_space")
    var proTabMarkdownRemoveParagraphSpace = true

    @NameAlias("gauth_pro_tab_markdown_fix_table_format")
    var proTabMarkdownFixTableFormat = true

    @NameAlias("gauth_pro_tab_markdown_br_as_space")
    var proTabMarkdownBrAsSpace = true

    @NameAlias("gauth_pro_tab_markdown_paragraph_as_space")
    var proTabMarkdownParagraphAsSpace = true

    @NameAlias("gauth_pro_tab_markdown_table_as_block")
    var proTabMarkdownTableAsBlock = true
    @NameAlias("gauth_pro_tab_report_snapshot")
    var proTabReportSnapshot = true

    /**
     * The pattern is anchored at the start and case-sensitive. For "The answer is:\n  42", it
     * matches "The answer is:\n  " and leaves "42". The colon, the newline and any trailing
     * whitespace are all optional.
     */
    @NameAlias("answer_prefix_regex")

    var answerPrefixRegex = "^(The answer is|The correct answer is|Here are the answers for the questions)(:\\n|:)?[\\s]*"
    @NameAlias("gauth_pro_tab_enable_fix_inline_period")
    var proTabEnableFixInlinePeriod = true

    @NameAlias("gauth_pro_tab_enable_remove_star")
    var proTabEnableRemoveStar = true

    /**
     * query_v2 接口问题修复
     */
    @NameAlias("query_v2_99_fix")

    var queryV2_99Fix = true
    @NameAlias("check_answer_request_fix")
    var checkAnswerRequestFix = true

    @NameAlias("check_answer_request_fix_all")
    var checkAnswerRequestFixAll = true

    /**
     * 拦截 gem fix 的缓存事件，但是做了 try/catch
     */
    @NameAlias("check_answer_request_fix_2")
    var checkAnswerRequestFix2 = true

    /**
     * ScrollView 包裹 WebView 后，webview 应该重新处理点击事件，用于修复 hybrid web 内无法滚动的问题
     */
    @NameAlias("scroll_view_webview_fix")

    var scrollViewWebviewFix = true

    @NameAlias("enable_guide_rect_check")
    var enableGuideRectCheck = false

    @NameAlias("enable_math_format")
    var enableMathFormat = false

    @NameAlias("enable_new_latex")
    var enableNewLatex = false

    /** Whether a loading state is dropped once its model stage no longer loads. */
    @NameAlias("enable_stage_state_check")
    var enableStageStateCheck = false

    /** Whether the page keeps its Pending state instead of entering it again. */
    @NameAlias("keep_pending_state")
    var keepPendingState = false

    @NameAlias("nested_scroll_enabled")
    var nestedScrollEnabled = false

    @NameAlias("new_solve_enabled")
    var newSolveEnabled = false

    @NameAlias("pro_thinking_enabled")
    var proThinkingEnabled = false

    /** Whether a pending model shows its own loading rather than the default one. */
    @NameAlias("show_loading_when_pending")
    var showLoadingWhenPending = false

    /** Whether answers of types 9 and 11 may be shared. */
    @NameAlias("share_enabled")
    var shareEnabled = false

    val enabled: Boolean get() = keepPendingState

    val solvingEnabled: Boolean get() = newSolveEnabled

    val enableThrottleLatest: Boolean get() = enableFlowThrottle

    val enableLatexOcr: Boolean get() = enableOcrLatexRender

    val isLatexOpen: Boolean get() = enableOcrLatexRender

    val enableLatexStem: Boolean get() = enableOcrLatexRender

    val oneTexEnabled: Boolean get() = enableOcrLatexRenderV2

    val proSnapshotReportEnabled: Boolean get() = proTabReportSnapshot

    val webviewScrollFixEnabled: Boolean get() = scrollViewWebviewFix

    val maxPhotoNum: Int get() = pplCopilotAddInfoMaxPhotoNum

    val uploadPhotoLimit: Int get() = pplCopilotAddInfoMaxPhotoNum

    val solvingDelay: Long get() = copilotInputGuideDelayTime

    val inputGuideDuration: Long get() = copilotInputGuideDelayTime

    val copilotLoadingTimeout: Long get() = pplLoadingTimeout

    val maxImageCount: Int get() = pplCopilotAddInfoMaxPhotoNum

    val maxAttachmentCount: Int get() = pplCopilotAddInfoMaxPhotoNum
}
