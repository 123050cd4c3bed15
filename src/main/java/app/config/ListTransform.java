package app.config;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Takes and returns a raw List, so element types are not checked.
 */
public interface ListTransform {
    @NonNull
    List transform(@NonNull List originalList);
}
