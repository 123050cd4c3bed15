/*
 * An unchecked IllegalStateException that carries an integer error code alongside its message,
 * with an optional cause.
 */
package com.facebook.imagepipeline.exception;

import errors.ErrorMessageHolder;

public class BDException extends IllegalStateException implements ErrorMessageHolder {
   private final int mErrorCode;
   private final String mErrorMessage;

   public BDException(int mErrorCode, String mErrorMessage) {
      super(mErrorMessage);
      this.mErrorCode = mErrorCode;
      this.mErrorMessage = mErrorMessage;
   }

   public BDException(int mErrorCode, String mErrorMessage, Throwable e) {
      super(mErrorMessage, e);
      this.mErrorCode = mErrorCode;
      this.mErrorMessage = mErrorMessage;
   }

   public int getErrorCode() {
      return this.mErrorCode;
   }

   /**
    * Returns the same text passed to the superclass, so it matches getMessage unless a subclass
    * overrides getMessage.
    */
   @Override
   public String getErrorMessage() {
      return this.mErrorMessage;
   }
}
