package kotlinx.android.synthetic.main.note_details_fragment

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.pribelor.business.note.toolbar.NoteColorBarView
import com.pribelor.business.note.toolbar.NoteTextEditBarView
import com.pribelor.business.note.toolbar.NoteToolBarView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// note_details_fragment.
val Fragment.noteToolBarView: NoteToolBarView get() = requireView().findViewById(R.id.noteToolBarView)
val Fragment.textEditToolBarView: NoteTextEditBarView get() = requireView().findViewById(R.id.textEditToolBarView)
val Fragment.textEditColorToolBarView: NoteColorBarView get() = requireView().findViewById(R.id.textEditColorToolBarView)
val Fragment.highLightColorToolBarView: NoteColorBarView get() = requireView().findViewById(R.id.highLightColorToolBarView)
val Fragment.webviewContainer: FrameLayout get() = requireView().findViewById(R.id.webviewContainer)
val Fragment.layoutError: View? get() = view?.findViewById(R.id.layoutError)
val Fragment.hideKeyboard: View? get() = view?.findViewById(R.id.hideKeyboard)
