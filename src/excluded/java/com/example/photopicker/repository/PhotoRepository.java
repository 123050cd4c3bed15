/*
 * Declares the photo picker's data operations, each taking a coroutine scope and a Continuation
 * that receives the result. They clear and update a selection, read the selected items as an
 * integer-keyed map, and load a page of photos into a PageResult.
 */
package com.example.photopicker.repository;

import com.example.photopicker.shell.service.Album;
import com.example.photopicker.viewmodel.PhotoPickerViewModel;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.g0_2;

import org.jetbrains.annotations.NotNull;

public interface PhotoRepository {
    Object clearSelection(@NotNull g0_2 coroutineScope, @NotNull Continuation<? super Unit> continuation);

    /**
     * LinkedHashMap keeps insertion order, so iterating the result visits selections in the order
     * they were added.
     */
    Object getSelectedPhotos(@NotNull g0_2 coroutineScope, @NotNull Continuation<? super LinkedHashMap<Integer, Album>> continuation);

    Object loadPhotos(@NotNull g0_2 coroutineScope, int i, int i2, @NotNull Continuation<? super PhotoPickerViewModel.PageResult> continuation);

    Object updateSelection(@NotNull g0_2 coroutineScope, int i, @NotNull Continuation<? super Unit> continuation);
}
