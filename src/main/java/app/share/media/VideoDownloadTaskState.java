/*
 * Empty final class with only a public no-argument constructor.
 */
package app.share.media;

public final class VideoDownloadTaskState {

    public VideoDownloadTaskState() {
    }
}
