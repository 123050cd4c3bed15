/*
 * Handles a token parse error: clears the owner's parsing flag, maps the error code to a result
 * string and, when a listener is set, reports that string with the listener's token. In mode 0 an
 * expired token also clears the clipboard.
 */
package token;

import org.json.JSONObject;

import parser.TokenParser;

import app.reporting.DeviceReporter;
import app.reporting.ShareClickReporter;
import app.reporting.ShareStatTracker;

import share.ShareController;

import app.share2.ClipboardHelper;
import app.share2.ShareLogger;

import tokenparse.TokenParseListener;

public final class TokenParseCallback implements TokenParser.ParseErrorListener {
  public final CardTypeResolver owner;
  public final int mode;
  public final TokenParseListener callback;

  public final void onParseError(int errorTokenRes) {
    ShareLogger.log("TokenParseManager", "parse token error");
    owner.parsing = false;

    String msg;

    // Example: code 1001 yields other_app and leaves the clipboard alone even in mode 0.
    if (errorTokenRes == 2) {
      if (mode == 0) {
        ClipboardHelper.clearClipboard();
      }

      msg = "expired";
    } else if (errorTokenRes == 1001) {
      msg = "other_app";
    } else if (errorTokenRes == 1) {
      msg = "failed";
    } else {
      msg = "unknown";
    }

    TokenParseListener listener = callback;
    if (listener != null) {
      // A listener that is not a TokenCallback would throw ClassCastException here.
      TokenCallback tokenCallback = (TokenCallback) listener;
      com.ss.android.share.base.impl.manager.e_2.b_2.a.getClass();
      ShareClickReporter.reportParseResult(tokenCallback.token, msg, false);
      ShareStatTracker.track(new JSONObject());
      DeviceReporter.initialize();
      ShareController controller = ShareController.InstanceHolder.INSTANCE;
    }
  }

  public TokenParseCallback(CardTypeResolver owner, int mode, TokenCallback callback) {
    this.owner = owner;
    this.mode = mode;
    this.callback = callback;
  }

}
