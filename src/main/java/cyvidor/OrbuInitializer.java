/*
 * Suspending SDK start-up contract, seen from Java as a Continuation argument and an Object
 * return, that takes a context and state and yields an active result. It also offers release and
 * getters for the module and four component objects.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import ttp.orbu.sdk.TTPOrbuSdk;
import ttp.orbu.sdk.init.TTPOrbuActiveResult;
import ttp.orbu.sdk.init.TTPOrbuContext;

public interface OrbuInitializer {
   Object initialize(@NotNull TTPOrbuContext context, @NotNull TTPOrbuSdk.OrbuState state, @NotNull Continuation<? super TTPOrbuActiveResult> continuation);

   void release();

   @NotNull
   OrbuModule getModule();

   @NotNull
   ServiceLocator getConfigStore();

   @NotNull
   OrbuReporterProvider getSessionStore();

   @NotNull
   SdkComponentFactory getNetworkStore();

   @NotNull
   ComponentFactory getEventRepository();
}
