/*
 * Stateless singleton with no members beyond its shared INSTANCE.
 */
package com.pribelor.business.glivetutor.tutorchat;

import org.jetbrains.annotations.NotNull;

public final class ChatDefaults {

    @NotNull
    public static final ChatDefaults INSTANCE = new ChatDefaults();

}
