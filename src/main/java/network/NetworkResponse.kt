package network

/**
 * The response of an RPC request as the network layer hands it to the handlers of its result.
 */
typealias NetworkResponse = com.bytedance.rpc.transport.TransportResult
