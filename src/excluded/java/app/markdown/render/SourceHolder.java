/*
 * Wraps an m90.b_2 source in a SizedBase built with arguments 0 and 0.
 */
package app.markdown.render;

public final class SourceHolder extends SizedBase {
    public final m90.b_2 source;

    public SourceHolder(m90.b_2 source) {
        super(0, 0);
        this.source = source;
    }
}
