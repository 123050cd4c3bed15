/*
 * Repository of TtpUser keyed by String that can also list all its entries and give a default one.
 */
package cyvidor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EntryProvider extends Repository<TtpUser, String> {
    @NotNull
    List<TtpUser> getEntries();

    TtpUser getDefaultEntry();
}
