/*
 * Empty abstract base that concrete RetrofitCallback implementations extend.
 */
package net.renladex;

public abstract class AbstractRetrofitCallback implements RetrofitCallback {

  public AbstractRetrofitCallback() {
  }
}
