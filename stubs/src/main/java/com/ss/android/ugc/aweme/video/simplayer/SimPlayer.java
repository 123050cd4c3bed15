// Stand-in for the player kit's sim player base class (com.ss.android.ugc.aweme.video.simplayer; a
// native player SDK, not served by any registry). Its subclasses here call none of its members.
package com.ss.android.ugc.aweme.video.simplayer;

public class SimPlayer {
}
