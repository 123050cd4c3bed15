package toolbaritem

import com.bytedance.android.ehi.ui.view.layout.DynamicFlowLayout
import com.pribelor.business.note.NoteUtils

/** An item of the note's text tool bar, identified by its text tool. */
interface ToolBarItem : DynamicFlowLayout.Identifiable<NoteUtils.TextEditToolBarType>
