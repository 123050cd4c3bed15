/*
 * Contract for checking and recording whether onboarding has finished at least once.
 */
package splash;

public interface OnboardingService {
  boolean checkHasFinishedOnboardingOnce();

  void markOnboardingFinished();
}
