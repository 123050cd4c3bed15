package guard;

/** An event of the guard pipeline, named by its tag. */
public interface Event {
    String getTag();
}
