package com.zalnovo.lynx.renderkit.internal.selection

/** Script's completion of a clicked built-in action, with the text it applies to. */
internal data class SelectionActionConfig(
    val rendererId: String,
    val requestId: String,
    val actionId: String,
    val systemRole: String,
    val selectedText: String,
)

/** The presenter calls script asks for, posted to the main thread. */
internal class DismissMenuTask(
    private val presenter: AndroidSelectionMenuPresenter,
    private val rendererId: String,
    private val requestId: String,
) : Runnable {
    override fun run() = presenter.dismissMenu(rendererId, requestId)
}

internal class EndInteractionTask(
    private val presenter: AndroidSelectionMenuPresenter,
    private val rendererId: String,
    private val anchorElementId: String,
) : Runnable {
    override fun run() = presenter.endInteraction(rendererId, anchorElementId)
}

internal class CompleteActionTask(
    private val presenter: AndroidSelectionMenuPresenter,
    private val completion: SelectionActionConfig,
) : Runnable {
    override fun run() = presenter.completeAction(completion)
}

internal class DestroyPresenterTask(private val presenter: AndroidSelectionMenuPresenter) : Runnable {
    override fun run() = presenter.destroy()
}
