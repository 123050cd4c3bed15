/*
 * Declares a closable session that supplies a CymemexMediaInput and delivers a PhotoCropState
 * through a Kotlin suspending call.
 */
package app.cymemex;

import photo.question.PhotoCropState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CymemexMediaSession extends AutoCloseable {

    Object fetchResult(@NotNull Continuation<? super PhotoCropState> continuation);

    CymemexMediaInput getListener();

    @Override
    void close();
}
