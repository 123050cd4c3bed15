package com.pribelor.business.fullpage.query.view.fullpage

/**
 * Where the full-page header's page image comes from. Question areas are in the server page's
 * pixels, so only the server images can carry them; the local image shows by its aspect ratio.
 */
enum class HeaderImageSource(val canDrawAreas: Boolean) {
    NONE(false),
    LOCAL_PAGE_IMG(false),
    SERVER_PAGE_IMG(true),
    SERVER_PROCESSED_PAGE_IMG(true),
}
