package exposure;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records which settings keys were read and when, and the experiment group ids (vids) that the
 * settings response reports for this device. While {@link #enabled} is on, each recorded key
 * counts as exposed, and the settings classes report its reads.
 */
public final class SettingsExposureManager {
    public static volatile SettingsExposureManager instance;
    public static volatile boolean enabled;
    public static volatile boolean useOneSpForAppSettings;
    public static volatile boolean pendingSettingExposure;
    public static volatile long startTime;

    private static final Map<String, Long> exposures = new ConcurrentHashMap<>();
    private static volatile long lastExposure;

    private final Set<String> settingsIds = ConcurrentHashMap.newKeySet();
    private volatile String abSdkVersion = "";

    private SettingsExposureManager() {
    }

    public static SettingsExposureManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsExposureManager.class) {
                if (instance == null) {
                    instance = new SettingsExposureManager();
                }
            }
        }
        return instance;
    }

    public void recordExposure(String key) {
        long now = System.currentTimeMillis();
        exposures.putIfAbsent(key, now);
        lastExposure = now;
    }

    public static boolean isExposed(String key) {
        return enabled && exposures.containsKey(key);
    }

    public static long lastExposureTime() {
        return lastExposure;
    }

    public void addSettingsId(String settingsId) {
        if (!TextUtils.isEmpty(settingsId)) {
            settingsIds.add(settingsId);
        }
    }

    /** The vids of the last settings response, sorted and comma-joined; "" before any. */
    public String getAbSdkVersion() {
        return abSdkVersion;
    }

    /** Takes the vids of a settings response's vid_info: one vid per settings key. */
    public void handleResponse(JSONObject vidInfo) {
        Set<String> vids = new TreeSet<>();
        Iterator<String> keys = vidInfo.keys();
        while (keys.hasNext()) {
            String vid = vidInfo.optString(keys.next());
            if (!TextUtils.isEmpty(vid)) {
                vids.add(vid);
            }
        }
        abSdkVersion = TextUtils.join(",", vids);
    }
}
