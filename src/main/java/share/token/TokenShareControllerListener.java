package share.token;

import share.dialog.ShareUiContainer;

/** Ties a token dialog to the controller of its share. */
public final class TokenShareControllerListener implements ShareUiContainer.Listener {
    public final TokenShareController controller;

    public TokenShareControllerListener(TokenShareController controller) {
        this.controller = controller;
    }
}
