package com.ss.android.business.web.page

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The bottom sheet of PopScreenWebActivity: a browser page (tag "single_content", where
 * BrowserActivity.getCurrentFragment looks it up) in a frame of the given height. Closing the
 * sheet closes the activity that opened it.
 */
class PopScreenFragment : BottomSheetDialogFragment() {

    var itemId = -1L
    var browserFragment: BrowserFragment? = null
    var bottomSheetFrame: ViewGroup? = null
    var canGoBack = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments ?: Bundle()
        itemId = args.getLong(KEY_ITEM_ID, -1L)
        val height = args.getDouble(KEY_POP_WINDOW_HEIGHT, -1.0)
        val frame = FrameLayout(inflater.context).apply {
            id = View.generateViewId()
            // A missing height (-1.0) fills the sheet; otherwise it is the height in pixels.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (height > 0) height.toInt() else ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        bottomSheetFrame = frame
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page = childFragmentManager.findFragmentByTag("single_content") as? BrowserFragment
            ?: BrowserFragment().also {
                val args = Bundle(arguments ?: Bundle())
                arguments?.getString(KEY_URL)?.let { url -> args.putString(BrowserFragment.PARAM_URL, url) }
                it.arguments = args
                childFragmentManager.beginTransaction().replace(view.id, it, "single_content").commit()
            }
        browserFragment = page
    }

    fun onCanGoBackChanged(canGoBack: Boolean) {
        this.canGoBack = canGoBack
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    companion object {
        private const val KEY_ITEM_ID = "question_id"
        private const val KEY_POP_WINDOW_HEIGHT = "KEY_POP_WINDOW_HEIGHT"
        private const val KEY_URL = "pop_url"
        private const val KEY_TYPE = "pop_type"

        fun newInstance(itemId: Long, popWindowHeight: Double, url: String? = null, type: Int = 0): PopScreenFragment {
            return PopScreenFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ITEM_ID, itemId)
                    putDouble(KEY_POP_WINDOW_HEIGHT, popWindowHeight)
                    url?.let { putString(KEY_URL, it) }
                    putInt(KEY_TYPE, type)
                }
            }
        }
    }
}
