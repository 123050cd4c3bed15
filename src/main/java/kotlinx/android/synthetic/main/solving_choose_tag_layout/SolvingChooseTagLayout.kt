package kotlinx.android.synthetic.main.solving_choose_tag_layout

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bytedance.android.ehi.ui.view.GTextView
import com.pribelor.business.solving.widgets.TicketsTeamButton
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// solving_choose_tag_layout.
val Fragment.epoxyRecyclerView: EpoxyRecyclerView get() = requireView().findViewById(R.id.epoxyRecyclerView)
val Fragment.btn_right: GTextView get() = requireView().findViewById(R.id.btn_right)
val Fragment.btn_confirm: TicketsTeamButton get() = requireView().findViewById(R.id.btn_confirm)
