package app.shared.core.business.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.debug.HistoryMap

/**
 * Lists the recorded network history, newest first: one row per request with its URL and, once
 * answered, its status and log id.
 */
class NetworkHistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.flutter_network_history_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.network_history_list)
        val items = history.values.reversed()
        view.findViewById<View>(R.id.network_history_empty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        items.forEach { item ->
            val row = TextView(requireContext())
            row.text = item.toString()
            list.addView(row)
        }
    }

    companion object {
        /** The recorded requests by id; the oldest drop out past 500. */
        val history = HistoryMap()
    }
}
