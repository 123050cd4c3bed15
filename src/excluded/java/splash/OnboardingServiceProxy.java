package splash;

import app.servicelocator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class OnboardingServiceProxy implements OnboardingService {
  @NotNull public static final OnboardingServiceProxy INSTANCE = new OnboardingServiceProxy();
  /**
   * Resolved once, when INSTANCE is created. If loadFirst returns null, every forwarded call
   * throws NullPointerException.
   */
  public final OnboardingService delegate = ServiceLocator
        .loadFirst(OnboardingService.class, "com/ss/android/service/splash/ISplashService");

  @Override public final boolean checkHasFinishedOnboardingOnce() {
    return delegate.checkHasFinishedOnboardingOnce();
  }

  @Override public final void markOnboardingFinished() {
    delegate.markOnboardingFinished();
  }
}
