package player.config;

/**
 * A player configuration the sim player reads.
 */
public interface SimConfig {
}
