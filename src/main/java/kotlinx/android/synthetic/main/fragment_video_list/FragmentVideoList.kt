package kotlinx.android.synthetic.main.fragment_video_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// fragment_video_list.
val Fragment.rvVideo: RecyclerView get() = requireView().findViewById(R.id.rvVideo)
