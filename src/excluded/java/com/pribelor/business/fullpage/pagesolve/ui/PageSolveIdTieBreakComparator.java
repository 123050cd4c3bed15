/*
 * Orders solution states with the wrapped comparator first and, only when that returns zero, by
 * solution id, so states with equal order values are still told apart.
 */
package com.pribelor.business.fullpage.pagesolve.ui;

import java.util.Comparator;

import com.pribelor.business.fullpage.pagesolve.data.PageSolutionState;

import app.comparators.SolveOrderUtil;

/**
 * Falls back to the solution id, with null treated as empty, when the base comparator ties.
 */
public final class PageSolveIdTieBreakComparator<T>
implements Comparator {
    public final Comparator baseComparator;

    public PageSolveIdTieBreakComparator(PageSolveIdComparator comparator) {
        this.baseComparator = comparator;
    }

    @Override
    public final int compare(Object o, Object o1) {
        int result = this.baseComparator.compare(o, o1);
        if(result == 0) {
            String solutionId = ((PageSolutionState)o).solutionId;
            // A null id is replaced by the empty string before comparing, so a null id and an
            // empty id tie, and compareValues never receives null from either side.
            String first = solutionId == null ? "" : solutionId;
            String otherSolutionId = ((PageSolutionState)o1).solutionId;
            result = SolveOrderUtil.compareValues(first, otherSolutionId != null ? otherSolutionId : "");
        }
        return result;
    }
}
