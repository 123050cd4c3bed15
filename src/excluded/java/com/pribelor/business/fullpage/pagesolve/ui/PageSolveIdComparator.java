package com.pribelor.business.fullpage.pagesolve.ui;

import java.util.Comparator;

import com.pribelor.business.fullpage.pagesolve.data.PageSolutionState;

import app.comparators.SolveOrderUtil;

/**
 * Orders solution states by the order value of their key.
 */
public final class PageSolveIdComparator<T>
implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        // Only key.order is compared. Equal orders return 0, and PageSolveIdTieBreakComparator
        // resolves those ties by solution id.
        return SolveOrderUtil.compareValues(((PageSolutionState)o).key.order,
                ((PageSolutionState)o1).key.order);
    }
}
