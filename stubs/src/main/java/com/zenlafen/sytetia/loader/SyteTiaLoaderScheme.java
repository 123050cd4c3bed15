// Stand-in for the SyteTia animation SDK's resource URL schemes (the SDK is not served).
package com.zenlafen.sytetia.loader;

public enum SyteTiaLoaderScheme {
  ASSET,
  FILE,
  DATA_URL,
  NETWORK
}
