/*
 * No-argument callback that the dispatcher runs for a matching request code.
 */
package hybrid2;

public interface ActivityResultCallback {
    void onResult();
}
