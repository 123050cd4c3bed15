/*
 * Sorts LanguageItem elements so that entries matching the given code come first, by mapping each
 * match to a flag for SolveOrderUtil.compareFlags.
 */
package com.ss.android.business.language;

import com.ss.android.common.utility.language.LanguageItem;
import com.ss.android.common.utility.language.LanguageSwitchManager;

import app.comparators.SolveOrderUtil;

import java.util.Comparator;

/**
 * Orders items whose code matches {@code languageCode} before the others.
 */
public final class LanguageComparator<T> implements Comparator<T> {
    public final String languageCode;

    public LanguageComparator(String languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public int compare(T o1, T o2) {
        // Both arguments are cast to LanguageItem, so any other element type throws
        // ClassCastException.
        return SolveOrderUtil.compareFlags(
                !LanguageSwitchManager.matchLangCode(((LanguageItem) o1).getLangCode(), languageCode),
                !LanguageSwitchManager.matchLangCode(((LanguageItem) o2).getLangCode(), languageCode));
    }
}
