/*
 * When run, removes the one CaptureRequest2 it was built with from its CaptureSession's requests
 * collection; it holds both references and does nothing else.
 */
package app.capture;

public final class RequestRemover implements Runnable {
    public final CaptureSession allRequestsSuper;

    public final CaptureRequest2 captureRequest;

    public RequestRemover(CaptureSession captureSession, CaptureRequest2 captureRequest) {
        this.allRequestsSuper = captureSession;
        this.captureRequest = captureRequest;
    }

    @Override
    public final void run() {
        CaptureSession captureSession = this.allRequestsSuper;
        CaptureRequest2 captureRequest = this.captureRequest;
        captureSession.requests.remove(captureRequest);
    }
}
