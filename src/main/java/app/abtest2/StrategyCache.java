/*
 * Holds JSON strategy objects by string key in a HashMap; LocalStrategyPutTask writes to it.
 */
package app.abtest2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class StrategyCache
{
    public final Map<String, JSONObject> strategies = new HashMap<>();

    public StrategyCache() {}
}
