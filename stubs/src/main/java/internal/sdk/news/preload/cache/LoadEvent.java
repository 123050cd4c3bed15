// Stand-in for the preload-cache SDK's load event (not served): the type its monitor callback receives; no member is read.
package internal.sdk.news.preload.cache;

public class LoadEvent {
}
