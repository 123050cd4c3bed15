package app.share;

/** A channel's own handling of share steps; channels without one return null. */
public interface ShareChannelHandler {
}
