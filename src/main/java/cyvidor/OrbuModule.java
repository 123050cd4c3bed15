/*
 * Runtime-marked module holder that fetches the event mapper registry from
 * EventParserRegistryHolder and builds a new NetworkExecutor on each call.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

@RuntimeMarker
public final class OrbuModule implements SdkModuleHolder {
   @NotNull
   public final EventMapperRegistry getRepository() {
      return EventParserRegistryHolder.INSTANCE.getModule();
   }

   @NotNull
   public final RequestExecutor createRequestExecutor() {
      return new NetworkExecutor();
   }
}
