/*
 * Contract for intercepting binder transactions: an implementation reports which methods it hooks
 * and may claim a transact call from its interface name, method and parcels.
 */
package app.binder2;

import android.os.Parcel;

import java.lang.reflect.Method;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface BinderHook {

    boolean interceptTransact(@NotNull String interfaceName, @NotNull Method method, @NotNull Parcel data, Parcel reply);

    @NotNull
    Set<String> getHookedMethods();

}
