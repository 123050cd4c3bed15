/*
 * Holds gear settings bound from config keys through NameAlias. getBitrateRange turns the
 * two-entry list into a Pair, for example [500.0, 2000.0] into (500.0, 2000.0). A null list, or
 * one whose size is not 2, gives null.
 */
package app.gear;

import android.util.Pair;

import app.binding3.NameAlias;

import app.display.CardDisplayType;

import java.util.List;
import java.util.Set;

public class GearConfig implements CardDisplayType {
    @NameAlias("default_gear_name")
    public String defaultGearName;
    @NameAlias("gear_group")
    public Set<String> gearGroup;
    /**
     * The list is read only through getBitrateRange, which accepts exactly two entries.
     */
    @NameAlias("bitrate_range")
    private List<Double> bitrateRange;
    @NameAlias("default_bitrate")
    private double defaultBitrate;


    /**
     * Callers must handle null, which is returned for a missing list or any size other than 2.
     */
    public final Pair<Double, Double> getBitrateRange() {
        if (bitrateRange != null && bitrateRange.size() == 2) {
            return new Pair<>(bitrateRange.get(0), bitrateRange.get(1));
        }
        return null;
    }

    public final double getDefaultBitrate() {
        return defaultBitrate;
    }

    @Override
    public final String toString() {
        // The bitrate fields are left out of this text.
        return "GearConfig{defaultGearName='" + defaultGearName + "', gearGroup=" + gearGroup + "}";
    }
}
