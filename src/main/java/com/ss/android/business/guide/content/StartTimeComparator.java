/*
 * Orders CommonContentStage items by their appear delay using SolveOrderUtil.compareValues; an
 * element of any other type fails the cast.
 */
package com.ss.android.business.guide.content;

import java.util.Comparator;

import app.comparators.SolveOrderUtil;

public final class StartTimeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return SolveOrderUtil.compareValues(((NewUserSolnoNorStage.CommonContentStage) first).getAppearDelayMs(), ((NewUserSolnoNorStage.CommonContentStage) second).getAppearDelayMs());
    }
}
