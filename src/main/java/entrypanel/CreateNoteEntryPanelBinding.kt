package entrypanel

import android.content.Context
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import noteaction.CreateNoteAction

/** The create-note panel's sheet: a column the entries are added to, and where their clicks go. */
class CreateNoteEntryPanelBinding(context: Context, val reduce: (CreateNoteAction) -> Unit) {
    val binding = Column(context)

    class Column(context: Context) : ViewBinding {
        private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        override fun getRoot(): LinearLayout = column
    }
}
