/*
 * A Hook whose begin and end do nothing. FACTORY's create() builds a new NoOpImpl each time it is
 * called.
 */
package core.noop;

import lazy.Singleton;

public final class NoOpImpl implements Hook {

  /** 单例工厂 */
  public static final Singleton<Hook> FACTORY =
      new Singleton<Hook>() {
        @Override
        public Hook create() {
          return new NoOpImpl();
        }
      };

  @Override
  public void end() {
    // No-op
  }

  @Override
  public void begin() {
    // No-op
  }
}
