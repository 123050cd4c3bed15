package app.push.image;

/** A push image to load: its URL. */
public class BitmapRequest {
    public final String url;

    public BitmapRequest(String url) {
        this.url = url;
    }
}
