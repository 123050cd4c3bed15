/*
 * Abstract contract for loading a LynxResourceRequest in two ways: through a LynxTemplateRender.c
 * callback, or asynchronously with a ResultCallback that receives a ResourcePayload.
 */
package lynx.resource2;

import callback.ResultCallback;

import com.zenlafen.tasm.LynxTemplateRender;
import com.zenlafen.tasm.resourceprovider.LynxResourceRequest;

/** 资源加载引擎
 *
 */
public abstract class ResourceLoader{
    public abstract void loadResource(LynxResourceRequest request, LynxTemplateRender.c callback);



    public abstract void loadResourceAsync(LynxResourceRequest pLynxResourceRequest, ResultCallback<ResourcePayload> pResultCallback);


}
