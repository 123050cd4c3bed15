package lynx.provider;

/**
 * A source of one service to the Lynx container.
 */
public interface Provider {
}
