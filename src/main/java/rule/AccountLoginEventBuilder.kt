package rule

import com.bytedance.ixnevik.pdp.api.CheckMode
import pdp.request.PDPResult

object AccountLoginEventBuilder {
    /** Told when a decision's rule check of one mode starts, on its context, and how it ended. */
    interface AbTestSetting {
        fun onCheckStart(mode: CheckMode, context: Map<String, Any>)

        fun onCheckEnd(mode: CheckMode, result: PDPResult)
    }
}
