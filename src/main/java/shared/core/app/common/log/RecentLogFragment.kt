package shared.core.app.common.log

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseFragment

/** Shows the log text handed in under the "log" argument. */
class RecentLogFragment : BaseFragment() {
    override fun fragmentLayoutId(): Int = R.layout.debug_recent_log_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_log).text = arguments?.getString("log").orEmpty()
    }
}
