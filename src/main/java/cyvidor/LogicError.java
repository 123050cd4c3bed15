/*
 * Lists eight logic failure kinds. getAll returns a fresh array of every one in declaration order,
 * so changing it leaves the enum untouched.
 */
package cyvidor;

public enum LogicError {
    deviceIdChanged,
    userRegionChanged,
    invalidLogicFlow,
    invalidDeviceId,
    invalidUserId,
    notInitialised,
    invalidUserAction,
    invalidStateTransition;

    public static final LogicError[] getAll() {
        return new LogicError[]{deviceIdChanged, userRegionChanged, invalidLogicFlow, invalidDeviceId, invalidUserId, notInitialised, invalidUserAction, invalidStateTransition};
    }
}
