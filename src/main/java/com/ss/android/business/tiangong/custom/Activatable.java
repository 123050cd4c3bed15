/*
 * A type that can report whether it is currently active.
 */
package com.ss.android.business.tiangong.custom;

public interface Activatable {
    public boolean isActive();
}
