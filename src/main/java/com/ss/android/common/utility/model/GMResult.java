/*
 * Two-case result: Ok holds data and Err holds an error, and the permits clause allows no other
 * subclass. Each method branches on the case; map and flatMap run their function only for Ok and
 * rebuild an Err with the same error under the new data type.
 */
package com.ss.android.common.utility.model;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GMResult
 */
public abstract sealed class GMResult<T, E> permits GMResult.Ok, GMResult.Err {

    public static final class Ok<T, E> extends GMResult<T, E> {
        public final T data;

        public Ok(T data) {
            super();
            this.data = data;
        }
    }

    public static final class Err<T, E> extends GMResult<T, E> {
        public final E error;

        public Err(E error) {
            super();
            this.error = error;
        }
    }

    @Nullable
    public final T getDataOrNull() {
        // Null means either an Err or an Ok whose data is itself null; this result alone can't
        // tell the two apart.
        T result;
        if (this instanceof Ok) {
            Ok<T, E> it = (Ok<T, E>) this;
            result = it.data;
        } else {
            result = null;
        }

        return result;
    }

    /** Ok runs [transform] on its data; Err is handed on as it is. */
    @NotNull
    public final <R> GMResult<R, E> flatMap(@NotNull kotlin.jvm.functions.Function1<? super T, ? extends GMResult<R, E>> transform) {
        if (this instanceof Ok) {
            // The transform's own result is returned, so an Ok can turn into an Err here.
            return transform.invoke(((Ok<T, E>) this).data);
        }
        // A fresh Err is built because this one is typed with T, not R; the same error object is
        // passed on.
        return new Err<>(((Err<T, E>) this).error);
    }

    /** Ok's data goes through [transform]; Err is handed on as it is. */
    @NotNull
    public final <R> GMResult<R, E> map(@NotNull kotlin.jvm.functions.Function1<? super T, ? extends R> transform) {
        if (this instanceof Ok) {
            return new Ok<>(transform.invoke(((Ok<T, E>) this).data));
        }
        return new Err<>(((Err<T, E>) this).error);
    }

    @Override
    @NotNull
    public final String toString() {
        String text;
        if (this instanceof Ok) {
            text = "Ok(data=" + ((Ok) this).data + ')';
        } else {
            if (!(this instanceof Err)) {
                // Reachable only by a subclass other than Ok or Err, which the sealed permits
                // clause rules out.
                throw new NoWhenBranchMatchedException();
            }

            text = "Err(err=" + ((Err) this).error + ')';
        }

        return text;
    }

}
