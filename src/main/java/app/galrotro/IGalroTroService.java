/*
 * Declares the contract for a study converter feature. It reads and saves its config, gives its
 * URL, opens entry and creation panels on a FragmentActivity, and launches a converter details
 * page. A nested helper fills default values into that details-page launch according to a bit
 * mask.
 */
package app.galrotro;

import androidx.fragment.app.FragmentActivity;

import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER;
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource;
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel;
import com.ss.android.service.study_converter.ConvertType;
import com.ss.android.service.study_converter.OpenEntryPanelType;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public interface IGalroTroService {

    PB_EI_STUDY_CONVERTER.GalroTroConfig getConfig();

    @NotNull
    String getUrl();

    boolean tryConsumeReuploadAndOpenCreatePanel(@NotNull FragmentActivity fragmentManager);

    void openEntryPanel(@NotNull FragmentActivity fragmentManager, @NotNull List<? extends ConvertType> supportedTypeList, @NotNull OpenEntryPanelType entryPanelType, boolean isFromReport);

    void saveConfig(@NotNull PB_EI_STUDY_CONVERTER.GalroTroConfig config);

    void launchConverterDetailsPage(@NotNull String studyId, @NotNull String bizFrom, @NotNull List<String> bizFromProps, @NotNull StudyConvertPageSource pageSource, @NotNull GalroTroChannel channel, boolean isReprint, @NotNull String enterClapFrom);

    /**
     * Stateless static helper; it only forwards to the given service.
     */
    public static final class DetailsDefaults {
        // Each bit set in flags replaces the matching argument with its default value.
        public static void launchWithDefaults(GalroTroProxy service, String studyId, String bizFrom, List props, StudyConvertPageSource source, GalroTroChannel channel, boolean isReprint, String clapFrom, int flags) {
            // For example, flags = 5 sets bits 1 and 4, so studyId becomes an empty string and
            // props becomes the empty list, while the other arguments pass through unchanged;
            // isReprint and clapFrom are never replaced.
            service.launchConverterDetailsPage((flags & 1) != 0 ? "" : studyId,
                    (flags & 2) != 0 ? "" : bizFrom,
                    (flags & 4) != 0 ? EmptyList.INSTANCE : props,
                    (flags & 8) != 0 ? StudyConvertPageSource.UNKNOWN : source,
                    (flags & 16) != 0 ? GalroTroChannel.UNKNOWN : channel,
                    isReprint,
                    clapFrom);
        }
    }
}
