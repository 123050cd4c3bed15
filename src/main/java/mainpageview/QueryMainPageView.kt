package mainpageview

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import binding.RecyclerBinding
import com.quanotec.business.query.mainpage.uilayer.view.QueryMainPageViewRVAdapter
import com.ss.commonbusiness.context.mvi.MVIView
import ui.question.UIState

/** Shows the query main page's rows (title, input bar, preset questions, bottom space) in one list. */
class QueryMainPageView(
    val binding: RecyclerBinding,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager,
) : MVIView<UIState>(fragmentManager, reduce) {

    private val adapter = QueryMainPageViewRVAdapter(reduce)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    override fun render(state: UIState) {
        adapter.submitList(listOf(state.header, state.input, state.presentQuestions, state.safeBottom))
    }

    override fun handleEffect(effect: UiEvent) {}

    override val rootView: View
        get() = binding.root
}
