/*
 * Marker interface that adds nothing to Request; AbstractRetrofitCallback implements it.
 */
package net.renladex;

import network.Request;

public interface RetrofitCallback extends Request {
}
