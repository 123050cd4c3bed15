package core.app.common.feature.photosearch

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.debug.IDebugService
import com.ss.commonbusiness.context.BaseFragment

/** Shows the result of the last photo search's detection, as the debug service keeps it. */
class PhotoSearchLogPage : BaseFragment() {
    override fun fragmentLayoutId(): Int = R.layout.debug_recent_log_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_log).text =
            ClaymoreServiceLoader.loadFirst(IDebugService::class.java).lastAlgorithmResult.orEmpty()
    }
}
