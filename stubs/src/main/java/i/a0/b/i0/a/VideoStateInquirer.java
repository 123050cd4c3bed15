// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the playback state under the SDK's packed name.
package i.a0.b.i0.a;

public interface VideoStateInquirer extends com.ss.android.videoshop.api.VideoStateInquirer {
}
