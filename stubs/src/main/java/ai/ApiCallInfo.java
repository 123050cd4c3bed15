// Stand-in for the privacy SDK's call-site tag (outside SDK): the id of the hooked call site.
package ai;

public final class ApiCallInfo {
    public final String id;

    public ApiCallInfo(String id) {
        this.id = id;
    }
}
