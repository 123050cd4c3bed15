package app.device2;

/**
 * The type of DeviceRegisterManager.deviceCache; nothing reads from or writes to it.
 */
public final class AccountLoginEventBuilder {
}
