// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. This is its trace config.
package n7;

public final class c_2 {
    public final boolean a;
    public final boolean b;
    public final long c;

    private c_2(a_2 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
    }

    /** The trace config's builder; a() builds it. */
    public static final class a_2 {
        public boolean a;
        public boolean b;
        public long c;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
