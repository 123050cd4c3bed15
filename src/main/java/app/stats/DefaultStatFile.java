/*
 * Stat file whose path is null. Only subclasses or code in the same package can construct it.
 */
package app.stats;

public class DefaultStatFile extends BaseStatFile {
    protected DefaultStatFile() {
        super(null);
    }
}
