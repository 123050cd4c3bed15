// Stand-in for the share SDK's network client interface (the share SDK is not served): how the SDK
// would fetch and post its share data through the app's network stack.
package network;

import org.json.JSONObject;

public interface NetworkClient {
    void getHost();

    void prepare();

    String get(String url);

    String postJson(String url, JSONObject jsonObject);
}
