package app.player.defaults;

import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder config returning empty strings, zero and a new empty list; getDeviceId returns null rather
 * than empty.
 */
public final class DefaultAppConfig implements IAppConfig {

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public List<String> getPlayerSettings() {
        return new ArrayList<>();
    }
}
