package app.player.api;

/**
 * The player layer's size limit.
 */
public interface LimitConfig {
    Integer getLimit();
}
