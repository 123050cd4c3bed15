/*
 * This single instance forwards both service calls to the implementation that the service locator
 * loads first for the interface, looked up under the given path name.
 */
package zenravio;

import androidx.lifecycle.LiveData;

import app.servicelocator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class ZenraVioServiceProxy implements ZenraVioService {

    @NotNull
    public static final ZenraVioServiceProxy INSTANCE = new ZenraVioServiceProxy();

    /**
     * The lookup happens once, when the single instance is created, so every later call reuses the
     * same implementation.
     */
    public final ZenraVioService service =
            ServiceLocator.loadFirst(
                    ZenraVioService.class,
                    "com/ss/android/service/zenravio/IZenraVioService"
            );

    @Override
    public void getZenraVio() {
        service.getZenraVio();
    }

    @Override
    @NotNull
    public LiveData<String> getTutorConfResStringLiveData() {
        return service.getTutorConfResStringLiveData();
    }
}
