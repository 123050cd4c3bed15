/*
 * Turns the result of a submitted capture into effects on its CaptureSession. On failure it sends
 * a CaptureErrorEvent to the session's error consumer and then calls a() on the session's
 * captureControl. On success it makes only that captureControl call. A failure whose request is
 * already cancelled is dropped with no event and no call.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.p_2;
import androidx.camera.core.t0_2$a;

public final class CaptureCallback implements c0.c_2 {
    public final CaptureSession allRequestsSuper;

    public final PendingCapture pendingCapture;

    public CaptureCallback(CaptureSession captureSession, PendingCapture pendingCapture) {
        this.allRequestsSuper = captureSession;
        this.pendingCapture = pendingCapture;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        PendingCapture pendingCapture = this.pendingCapture;
        if (((CaptureRequest2) pendingCapture.request).cancelled) {
            return;
        }
        // The event carries the id of the first entry in captureRequests only, and get(0) on an
        // empty list throws before any event is built.
        int id = pendingCapture.captureRequests.get(0).getId();
        if (th instanceof ImageCaptureException) {
            CaptureErrorEvent event = new CaptureErrorEvent(id, (ImageCaptureException) th);
            p_2.a();
            this.allRequestsSuper.failureHandler.outputs.errorConsumer.accept(event);
        } else {
            // Any other throwable is wrapped in an ImageCaptureException with code 2, and the
            // original is kept as its cause.
            CaptureErrorEvent event = new CaptureErrorEvent(id, new ImageCaptureException(2, "Failed to submit capture request", th));
            p_2.a();
            this.allRequestsSuper.failureHandler.outputs.errorConsumer.accept(event);
        }
        ((t0_2$a) this.allRequestsSuper.captureControl).a();
    }

    @Override
    public final void onSuccess(Object result) {
        ((t0_2$a) this.allRequestsSuper.captureControl).a();
    }
}
