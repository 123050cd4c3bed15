/*
 * This is an empty marker type, and handlers receive it as the chain in runNext.
 */
package download.handler;

public interface DownloadChain {
}
