/*
 * Declares the lifecycle of a registration state, including moves to the next, previous or skipped
 * state and a status query.
 */
package app.device2;

public interface RegistrationState {

    void finish();

    void reset();

    boolean isReady();

    RegistrationState next();

    RegistrationState previous();

    void prepare();

    boolean isRegistered();

    app.registration.RegistrationStatus getStatus();

    RegistrationState skip();
}
