// Stand-in for the privacy SDK's hook result (outside SDK): whether the hook handled the call, and
// the value it produced.
package ai;

public final class InvokeResult {
    public final boolean handled;
    public final Object value;

    public InvokeResult(boolean handled, Object value) {
        this.handled = handled;
        this.value = value;
    }
}
