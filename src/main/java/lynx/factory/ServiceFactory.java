package lynx.factory;

/**
 * Makes the services a ServiceProvider hands out.
 */
public interface ServiceFactory {
}
