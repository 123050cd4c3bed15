/*
 * Declares two operations: one that takes no arguments and returns nothing, and one that returns a
 * non-null LiveData of strings.
 */
package zenravio;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface ZenraVioService {
    void getZenraVio();

    @NotNull
    LiveData<String> getTutorConfResStringLiveData();
}
