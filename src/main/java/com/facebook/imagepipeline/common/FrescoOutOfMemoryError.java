/*
 * Wraps an OutOfMemoryError so that message, localized message, cause and stack trace are all read
 * from the wrapped error. It adds a settable error code, a settable error message and an untyped
 * context field.
 */
package com.facebook.imagepipeline.common;

public class FrescoOutOfMemoryError extends OutOfMemoryError {
   public Object context;
   private int mErrorCode;
   private String mErrorMessage;
   public OutOfMemoryError outOfMemoryError;

   public FrescoOutOfMemoryError(OutOfMemoryError outOfMemoryError) {
      // The wrapped error must not be null, or every delegated getter throws NullPointerException.
      // The superclass is built without a message.
      this.outOfMemoryError = outOfMemoryError;
   }

   @Override
   public synchronized Throwable getCause() {
      return this.outOfMemoryError.getCause();
   }

   public int getErrorCode() {
      return this.mErrorCode;
   }

   public String getErrorMessage() {
      return this.mErrorMessage;
   }

   @Override
   public String getLocalizedMessage() {
      return this.outOfMemoryError.getLocalizedMessage();
   }

   @Override
   public String getMessage() {
      return this.outOfMemoryError.getMessage();
   }

   @Override
   public StackTraceElement[] getStackTrace() {
      return this.outOfMemoryError.getStackTrace();
   }

   public void setErrorCode(int mErrorCode) {
      this.mErrorCode = mErrorCode;
   }

   public void setErrorMessage(String mErrorMessage) {
      this.mErrorMessage = mErrorMessage;
   }
}
