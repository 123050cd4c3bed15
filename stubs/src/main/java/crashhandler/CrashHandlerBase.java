// Stand-in for the crash-protection SDK's handler base (outside SDK, not served by any registry):
// an app handler says whether it is on, tries to take an uncaught throwable (true when it took and
// reported it) and names its crash kind. No SDK runs the handlers here; their owner calls them.
package crashhandler;

public abstract class CrashHandlerBase {
    public abstract boolean isEnabled();

    public abstract boolean handle(Thread thread, Throwable throwable);

    public abstract String crashType();
}
