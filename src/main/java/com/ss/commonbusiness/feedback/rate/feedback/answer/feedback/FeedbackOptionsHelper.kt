/*
 * Keeps the server's rate options in one shared list and turns them into (id, text) pairs for a
 * given feedback type. fetchItems reloads the list on the IO scheduler when the default locale has
 * changed or the list is empty. On success it replaces the list on the main thread. getOptionPairs
 * reads whatever the list holds when it is called, so it returns nothing until a fetch has
 * completed.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import android.annotation.SuppressLint
import com.welsato.h.ei_rate.proto.PB_EI_RATE
import com.welsato.h.model_irate.proto.MODEL_IRATE.RateOption
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.utils.ThreadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import logging.AppLogger
import monitor.ErrorReporter
import api.response.ResponseChecker

object FeedbackOptionsHelper {
    val options = mutableListOf<RateOption>()
    private var locale: Locale? = null

    @SuppressLint("CheckResult")
    fun fetchItems() {
        val currentLocale = Locale.getDefault()
        // The locale is recorded before the reply arrives. A later call with the same locale
        // therefore refetches only while the list is still empty.
        if (locale != currentLocale || options.isEmpty()) {
            locale = currentLocale
            Pb_I_Service.listRateOptionsRxJava(PB_EI_RATE.ListRateOptionsReq())
                .subscribeOn(ThreadManager.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (ResponseChecker.isSuccess(it.baseResp)) {
                        // Clearing first and then adding on the main thread replaces the whole
                        // list in one step. A null options field leaves it empty.
                        options.clear()
                        options.addAll(it.options ?: emptyList())
                    } else {
                        AppLogger.AppLoggerHolder.e("FeedbackOptionsHelper", "listRateOptions error ${it.baseResp?.error}")
                    }
                }, {
                    AppLogger.AppLoggerHolder.e("FeedbackOptionsHelper", "listRateOptions error", it)
                })
        }
    }

    fun getOptionPairs(type: Int, isChatApp: Boolean): List<Pair<Long, String>> {
        val typeOne = type == 1
        val typeFive = type == 5
        val typeWrongAns = type == 2 || type == 9 || type == 11

        // Every type outside this set gets the not-recommend category; type 3, for example, does.
        val typeNotRecommend = type !in setOf(
            2,
            9,
            11,
            5,
            1,

            14,
            15,
            21,
            22,
            23,
            24,
            25,
            26,
            27,
            28,
            29,
        )

        // Each option is kept according to its category. Type 9 keeps only category 2, type 1
        // keeps only category 8, and type 22 keeps only category 22.
        return options.filter {
            when (it.category) {
                ASPECT_TYPE_ONE -> typeOne
                ASPECT_TYPE_TWO -> typeWrongAns
                ASPECT_TYPE_FIVE -> typeFive
                ASPECT_NOT_RECOMMEND -> typeNotRecommend
                // 特殊类型只展示与 type 相同的 category
                14, 15, in 21..29 -> type == it.category
                else -> false
            }
        }.map {
            Pair(
                if (isChatApp) {
                    it.optionID
                } else {
                    // The id is taken from the digits after the first underscore at or after index
                    // 6. For example, "abcdef_123" finds "_" at 6 and gives 123. With no such
                    // underscore, or with digits that don't parse, optionID is kept and the key is
                    // reported.
                    val key = it.starlingKey ?: ""
                    // 定语化key的后缀是id, 如果key中没有后缀, 应该上报
                    var result = it.optionID
                    val startIndex = key.indexOf("_", 6)
                    if (startIndex > 0) {
                        result = key.substring(startIndex + 1).toLongOrNull() ?: run {
                            ErrorReporter.report("wrong feedback key $key")
                            result
                        }
                    } else {
                        ErrorReporter.report("wrong feedback key $key")
                    }
                    result
                }, it.option ?: ""
            )
        }
    }

    /**
     * These are the server's category values, and the names don't match the numbers:
     * ASPECT_TYPE_FIVE is category 6 yet pairs with type 5.
     */
    private const val ASPECT_NOT_RECOMMEND = 1
    private const val ASPECT_TYPE_TWO = 2
    private const val ASPECT_TYPE_FIVE = 6
    private const val ASPECT_TYPE_ONE = 8
}
