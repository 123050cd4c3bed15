package kotlinx.android.synthetic.main.flutter_history_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.RefreshContainer

// The view properties that the Android Extensions plugin made from the layout flutter_history_fragment.
val Fragment.refresher: RefreshContainer get() = requireView().findViewById(R.id.refresher)
val Fragment.rv_history: RecyclerView get() = requireView().findViewById(R.id.rv_history)
