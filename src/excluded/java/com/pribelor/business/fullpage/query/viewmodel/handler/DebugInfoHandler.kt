/*
 * Collects timestamped debug messages and, on an exit-guide action, turns them into styled text
 * lines for a debug dialog. addDebugInfo always writes the message to Logger. It keeps the message
 * in the in-memory list only when ChannelUtils.isBoeChannel is true, and otherwise passes it to
 * logSolvingEventDefault. onResult formats each stored entry as "HH:mm:ss >>> message", bolds the
 * prefix and colours it green, and bolds and colours red every keyword match. It then emits the
 * lines through ShowDebugInfoDialog.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.event3.ShowDebugInfoDialog
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import com.pribelor.common.business.solve.logSolvingEventDefault
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.utils.ChannelUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger

class DebugInfoHandler(
    repo: QueryViewModelContract,
    emit: (UiEvent) -> Unit
) : BaseHandler(repo, emit) {

    /**
     * Entries are epoch milliseconds paired with the message, in insertion order; this class only
     * appends to the list and never removes from it.
     */
    val debugLogs = mutableListOf<Pair<Long, String>>() // timestamp, log

    override fun onResult(action: ViewAction) {
        when(action) {
            is UIAction.ExitGuideAction -> {
                // Only the time of day is shown, so entries from different days can print the same
                // time; the pattern uses the device default locale.
                val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val list = debugLogs.map { (timestamp, log) ->
                    val time = formatter.format(Date(timestamp))
                    // The span end index comes from the prefix length, so a time such as
                    // "14:03:07" gives a 13-character prefix and a span over 0..13.
                    val prefix = "$time >>> "  // 显式声明前缀长度
                    val targetString = "$prefix$log"
                    SpannableStringBuilder(targetString).apply {
                        // 设置前缀加粗 + 颜色
                        setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#0BB34E")),
                            0,
                            prefix.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        // Matching runs on the whole prefixed string, so match ranges are already
                        // builder indices; range.last is inclusive, hence the +1, so "logId" found
                        // at 13 spans 13..18.
                        keywordList.forEach { keywordRegex ->
                            keywordRegex
                                .findAll(targetString) // 直接匹配完整字符串
                                .map { it.range }
                                .forEach { range ->
                                    // 前缀不会干扰关键词匹配
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        range.first,
                                        range.last + 1,
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                    setSpan(
                                        ForegroundColorSpan(Color.parseColor("#E25B50")),
                                        range.first,
                                        range.last + 1,
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                }
                        }
                    }
                }
                // The marker is added after the list has been built, so it appears only in the
                // next dialog, showing where this view ended.
                addDebugInfo("============The position of the last log check===============")
                emit(ShowDebugInfoDialog(list))
            }
            else -> {}
        }
    }

    /**
     * Patterns are plain words compiled on first use and matched case-insensitively anywhere,
     * including inside longer identifiers.
     */
    private val keywordList by lazy {
        listOf(
            Regex("questionID" , RegexOption.IGNORE_CASE),
            Regex("solutionID" , RegexOption.IGNORE_CASE),
            Regex("answerID" , RegexOption.IGNORE_CASE),
            Regex("logId" , RegexOption.IGNORE_CASE),
            Regex("lockStatus" , RegexOption.IGNORE_CASE),
            Regex("modelKey" , RegexOption.IGNORE_CASE),
            Regex("notifyChangeModel" , RegexOption.IGNORE_CASE),
            Regex("change_solution" , RegexOption.IGNORE_CASE),
        )
    }
    fun addDebugInfo(debugInfo: String) {
        safeRun({
            Logger.d("debugInfo", debugInfo)
            // Messages that are not stored here never appear in the dialog.
            if (ChannelUtils.isBoeChannel(BaseApplication.instance)) {
                debugLogs.add(System.currentTimeMillis() to debugInfo)
            } else {
                debugInfo.logSolvingEventDefault()
            }
        }, null)
    }
}
