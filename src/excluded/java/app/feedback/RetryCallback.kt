package app.feedback

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback

/**
 * index is the attempt number. submitFeedback starts it at 1.
 */
internal class RetryCallback : RpcCallback<Any?> {
        private val successCallback: Runnable?
        private val failCallback: Runnable?
        private val params: MutableMap<String?, String?>?
        private val canRetry: Boolean
        private val index: Int

        constructor(
            index: Int, successCallback: Runnable?, failCallback: Runnable?, params: MutableMap<String?, String?>?, canRetry: Boolean
        ) {
            this.successCallback = successCallback
            this.failCallback = failCallback
            this.params = params
            this.canRetry = canRetry
            this.index = index
        }

        // Resends while retrying is allowed and the attempt index is at most 3
        override fun onError(error: RpcException) {
            // Starting at 1, retries are sent from attempts 1, 2 and 3. Attempt 4 failing runs
            // failCallback, so there are at most 4 requests. When canRetry is false, the first
            // failure runs failCallback.
            if (canRetry && this.index <= 3) {
                // sendWithRetry takes failCallback before successCallback, the reverse of this
                // constructor's order. Retries always pass canRetry as true.
                FeedbackReporter.sendWithRetry(
                    (this.index + 1), this.failCallback, this.successCallback, this.params, true
                )
            } else {
                if (this.failCallback != null) {
                    this.failCallback.run()
                }
            }
        }

        /**
         * The result map is ignored. Only successCallback runs.
         */
        override fun onSuccess(result: Any?) {
            if (this.successCallback != null) {
                this.successCallback.run()
            }
        }
}
