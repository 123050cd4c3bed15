package cyvidor;

/**
 * Source of the current time in milliseconds; WallClock is one implementation.
 */
public interface Clock {
   long currentTimeMillis();
}
