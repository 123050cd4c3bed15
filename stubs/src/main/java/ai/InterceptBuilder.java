// Stand-in for the privacy SDK's call hook (outside SDK, not served by any registry): the SDK would
// let its rules take over a hooked call such as OkHttpClient.Builder.build(); this stand-in hooks
// nothing and reports every call as not handled, so the caller runs the call itself.
package ai;

public final class InterceptBuilder {
    public InvokeResult intercept(int id, String owner, String method, Object receiver, Object[] args,
                                  String returnType, ApiCallInfo info) {
        return new InvokeResult(false, null);
    }
}
