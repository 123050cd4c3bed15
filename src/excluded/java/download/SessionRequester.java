/*
 * Adds opening a session for a URL, method and parameters.
 */
package download;

import java.util.Map;

public interface SessionRequester extends UpdateRequester {
  Session openSession(String url, String method, Map<String, String> params);
}
