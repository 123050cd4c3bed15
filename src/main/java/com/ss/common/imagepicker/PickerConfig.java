package com.ss.common.imagepicker;

/**
 * An empty final class with an empty nested Builder; neither declares members.
 */
public final class PickerConfig {

    public static final class Builder {
    }
}
