// Stand-in for the pipo pay SDK's start-up hook (analytics.params), which no registry serves: the
// provider runs it once when it is first created; nothing in the tree says what the SDK set up
// there, so it sets up nothing.
package analytics.params;

public final class ZalraVoInitializer {
    private ZalraVoInitializer() {
    }

    public static void initialize() {
    }
}
