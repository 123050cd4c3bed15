/*
 * Connects a loader callback to a suspended coroutine. When loading finishes, the cursor, which
 * may be null, is logged, stored on the owning service, and then used to resume the waiting
 * continuation.
 */
package com.example.photopicker.shell.service;

import android.database.Cursor;

import com.example.photopicker.util.ContinuationExtKt;

import kotlinx.coroutines.j_2;
import kotlinx.coroutines.k_2;

import logging.Logger;

public final class CursorLoadCallback implements PhotoLoader.Callback {
    public final j_2<Cursor> cursorResult;
    public final PhotoPickerService service;

    public CursorLoadCallback(PhotoPickerService photoPickerService, k_2 continuation) {
        this.service = photoPickerService;
        this.cursorResult = continuation;
    }

    @Override // com.example.photopicker.shell.service.PhotoLoader.Callback
    public void onLoadFinished(Cursor cursor) {
        Logger.INSTANCE.i("PhotoPickerService", "[initLoader] suc " + (cursor != null));
        // The cursor is assigned before resume is called, so the service already holds it when the
        // resume call runs.
        this.service.cursor = cursor;
        ContinuationExtKt.resume(cursor, this.cursorResult);
    }
}
