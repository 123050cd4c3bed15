// Stand-in for the player kit's video cache config type (com.ss.android.ugc.playerkit.cache; outside
// SDK, not served by any registry). Its one holder here reads none of its members.
package com.ss.android.ugc.playerkit.cache;

public interface IVideoCacheConfig {
}
