/*
 * Takes raw Objects and casts both to PageQuestionMeta, so any other type throws
 * ClassCastException; the result comes from SolveOrderUtil.compareValues on the two getIndex
 * values.
 */
package com.pribelor.business.fullpage.pagesolve.ui;

import java.util.Comparator;

import com.pribelor.business.fullpage.pagesolve.data.PageQuestionMeta;

import app.comparators.SolveOrderUtil;

/**
 * Orders page questions by their index.
 */
public final class PageSolveScoreComparator<T>
implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return SolveOrderUtil.compareValues(((PageQuestionMeta)o).getIndex(),
                ((PageQuestionMeta)o1).getIndex());
    }
}
