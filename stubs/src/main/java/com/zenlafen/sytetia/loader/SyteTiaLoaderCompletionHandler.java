// Stand-in for the SyteTia animation SDK's receiver of a resource answer (the SDK is not served);
// a null response means the load was abandoned.
package com.zenlafen.sytetia.loader;

import sytetia.loader.impl.LoadCallback;

public interface SyteTiaLoaderCompletionHandler extends LoadCallback {
  void onComplete(SyteTiaLoaderResponse<?> response);
}
