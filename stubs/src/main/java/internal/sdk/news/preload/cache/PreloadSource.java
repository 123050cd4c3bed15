// Stand-in for the preload-cache SDK's fetched source (not served): the type its fetcher returns; no member is read.
package internal.sdk.news.preload.cache;

public class PreloadSource {
}
