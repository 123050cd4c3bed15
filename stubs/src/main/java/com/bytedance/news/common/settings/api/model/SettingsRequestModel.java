// Stand-in for the settings SDK's request model (outside SDK, not served): the extra URL parameters
// of a settings request and whether the answer should carry context info.
package com.bytedance.news.common.settings.api.model;

public final class SettingsRequestModel {
    public String urlParams;
    public boolean isReturnCtxInfo;
}
