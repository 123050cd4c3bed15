// Stand-in for the preload-cache SDK's cache state of a source (not served): the type a business cache returns; no member is read.
package internal.sdk.news.preload.cache;

public class SourceCacheState {
}
