/*
 * A provider whose getDelegate must return a non-null ServiceFactory.
 */
package lynx.provider;

import org.jetbrains.annotations.NotNull;

import lynx.factory.ServiceFactory;

public interface ServiceProvider extends Provider {

    @NotNull
    ServiceFactory getDelegate();
}
