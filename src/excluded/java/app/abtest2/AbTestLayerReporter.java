/*
 * Builds a JSON report for one client experiment layer and passes it, wrapped in a
 * LocalStrategyPutTask, to u_2.a; the static StrategyCache here is where that task stores it.
 */
package app.abtest2;

import com.bytedance.dataplatform.u_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AbTestLayerReporter
{
    public static final StrategyCache strategyCache = new StrategyCache();

    public static void reportClientLayer(Integer layerNumber, String layerId)
    {
        JSONObject params = new JSONObject();
        try
        {
            params.put("params_for_special", "abtest_ab_sdk");
            JSONObject clientLayerInfo = new JSONObject();
            // For layerId "L1" and layerNumber 3 this gives
            // {"params_for_special":"abtest_ab_sdk","client_layer_info":{"L1":3}}.
            clientLayerInfo.put(layerId, layerNumber);
            params.put("client_layer_info", clientLayerInfo);
        } catch (JSONException e)
        {
            // A JSONException only prints its trace, and the params built so far are still passed
            // on.
            e.printStackTrace();
        }
        u_2.a(new LocalStrategyPutTask(params));
    }
}
