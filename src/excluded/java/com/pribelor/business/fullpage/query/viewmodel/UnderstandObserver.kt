/*
 * Suspends while collecting the store's understand LiveData as a flow, handing each value to an
 * UnderstandCollector.
 */
package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow

suspend fun observeUnderstand(viewModel: QueryResultViewModel) {
    viewModel.store.understandLiveData.asFlow().collect(UnderstandCollector(viewModel))
}
