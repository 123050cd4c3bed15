// Stand-in for the RPC SDK's client configuration (outside SDK, not served by any registry): the
// base URL and the time-outs that RpcClient.init hands to the client.
package com.bytedance.rpc;

public final class RpcConfig {
    public final String baseUrl;
    public final long connectTimeoutMillis;
    public final long readTimeoutMillis;
    public final long writeTimeoutMillis;

    private RpcConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
        this.writeTimeoutMillis = builder.writeTimeoutMillis;
    }

    public static final class Builder {
        public String baseUrl;
        public long connectTimeoutMillis = 10000;
        public long readTimeoutMillis = 10000;
        public long writeTimeoutMillis = 10000;

        public RpcConfig build() {
            return new RpcConfig(this);
        }
    }
}
