// Stand-in for the player kit's preload config (preloadconfig; outside SDK, not served by any
// registry): built from the preloader experiment it is given, which it keeps.
package preloadconfig;

import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;

public final class PreloadPlayerConfig {
    private final IPreloaderExperiment experiment;

    public PreloadPlayerConfig(IPreloaderExperiment experiment) {
        this.experiment = experiment;
    }
}
