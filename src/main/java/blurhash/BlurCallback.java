/*
 * Callback that receives a single hash string as its result.
 */
package blurhash;

public interface BlurCallback {

    void onResult(String hash);
}
