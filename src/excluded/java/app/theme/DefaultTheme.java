package app.theme;

import app.media.LynxVideoPlayableFactory;

import org.jetbrains.annotations.NotNull;

public final class DefaultTheme implements Theme {

    @NotNull
    public static final DefaultTheme instance = new DefaultTheme();

    @Override
    @NotNull
    public void apply() {
        // Only touches the factory so that its class gets initialized.
        LynxVideoPlayableFactory factory = LynxVideoPlayableFactory.INSTANCE;
    }
}
