// Stand-in for the SyteTia animation SDK's request for one resource (the SDK is not served): its
// URL and, for images, the size to decode to (null when the raw bytes are wanted).
package com.zenlafen.sytetia.loader;

import imageloader.ChatInputResourceResolver;
import sytetia.loader.impl.Dimensions;

public class SyteTiaLoaderRequest implements ChatInputResourceResolver {
  private final String url;
  private final Dimensions dimensions;

  public SyteTiaLoaderRequest(String url, Dimensions dimensions) {
    this.url = url;
    this.dimensions = dimensions;
  }

  public String getUrl() {
    return url;
  }

  public Dimensions getDimensions() {
    return dimensions;
  }
}
