// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the per-request settings a service call carries as its tag: its timeouts, in milliseconds.
package config;

public final class CommonParamsContext {
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private boolean success;

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    /** Whether the request went out as its sender meant it. */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
    }
}
