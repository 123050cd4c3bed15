package kotlinx.android.synthetic.main.solving_edit_tag_layout

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bytedance.android.ehi.ui.view.GTextView
import com.pribelor.business.solving.widgets.TicketsTeamButton
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// solving_edit_tag_layout.
val Fragment.epoxyRecyclerView: EpoxyRecyclerView get() = requireView().findViewById(R.id.epoxyRecyclerView)
val Fragment.btn_mark_question: TicketsTeamButton get() = requireView().findViewById(R.id.btn_mark_question)
val Fragment.select_all_panel: View get() = requireView().findViewById(R.id.select_all_panel)
val Fragment.btn_delete_tag: TicketsTeamButton get() = requireView().findViewById(R.id.btn_delete_tag)
val Fragment.btn_manage_icon: AppCompatImageView get() = requireView().findViewById(R.id.btn_manage_icon)
val Fragment.btn_new_tag_icon: AppCompatImageView get() = requireView().findViewById(R.id.btn_new_tag_icon)
val Fragment.btn_done: GTextView get() = requireView().findViewById(R.id.btn_done)
