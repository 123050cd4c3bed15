package callback;

/** Told by ServiceManager when the instance of the service it waits for has been created. */
public interface ServiceCallback {
    default void onServiceCreated() {
    }
}
