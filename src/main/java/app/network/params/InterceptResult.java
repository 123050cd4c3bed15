package app.network.params;

/**
 * What a network interceptor hands back: a NoOpSession ends the run, a ParamsResult adds params.
 */
public interface InterceptResult {
}
