package kotlinx.android.synthetic.main.community_content_fragment

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.RefreshContainer

// The view properties that the Android Extensions plugin made from the layout community_content_fragment.
val Fragment.appbar_layout: AppBarLayout get() = requireView().findViewById(R.id.appbar_layout)
val Fragment.fragment_banner: FrameLayout get() = requireView().findViewById(R.id.fragment_banner)
val Fragment.refresher: RefreshContainer get() = requireView().findViewById(R.id.refresher)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
