// Stand-in for the RPC SDK's request (outside SDK, no registry serves it): a request the app's debug
// pages hold on to; the RPC stand-in builds none.
package com.bytedance.rpc;

public class RpcRequest {
}
