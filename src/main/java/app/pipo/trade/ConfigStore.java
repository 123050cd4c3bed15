package app.pipo.trade;

/**
 * The pay flow's config store that DefaultServiceProvider keeps a slot for; nothing reads from it.
 */
public final class ConfigStore {
}
