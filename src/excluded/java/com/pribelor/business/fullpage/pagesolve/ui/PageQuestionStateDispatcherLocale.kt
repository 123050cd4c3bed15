/*
 * Returns the feedback report language as display text, read again on every call, so later
 * language changes show up.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import com.ss.android.common.utility.extension.toDisplayText

private object PageQuestionStateDispatcherLocale : () -> String by { FeedbackOptionsHelper.reportLanguage.toDisplayText() }
