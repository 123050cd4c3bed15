package settings;

/**
 * Makes the default instance of a settings type.
 */
public interface InstanceCreator {
    <T> T create(Class<T> type);
}
