/*
 * Stores a translation config taken from a protobuf TranslationConfig response.
 */
package translation;

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;

import org.jetbrains.annotations.NotNull;

public interface TranslationConfigStore {

  void saveTranslateConfig(@NotNull PB_EI_H_TOOLS.TranslationConfig response);
}
