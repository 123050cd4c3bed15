// Stand-in for the Lynx engine's callback of a resource provider (the engine is not served).
package provider;

import com.zenlafen.tasm.resourceprovider.LynxResourceResponse;

public interface ResultCallback<T> {
  void onResponse(LynxResourceResponse<T> response);
}
