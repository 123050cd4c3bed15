package cyvidor;

/**
 * Source of the current time in milliseconds; SystemClock2 is one implementation.
 */
public interface Clock {
   long currentTimeMillis();
}
