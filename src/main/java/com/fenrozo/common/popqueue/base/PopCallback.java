/*
 * Callback taking no arguments and returning nothing, so a lambda can implement it.
 */
package com.fenrozo.common.popqueue.base;

public interface PopCallback {

    public void execute();
}
