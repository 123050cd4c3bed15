// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the context a media view plays in.
package com.ss.android.videoshop.context;

public class VideoContext {
}
