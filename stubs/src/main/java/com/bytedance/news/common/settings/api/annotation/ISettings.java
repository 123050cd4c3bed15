// Stand-in for the settings SDK's ISettings (outside SDK, not served by any registry): the
// interface of a remote settings class, whose generated implementation keeps the values of each
// settings snapshot it is handed.
package com.bytedance.news.common.settings.api.annotation;

import abtest.AbConfigSnapshot;

public interface ISettings {
    void updateSettings(AbConfigSnapshot snapshot);
}
