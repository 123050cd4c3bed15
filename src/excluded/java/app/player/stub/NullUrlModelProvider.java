/*
 * PlayInfoProvider whose three resolve methods always return null, and whose supported-URL query
 * returns null rather than an empty list. It ignores the model, player type, flags, quality and
 * ids passed in, and one shared INSTANCE is exposed.
 */
package app.player.stub;

import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.player.model.PlayInfo;
import app.player.url.PlayInfoProvider;

public final class NullUrlModelProvider implements PlayInfoProvider {

    @NotNull
    public static final NullUrlModelProvider INSTANCE = new NullUrlModelProvider();

    @Override
    public PlayInfo resolvePlayUrl(SimVideoUrlModel simVideoUrlModel, PlayerConfig.Type type) {
        // No argument is read, so a null model is accepted and the caller always gets a null
        // PlayInfo back.
        return null;
    }

    @Override
    public PlayInfo resolveUrlForType(SimVideoUrlModel simVideoUrlModel, PlayerConfig.Type type, boolean option) {
        return null;
    }

    @Override
    public PlayInfo resolveUrlWithQuality(SimVideoUrlModel simVideoUrlModel, boolean firstOption, boolean secondOption, int quality) {
        return null;
    }

    @Override
    public List getSupportedUrls(long first, long second, String[] strings) {
        // The result is null and not an empty List, so iterating over it without a null check
        // throws NullPointerException.
        return null;
    }
}
