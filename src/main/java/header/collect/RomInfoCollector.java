/*
 * Writes two ROM descriptions into a header JSON object. "rom" is a vendor prefix followed by
 * Build.VERSION.INCREMENTAL. "rom_version" is built from the first vendor check that matches and
 * is left out when nothing usable is found.
 */
package header.collect;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import util.RomUtils;

public final class RomInfoCollector extends HeaderCollector {
    public RomInfoCollector() {
        super(true, false);
    }

    @Override
    public final boolean collectInfo(JSONObject json) throws JSONException {
        // The prefix is MIUI-, FLYME-, or EMUI- optionally followed by the emui property and a
        // dash. For example, emui "EmotionUI_10.0" with incremental "V1" gives
        // "EMUI-EmotionUI_10.0-V1".
        StringBuilder sb = new StringBuilder(16);
        if (RomUtils.isMiui()) {
            sb.append("MIUI-");
        } else if (RomUtils.isFlyme()) {
            sb.append("FLYME-");
        } else {
            String emui = RomUtils.getSystemProperty("ro.build.version.emui");
            String emuiVersion = emui;
            if (TextUtils.isEmpty(emuiVersion)) {
                // Reads the same property a second time when the first read came back empty.
                emuiVersion = RomUtils.getSystemProperty("ro.build.version.emui");
            }
            boolean isEMUI;
            // When the property is missing or lacks the EmotionUI/MagicUI markers, a Build.BRAND
            // or MANUFACTURER starting with "huawei" or "honor" still counts as EMUI. Such a
            // device gets "EMUI-" with no version segment when the property is empty.
            if (TextUtils.isEmpty(emuiVersion) || (!emuiVersion.toLowerCase().contains("emotionui") && !emuiVersion.toLowerCase().contains("magicui"))) {
                String brand = Build.BRAND;
                if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith("huawei")) {
                    isEMUI = true;
                } else {
                    String manufacturer = Build.MANUFACTURER;
                    isEMUI = !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith("huawei");
                }
                if (!isEMUI) {
                    if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith("honor")) {
                        isEMUI = true;
                    } else {
                        String manufacturer = Build.MANUFACTURER;
                        isEMUI = !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith("honor");
                    }
                }
            } else {
                isEMUI = true;
            }
            if (isEMUI) {
                sb.append("EMUI-");
                if (!TextUtils.isEmpty(emui)) {
                    sb.append(emui).append("-");
                }
            }
        }
        // Every path ends with the incremental build, so an unrecognised ROM gets the bare
        // incremental value.
        sb.append(android.os.Build.VERSION.INCREMENTAL);
        json.put("rom", sb.toString());

        // The vendor order is MIUI, ColorOS, EMUI/MagicUI, vivo, Flyme, Amigo, 360/qiku, then
        // letv, with Build.DISPLAY as the last fallback.
        String romVersion = "";
        if (RomUtils.isMiui()) {
            if (RomUtils.isMiui()) {
                romVersion = "miui_" + RomUtils.getSystemProperty("ro.miui.ui.version.name") + "_" + Build.VERSION.INCREMENTAL;
            }
        } else if (RomUtils.isColorOs()) {
            if (RomUtils.isColorOs()) {
                romVersion = "coloros_" + RomUtils.getSystemProperty ("ro.build.version.opporom") + "_" + Build.DISPLAY;
            }
        } else {
            String emui = RomUtils.getSystemProperty("ro.build.version.emui");
            String magic = "";
            // Guards against a null property before lowercasing, since getSystemProperty may
            // return null here.
            if (emui != null && (emui.toLowerCase().contains("emotionui") || emui.toLowerCase().contains("magicui"))) {
                magic = emui + "_" + Build.DISPLAY;
            }
            if (!TextUtils.isEmpty(magic)) {
                romVersion = magic;
            } else if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.vivo.os.build.display.id"))) {
                romVersion = RomUtils.getSystemProperty("ro.vivo.os.build.display.id") + "_" + RomUtils.getSystemProperty("ro.vivo.product.version");
            } else if (RomUtils.isFlyme()) {
                String buildDisplay = Build.DISPLAY;
                // A Flyme device whose DISPLAY lacks "flyme" leaves romVersion empty, so no
                // "rom_version" is written.
                if (buildDisplay != null && buildDisplay.toLowerCase().contains("flyme")) {
                    romVersion = buildDisplay;
                }
            } else {
                String buildDisplay = Build.DISPLAY;
                boolean isAmigo = !TextUtils.isEmpty(buildDisplay) && buildDisplay.toLowerCase().contains("amigo");
                if (isAmigo) {
                    romVersion = buildDisplay + "_" + RomUtils.getSystemProperty("ro.gn.sv.version");
                } else {
                    // isAmigo is reused here as the flag for a 360 or qiku device, matched on the
                    // concatenated manufacturer and brand.
                    isAmigo = false;
                    String manufacturerBrand = Build.MANUFACTURER + Build.BRAND;
                    if (!TextUtils.isEmpty(manufacturerBrand)) {
                        manufacturerBrand = manufacturerBrand.toLowerCase();
                        if (manufacturerBrand.contains("360") || manufacturerBrand.contains("qiku")) {
                            isAmigo = true;
                        }
                    }
                    if (isAmigo) {
                        romVersion = RomUtils.getSystemProperty("ro.build.uiversion") + "_" + buildDisplay;
                    } else {
                        if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.letv.release.version"))) {
                            romVersion = "eui_" + RomUtils.getSystemProperty("ro.letv.release.version") + "_" + buildDisplay;
                        }
                        // Falls back to Build.DISPLAY when the letv property is empty.
                        if (TextUtils.isEmpty(romVersion)) {
                            romVersion = buildDisplay;
                        }
                    }
                }
            }
        }

        // Skipped for an empty result, for example a Flyme device whose DISPLAY lacks "flyme", or
        // a device with an empty DISPLAY.
        if (!TextUtils.isEmpty(romVersion)) {
            json.put("rom_version", romVersion);
        }

        return true;
    }
}
