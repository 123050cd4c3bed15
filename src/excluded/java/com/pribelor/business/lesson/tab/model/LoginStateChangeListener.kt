package com.pribelor.business.lesson.tab.model

/**
 * Resets cached tab data and UGC status whenever the login state changes.
 */
internal class LoginStateChangeListener(private val viewModel: LessonTabViewModel) : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") isLoggedIn: Boolean) {
        // In-flight deletes started before this see a different generation and skip their local
        // updates.
        viewModel.requestGeneration.incrementAndGet()
        viewModel.ugcStatusItemsByTab.clear()
        viewModel.requestVersions.clear()
        viewModel.pendingLocateRequest = null
        viewModel.lastCreateKey = null
        // Published after the clears, so observers get the emptied status before the state reset.
        viewModel.publishUgcStatus()
        viewModel.updateState { state -> state.onLoginStateChanged() }
    }
}
