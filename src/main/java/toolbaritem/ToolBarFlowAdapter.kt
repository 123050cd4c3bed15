package toolbaritem

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.layout.DynamicFlowLayout
import com.pribelor.business.note.NoteUtils
import com.pribelor.business.note.toolbar.NoteTextEditBarViewHolder
import com.renvenia.android.h.intelligence.R

/** Shows the text tools in a flow layout, each in a text tool item view. */
class ToolBarFlowAdapter :
    DynamicFlowLayout.Adapter<NoteUtils.TextEditToolBarType, ToolBarItem, NoteTextEditBarViewHolder>() {
    override fun createHolder(id: NoteUtils.TextEditToolBarType, parent: ConstraintLayout): NoteTextEditBarViewHolder =
        NoteTextEditBarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_note_tool_bar, parent, false))
}
