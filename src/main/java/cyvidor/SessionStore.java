/*
 * Mutable holder of a list of keys and a map of attributes, each with a getter and a setter.
 */
package cyvidor;

import java.util.List;
import java.util.Map;

public interface SessionStore {
    List<String> getKeys();

    void setKeys(List<String> keys);

    void setAttributes(Map<String, ? extends Object> attributes);

    Map<String, Object> getAttributes();
}
