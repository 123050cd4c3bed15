package cyvidor;

/**
 * A module's configuration, as {@link ModuleRegistry} keeps it per {@link ModuleType}. The first
 * commit declares it nowhere and reads none of its members.
 */
public interface Data {
}
