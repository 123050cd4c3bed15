/*
 * Runnable adapter that calls execute on the wrapped VoicePermissionRequester when run.
 */
package app.runner;

public final class VoicePermissionRunner implements Runnable {
    public final VoicePermissionRequester target;

    public VoicePermissionRunner(VoicePermissionRequester target) { this.target = target; }
    @Override
    public final void run() { target.execute(); }
}
