// Stand-in for the Lynx engine's callback of a resource provider (the engine is a renderer no
// registry serves): receives the provider's answer.
package callback;

import com.zenlafen.tasm.resourceprovider.LynxResourceResponse;

public interface ResultCallback<T> {
  void onResult(LynxResourceResponse<T> response);
}
