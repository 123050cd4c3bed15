/*
 * Loads a Lynx resource request either as bytes through a ResultCallback or as media through a
 * separate callback.
 */
package lynx.resource;

import com.bytedance.lynx.media.c_2;
import com.zenlafen.tasm.resourceprovider.LynxResourceRequest;

import callback.ResultCallback;

public abstract class  LynxResourceLoader {
    public abstract void loadBytes(LynxResourceRequest request, ResultCallback<byte[]> callback);

    public abstract void loadMedia(LynxResourceRequest request, c_2 mediaCallback);
}
