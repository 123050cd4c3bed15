package com.pribelor.business.fullpage.pagesolve.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.pribelor.business.fullpage.pagesolve.data.PageMeta
import com.pribelor.business.fullpage.pagesolve.data.PageQuestionMeta
import com.pribelor.business.fullpage.pagesolve.data.PageQuestionState
import com.pribelor.business.fullpage.pagesolve.data.PageRepoPhase
import com.pribelor.business.fullpage.pagesolve.data.PageRepoState
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRepository
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRepositoryFactory
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRequest
import com.pribelor.business.fullpage.pagesolve.data.PageSolveSessionManager
import com.pribelor.business.fullpage.pagesolve.data.PageSolveStateHolder
import com.pribelor.business.fullpage.pagesolve.data.QuestionPhase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The solving page's model: follows the page repository (the session the full-page service started
 * for the requester, or one of its own) and turns its page state and question states into the
 * phases the page shows.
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
    private val questionCollectJobs = HashMap<String, Pair<PageSolveStateHolder, Job>>()

    /** The page's phase, and each question's in page order. */
    val pagePhase = MutableStateFlow(PageSolveUiPhase.EMPTY)
    val questionPhases = MutableStateFlow<Map<String, PageQuestionUiPhase>>(emptyMap())

    fun getPageRepository(): PageSolveRepository = pageRepository

    /**
     * Takes over the session started for [requesterId]; without one, starts [request] (a history
     * page by its id) on a repository of its own. With neither, the page only waits.
     */
    fun startPageSolve(requesterId: String?, request: PageSolveRequest?) {
        val session = requesterId?.let { PageSolveSessionManager.sessions[it] }
        pageRepository = session?.repository ?: PageSolveRepositoryFactory.create(viewModelScope)
        logDebug("start requesterId=$requesterId, hasSession=${session != null}, hasRequest=${request != null}")
        viewModelScope.launch { collectRepositoryPageMeta() }
        viewModelScope.launch { collectRepositoryPageState() }
        viewModelScope.launch {
            // A question gone from the page drops its state; a new repository for a qid (a new
            // solve of the page) is followed in place of the old one.
            pageRepository.getQuestionReposFlow().collect { repositories ->
                for (qid in questionCollectJobs.keys - repositories.keys) {
                    questionCollectJobs.remove(qid)?.second?.cancel()
                    questionStateByQid.remove(qid)
                    pendingLockIds.remove(qid)
                }
                repositories.forEach { (qid, repository) ->
                    if (questionCollectJobs[qid]?.first !== repository) {
                        val job = viewModelScope.launch { collectQuestionStates(qid, repository) }
                        questionCollectJobs.put(qid, repository to job)?.second?.cancel()
                    }
                }
                refreshUiState()
            }
        }
        if (session == null && request != null) {
            viewModelScope.launch { StartPageSolveCoroutine(this@PageSolveViewModel, request).run() }
        }
    }

    internal fun refreshUiState() {
        pagePhase.value = when (repoState.phase) {
            PageRepoPhase.IDLE -> PageSolveUiPhase.EMPTY
            PageRepoPhase.REQUESTING -> PageSolveUiPhase.REQUESTING
            PageRepoPhase.STREAMING -> PageSolveUiPhase.STREAMING
            PageRepoPhase.DONE -> PageSolveUiPhase.DONE
            PageRepoPhase.ERROR -> PageSolveUiPhase.ERROR
        }
        val questions = currentPage?.questions.orEmpty().sortedWith(PageSolveScoreComparator<PageQuestionMeta>())
        questionPhases.value = questions.associate { meta ->
            val state = questionStateByQid[meta.qid]
            meta.qid to when (state?.derivePhase()) {
                null, QuestionPhase.IDLE -> PageQuestionUiPhase.INIT
                QuestionPhase.LOADING -> PageQuestionUiPhase.LOADING
                QuestionPhase.STREAMING -> PageQuestionUiPhase.STREAMING
                QuestionPhase.DONE ->
                    if (state.getActiveSolution()?.locked == true) PageQuestionUiPhase.LOCKED else PageQuestionUiPhase.COMPLETED
                QuestionPhase.ERROR -> PageQuestionUiPhase.ERROR
                QuestionPhase.MODEL_SWITCHING -> PageQuestionUiPhase.MODEL_SWITCHING
            }
        }
    }
}
