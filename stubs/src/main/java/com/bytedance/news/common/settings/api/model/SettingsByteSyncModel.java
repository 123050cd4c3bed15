// Stand-in for the settings SDK's byte-sync push model (outside SDK, not served): the task that a
// pushed settings change names, sent along with the next settings request.
package com.bytedance.news.common.settings.api.model;

public final class SettingsByteSyncModel {
    public String taskId;
    public String taskData;
}
