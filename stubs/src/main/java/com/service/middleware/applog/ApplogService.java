// Stand-in for the AppLog SDK's service interface (outside SDK, not served): SettingsManager hands it
// a callback that adds the settings' ab sdk version to each event header. Nothing implements it here,
// so ServiceManager finds none and no header callback is registered.
package com.service.middleware.applog;

import callback.HeaderCallback;

public interface ApplogService {
    void registerHeaderCustomCallback(HeaderCallback callback);
}
