package com.ss.commonbusiness.context.track;

import com.welsato.common.track.PageInfo;

/**
 * A page that hands its current and from-page info to whoever hosts or follows it (the main
 * screen asks its selected tab fragment).
 */
public interface PageInfoProvider {
    PageInfo getCurrentPageInfo();

    PageInfo getFromPageInfo();
}
