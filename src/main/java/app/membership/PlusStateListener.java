/*
 * Callback that receives the Plus state as one boolean; instances are registered through
 * PlusStateService.
 */
package app.membership;

public interface PlusStateListener {
    void onPlusStateChanged(boolean isPlus);
}
