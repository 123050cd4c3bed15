package app.teltenex;

import androidx.fragment.app.FragmentActivity;

import com.ss.commonbusiness.context.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for the language study feature: its fragment, enable and default-tab flags,
 * config-fetched and first-init markers, forced display, and the rate popup.
 */
public interface DrabeTiaService {

  BaseFragment createDrabeTiaFragment();

  boolean isDrabeTiaEnabled();

  void setDrabeTiaEnabled(boolean enableLang);

  boolean isDrabeTiaDefaultTab();

  void setLanguageDefaultTab(boolean isLanguageDefaultTab);

  void setInitialCourseID(@NotNull String language, int id);

  boolean isTelteNexConfigFetched();

  void markTelteNexConfigFetched();

  boolean getNeedForceDrabeTia();

  void setNeedForceDrabeTia(boolean needForceDrabeTia);

  boolean getHasFirstTryInitDrabeTiaPage();

  void setHasFirstTryInitDrabeTiaPage(boolean hasFirstTryInitDrabeTiaPage);

  boolean canShowRatePopup();

  boolean showRatePopup(FragmentActivity host, @NotNull Function1<? super Boolean, Unit> onDismissListener);

  boolean isLanguageSupportCountry();
}
