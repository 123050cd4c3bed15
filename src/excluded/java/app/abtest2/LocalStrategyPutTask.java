/*
 * Runnable that stores its JSON params in AbTestLayerReporter.strategyCache under the fixed key
 * local_strategy.
 */
package app.abtest2;

import org.json.JSONObject;

public final class LocalStrategyPutTask implements Runnable {

    public final String strategyKey;
    public final JSONObject strategyParams;

    public LocalStrategyPutTask(JSONObject strategyParams) {
        this.strategyKey = "local_strategy";
        this.strategyParams = strategyParams;
    }

    @Override
    public final void run() {
        if (AbTestLayerReporter.strategyCache != null) {
            // Each run replaces any earlier entry under the same key, so the cache keeps only the
            // latest report.
            AbTestLayerReporter.strategyCache.strategies.put(strategyKey, strategyParams);
        }
    }
}
