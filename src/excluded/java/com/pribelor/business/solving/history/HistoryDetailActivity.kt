package com.pribelor.business.solving.history

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class HistoryDetailActivity {
    class ActivityCoroutineScope : CoroutineScope {

        /**
         * Each read builds a new SupervisorJob, so separate launches share no common job.
         */
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + SupervisorJob()
    }
}
