/*
 * Holds a process-wide config root and pushes server-sent sections to native code. The static
 * block asks Librarian to load two native libraries when the class initializes. The constructor
 * probes the repo named config_center_vod_settings and records the result in ConfigRepoFlag.
 * updateSection stores a section's JSON when that repo is ready, builds a fresh BaseConfig from
 * its items and hands its handle to _updateConfig.
 */
package com.tiktok.calvimex.configcenter;

import com.bytedance.keva.Keva;
import com.bytedance.librarian.Librarian;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigCenter {
    public final ConfigOptions options;

    public ConfigCenter() {
        // The repo probe repeats only until it first succeeds, since success sets the shared flag;
        // a failure leaves it false, so the next constructor tries again.
        if (!ConfigRepoFlag.repoReady) {
            try {
                Keva.getRepo("config_center_vod_settings");
                ConfigRepoFlag.repoReady = true;
            } catch (Throwable err) {
                ConfigRepoFlag.repoReady = false;
                err.getMessage();
            }
        }
        this.options = new BaseConfig(null, 2, 0);
    }

    public static ConfigCenter getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance.
        if (instance == null) {
            synchronized (ConfigCenter.class) {
                if (instance == null) {
                    instance = new ConfigCenter();
                }
            }
        }
        return instance;
    }

    public static ConfigOptions createFrom(ConfigOptions parent) {
        return new BaseConfig(parent, 2, 0);
    }

    public void applyConfig(ConfigOptions options) {
        try {
            // Only a BaseConfig works here; any other type makes the cast throw, the catch absorbs
            // it, and nothing is applied.
            _updateConfig(((BaseConfig) options).getNativeHandle());
        } catch (Throwable err) {

        }
    }

    public void updateSection(String section,JSONArray items) {
        // Only "playback" (source 2) and "mdl" (source 3) are accepted; any other name returns
        // before anything is stored.
        int source = -1;
        if (section.equals("playback")) {
            source = 2;
        } else if (section.equals("mdl")) {
            source = 3;
        } else {
            return;
        }
        String json = items.toString();
        if (ConfigRepoFlag.repoReady) {
            Keva.getRepo("config_center_vod_settings").storeString(section,json);
        }
        BaseConfig config = new BaseConfig(null,source,2);
        for (int i = 0;i < items.length(); ++i) {
            try {
                JSONObject item = items.getJSONObject(i);
                int k = item.optInt("key");
                int type = item.optInt("type");
                // JSON type codes differ from ConfigItem codes: 2 here is float and 4 is JSON.
                // Example: {"key":12,"type":2,"value":1.5} calls setFloatOption(12, 1.5f); unknown
                // types are skipped, and a missing key yields 0.
                switch (type) {
                    case 1: {
                        config.setIntOption(k, item.optInt("value"));
                    }break;
                    case 2:{
                        config.setFloatOption(k,(float)item.optDouble("value"));
                    }break;
                    case 3:{
                        config.setStringOption(k,item.optString("value"));
                    }break;
                    case 4:{
                        config.setJsonOption(k,item.optJSONObject("value"));
                    }break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        applyConfig(config);
    }

    private native void _updateConfig(long nativeHandle);

    public static volatile ConfigCenter instance = null;

    static {
        synchronized (ConfigCenter.class) {
            try {
                Librarian.loadLibrary("vcbasekit");
                Librarian.loadLibrary("configcenter");
            } catch (UnsatisfiedLinkError err) {
                err.getMessage();
                err.printStackTrace();
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }
}
