// Stand-in for the RPC SDK's exception (outside SDK, not served by any registry): what an RPC call
// reports when the transport fails, the server answers an HTTP error, or the answer cannot be
// decoded. Unchecked, since the services' Sync forms declare no exceptions.
package com.bytedance.rpc;

public class RpcException extends RuntimeException {

    /** Code of a failure that has no HTTP status: no connection, time-out, unreadable answer. */
    public static final int CODE_UNKNOWN = -1;

    private final int code;

    public RpcException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The HTTP status the server answered with, or {@link #CODE_UNKNOWN}. */
    public int getCode() {
        return code;
    }

    public static Builder from(Throwable cause) {
        return new Builder(cause);
    }

    public static final class Builder {
        private final Throwable cause;

        Builder(Throwable cause) {
            this.cause = cause;
        }

        public RpcException build() {
            return new RpcException(CODE_UNKNOWN, cause == null ? null : cause.getMessage(), cause);
        }
    }
}
