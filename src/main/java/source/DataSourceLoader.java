package source;

import com.ss.ttvideoengine.DataSource;

/**
 * The play-API source of a video id: the auth token and the domain the engine asks for its URLs.
 */
public final class DataSourceLoader implements DataSource {
    public final String playAuthToken;
    public final String playDomain;

    public DataSourceLoader(String playAuthToken, String playDomain) {
        this.playAuthToken = playAuthToken;
        this.playDomain = playDomain;
    }
}
