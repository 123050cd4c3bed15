// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. This is its init config: the app's
// values are kept for the SDK's init (ApmDelegate.a); nothing here samples or traces.
package d7;

public final class b_2 {
    /** The config's builder; its fields are the app's settings, named as the app sets them. */
    public static final class a_2 {
        public int a;
        public long b;
        public boolean c;
        public long d;
        public boolean e;
        public boolean f;
        public int g;
        public long h;
        public boolean i;
        public d7.a_2 j;
        public n7.c_2 k;
    }

    public final a_2 builder;

    public b_2(a_2 builder) {
        this.builder = builder;
    }
}
