// Stand-in for the privacy SDK's static-hook invoker (outside SDK): a handler that sees a hooked
// call before it runs and may answer it in its place.
package ai;

public interface ApiInvoker {
    InvokeResult preInvoke(int id, String className, String memberName, Object thisOrClass,
            Object[] parameters, String returnType, ApiCallInfo extraInfo);
}
