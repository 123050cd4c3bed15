/*
 * Runtime exception that carries an integer reason code for camera failures. isUnrecoverable
 * treats codes 0 through 6 and 9 as unrecoverable, and REASON_FAILED_TO_CONNECT lists codes 1 to
 * 4.
 */
package com.welsato.common.camera.sdk;

import java.util.HashSet;

public class CameraException extends RuntimeException {
    public static final HashSet<Integer> REASON_FAILED_TO_CONNECT = new HashSet<Integer>(){{
        add(1);
        add(2);
        add(4);
        add(3);
    }};

    private int reason;

    public CameraException(int reason) {
        super();
        this.reason = reason;
    }

    /**
     * Leaves reason at its default 0, which isUnrecoverable treats as unrecoverable.
     */
    public CameraException(Throwable exception) {
        super(exception);
    }

    public CameraException(Throwable exception, int reason) {
        super(exception);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    public boolean isUnrecoverable() {
        switch (getReason()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
                return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CameraException - reason: " + reason + "; throwable: " + getCause();
    }
}
