// Stand-in for the service-manager SDK's proxy contract (outside SDK, not served by any registry):
// each "<interface>__ServiceProxy" class names its implementation and creates it.
package com.bytedance.news.common.service.manager;

import java.util.Map;

public interface IServiceProxy<T> {
    /** Puts the interface's class name and its implementation's class name into the map. */
    void collectService(Map<String, String> services);

    /** Creates a new instance of the implementation. */
    T newInstance();
}
