/*
 * Declares no members; FacebookChannel creates a new one per call.
 */
package app.share3;

import app.share.ShareChannelHandler;

public final class FacebookChannelHandler implements ShareChannelHandler {
}
