package app.player.defaults;

import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder config returning empty strings, zero and a new empty list; r returns null rather
 * than empty.
 */
public final class DefaultAppConfig implements IAppConfig {

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public void t() {
    }

    @Override
    public int s() {
        return 0;
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String r() {
        return null;
    }

    @Override
    public List<String> u() {
        return new ArrayList<>();
    }
}
