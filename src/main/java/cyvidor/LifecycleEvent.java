/*
 * Four sandbox and data-load lifecycle events, each carrying a fixed integer code from 1 to 4 in
 * declaration order; createValues builds a new array of them on each call.
 */
package cyvidor;

public enum LifecycleEvent {
    SandboxPreActivate(1),
    SandboxActivate(2),
    SandboxDeactivate(3),
    OrbuCodeDataLoad(4);

    public final int code;

    private LifecycleEvent(int code) {
        this.code = code;
    }

    public static final LifecycleEvent[] createValues() {
        return new LifecycleEvent[]{SandboxPreActivate, SandboxActivate, SandboxDeactivate, OrbuCodeDataLoad};
    }

    public final int getCode() {
        return this.code;
    }
}
