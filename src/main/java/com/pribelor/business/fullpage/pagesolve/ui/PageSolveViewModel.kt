package com.pribelor.business.fullpage.pagesolve.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.pribelor.business.fullpage.pagesolve.data.PageMeta
import com.pribelor.business.fullpage.pagesolve.data.PageQuestionState
import com.pribelor.business.fullpage.pagesolve.data.PageRepoState
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRepository
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRequest
import kotlinx.coroutines.launch

/**
 * The solving page's model: keeps what its collectors take from the page repository. Nothing
 * creates it yet; its page and the page's state (PageSolveUiState) are out (README).
 */
class PageSolveViewModel : ViewModel() {
    companion object {
        private const val TAG = "PageSolveViewModel"

        fun logDebug(message: String) = PageSolveDebugLogger.log(TAG, message, PageSolveLogLevel.DEBUG)
    }

    internal lateinit var pageRepository: PageSolveRepository
    internal var currentPage: PageMeta? = null
    internal var repoState = PageRepoState()
    internal var unlockRequestInFlight = false
    internal val questionStateByQid = LinkedHashMap<String, PageQuestionState>()
    internal val pendingLockIds = HashMap<String, String>()

    fun getPageRepository(): PageSolveRepository = pageRepository

    /** Follows [repository]'s page and state, and starts [request] on it. */
    fun startPageSolve(repository: PageSolveRepository, request: PageSolveRequest) {
        pageRepository = repository
        viewModelScope.launch { collectRepositoryPageMeta() }
        viewModelScope.launch { collectRepositoryPageState() }
        viewModelScope.launch { StartPageSolveCoroutine(this@PageSolveViewModel, request).run() }
    }

    /** The page's state is rebuilt here once PageSolveUiState comes in; until then there is nothing to rebuild. */
    internal fun refreshUiState() = Unit
}
