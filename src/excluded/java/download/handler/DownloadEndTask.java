/*
 * When run, this ends the session held by the owning single-response download handler.
 */
package download.handler;

public final class DownloadEndTask implements Runnable {

    public final DownloadSingleResponseHandler owner;

    public DownloadEndTask(DownloadSingleResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.session.end();
    }
}
