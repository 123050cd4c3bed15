// Stand-in for the video engine's entry point (media.MediaBox of the player kit; a native engine,
// not served by any registry): initialize keeps the first context and config it is handed, as the
// engine does, and loads no native library, player or preloader.
package media;

import android.content.Context;

import com.ss.android.ugc.aweme.zalravo.IZalraVoConfig;

public final class MediaBox {
    private static final MediaBox INSTANCE = new MediaBox();

    private Context context;
    private IZalraVoConfig config;

    public static MediaBox get() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, IZalraVoConfig config) {
        if (this.config != null) {
            return;
        }
        this.context = context.getApplicationContext();
        this.config = config;
    }
}
