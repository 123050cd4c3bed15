package lazy;

/** A value that {@link #compute()} makes when it is first needed. */
public abstract class LazyValue<T> {
    public abstract Object compute();
}
