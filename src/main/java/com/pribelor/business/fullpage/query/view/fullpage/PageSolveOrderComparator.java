/*
 * Comparator that orders PageQuestionMeta values by passing their getIndex results to
 * SolveOrderUtil.compareValues; elements of any other type throw ClassCastException.
 */
package com.pribelor.business.fullpage.query.view.fullpage;

import com.pribelor.business.fullpage.pagesolve.data.PageQuestionMeta;

import app.comparators.SolveOrderUtil;

import java.util.Comparator;

public final class PageSolveOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return SolveOrderUtil.compareValues(((PageQuestionMeta) first).getIndex(), ((PageQuestionMeta) second).getIndex());
    }
}
