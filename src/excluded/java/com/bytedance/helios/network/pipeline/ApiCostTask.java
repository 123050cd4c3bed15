/*
 * Runnable that clears the auto-skip flag for one API id and logs that it did so.
 */
package com.bytedance.helios.network.pipeline;

import app.config3.AutoSkipApiConfig;

import com.bytedance.helios.common.utils.HeliosLogger;

public final class ApiCostTask implements Runnable {

    public final int apiId;
    public final AutoSkipApiConfig callback;

    public ApiCostTask(int apiId, AutoSkipApiConfig callback) {
        this.apiId = apiId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int apiId = this.apiId;
        final AutoSkipApiConfig config = this.callback;
        Integer objectKey = apiId;
        // Stores false for this id, boxed as an Integer key, in the shared skip-status map.
        AutoSkipApiManager.apiSkipStatus.put(objectKey, false);
        // The message lambda captures local copies of the id and config, and the string is built
        // only when the logger invokes it.
        HeliosLogger.logLazy("Helios:Network-Invoke",
                () -> "恢复Api: " + apiId + " " + config, 0, null, 12);
    }
}
