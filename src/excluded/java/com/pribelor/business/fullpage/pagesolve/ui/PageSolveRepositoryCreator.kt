/*
 * Function object that builds the page repository for a given coroutine scope by delegating to the
 * factory, so it fits where a scope-to-repository function is expected.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageSolveRepository2
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRepositoryFactory
import kotlinx.coroutines.CoroutineScope

internal object PageSolveRepositoryCreator : (CoroutineScope) -> PageSolveRepository2 {
    override fun invoke(scope: CoroutineScope): PageSolveRepository2 =
        PageSolveRepositoryFactory.create(scope)
}
