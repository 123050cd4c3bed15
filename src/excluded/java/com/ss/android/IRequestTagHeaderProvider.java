/*
 * Supplies a RequestTagHeader, optionally with a category parameter and a network-forcing flag.
 */
package com.ss.android;

import core.base.app.RequestTagHeader;

public interface IRequestTagHeaderProvider {
    RequestTagHeader getRequestTagHeader(boolean withCategoryParam);

    RequestTagHeader getRequestTagHeader(boolean withCategoryParam, boolean forceNetworkByRequest);
}
