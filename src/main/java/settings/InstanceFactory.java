package settings;

/**
 * Makes default settings instances through the given creator.
 */
public final class InstanceFactory {
    private InstanceFactory() {
    }

    public static <T> T create(Class<T> type, InstanceCreator creator) {
        return creator.create(type);
    }
}
