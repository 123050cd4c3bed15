/*
 * A ViewModel with no state or behaviour beyond its base class.
 */
package com.pribelor.business.reading.list;

import androidx.lifecycle.ViewModel;

public final class ReadingListViewModel extends ViewModel {
}
