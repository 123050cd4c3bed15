package com.pribelor.business.drabetia.rate;

import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.ChatInputMedia;

import java.util.List;

import kotlin.Pair;

import logging.Logger;

/**
 * Language Study Rate 弹窗回调日志
 */
public final class DrabeTiaRateLogger implements ChatInputMedia {

    /**
     * Logs use the tag DrabeTiaRatePresenter, so dialog events appear beside that tag's other
     * entries.
     */
    @Override
    public final void onCloseRate(boolean positive) {
        Logger.INSTANCE.d("DrabeTiaRatePresenter", "rate dialog submit click positive=" + positive);
    }

    /**
     * Feedback results and selected options are ignored. Only show and submit are logged.
     */
    @Override
    public final void onRateResult(
        boolean positive,
        boolean feedbackResult,
        List<Pair<Long, String>> selectedOptions
    ) {
        // no-op
    }

    @Override
    public final void onShowRate(boolean positive) {
        Logger.INSTANCE.d("DrabeTiaRatePresenter", "rate dialog show positive=" + positive);
    }
}
