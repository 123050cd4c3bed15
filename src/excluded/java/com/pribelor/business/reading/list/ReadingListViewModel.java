package com.pribelor.business.reading.list;

import androidx.lifecycle.s0_2;

/**
 * Declares no members beyond those it inherits.
 */
public final class ReadingListViewModel extends s0_2 {
}
