// Stand-in for the settings SDK's settings data (not served): the type its update listener receives; no member is read.
package internal.sdk.news.settings.core.model;

public class SettingsData {
}
