/*
 * Builds a value on the first get and returns the same instance afterwards. Subclasses supply the
 * value through create.
 */
package app.device3;

public abstract class LazyValue<T> {

    /**
     * volatile makes a value assigned inside the lock visible to the unsynchronized first check in
     * other threads.
     */
    public volatile T value;

    public abstract T create(Object... args);

    // Creates the value once, using double-checked locking
    public final T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                // A null result is stored as null, so the next get calls create again.
                if (value == null) {
                    value = create(args);
                }
            }
        }

        return value;
    }
}
