// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. This is its activity-leak config.
package d7;

public final class a_2 {
    /** The leak monitor's plugin type (its name collides with the crash protection's plugin.Plugin). */
    public interface Plugin {
    }

    /** The leak config's builder: GC switch, wait time, whether to unbind, and its plugin. */
    public static final class a_3 {
        public boolean a;
        public long b;
        public boolean c;
        public boolean d;
        public Plugin e;
    }

    public final a_3 builder;

    public a_2(a_3 builder) {
        this.builder = builder;
    }
}
