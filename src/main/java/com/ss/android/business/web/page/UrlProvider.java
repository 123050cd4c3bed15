/*
 * Supplies the URL of a page, declared never null.
 */
package com.ss.android.business.web.page;

import org.jetbrains.annotations.NotNull;

public interface UrlProvider {

    @NotNull
    String getUrl();
}
