// Stand-in for the privacy SDK's call-site tag (outside SDK): the id of the hooked call site.
package ai;

public final class ApiCallInfo {
    public final String id;
    /** Whether the hooked call is keyed by its receiver (or class) rather than by its id. */
    public boolean fromThisOrClass;
    /** Extra values the invokers attach to the call. */
    public java.util.Map<String, Object> extras;

    public ApiCallInfo(String id) {
        this.id = id;
    }
}
