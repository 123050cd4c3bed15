/*
 * A controller bound to a reading search activity. It adds only the activity reference to
 * BaseController.
 */
package com.pribelor.business.reading.search;

import controller.BaseController;

public final class ReadingSearchController extends BaseController {
    public final ReadingSearchActivity activity;

    public ReadingSearchController(ReadingSearchActivity readingSearchActivity) {
        this.activity = readingSearchActivity;
    }
}
