// Stand-in for the SyteTia animation SDK's one-time set-up of its Skity 2D renderer (the SDK is not
// served); the single instance marks that the set-up ran.
package initializer;

public final class SkityInitializer {
  public static volatile SkityInitializer instance;
}
