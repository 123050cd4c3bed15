/*
 * Shares content to one target app by building SEND or SEND_MULTIPLE intents limited to
 * getTargetPackage() and reporting outcomes through ShareResult. share() validates its input,
 * picks a type method by content type, and dispatches errorCode when the result is false.
 * Successes (10000) are dispatched inside the type methods. Each send helper ends in
 * IntentHelper.canResolve, whose result decides success. Remote media is loaded asynchronously and
 * reported from callbacks, so a true result on those paths means only that loading has started.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import share.callback.ShareImageLoadCallback;
import share.callback.VideoLoadCallback;
import app.share.media.ShareImageHelper;
import app.share.media.VideoShareHelper;
import app.share.report.ShareResult;
import app.share2.IntentHelper;
import app.share2.MediaUtils;
import app.share2.ShareUrlUtils;

import com.ss.android.share.base.api.entity.ShareContent;

import java.util.ArrayList;

public abstract class ShareDispatcher extends ShareChannelBase {

  public abstract String getTargetPackage();

  public abstract boolean canShare(ShareContent shareContent);


  /**
   * Starts at 10014 and is overwritten by each failing check. share() does not reset it, and a
   * send that fails after validation leaves it untouched, so the report then carries whatever
   * value the field already held.
   */
  public int errorCode = 10014;

  public ShareDispatcher(Context context) {
    super(context);
  }

  @Override
  public final boolean share(ShareContent content) {
    boolean result = false;

    // Stored before any check, so shareContent holds the latest argument even when the share is
    // rejected or the content is null.
    shareContent = content;
    // A rejection by canShare returns without dispatching any result and without changing
    // errorCode.
    if (!canShare(content)) {
      return false;
    } else if (context == null) {
      errorCode = 10012;
    } else if (content == null) {
      errorCode = 10013;
    } else {
      // Remote image and video paths return true before the media loads; their callbacks report
      // 10000 on success and the type's own code when the load fails.
      switch (content.getShareContentType()) {
        case TEXT:
          result = shareText(content);
          break;
        case H5:
          result = shareLink(content);
          break;
        case IMAGE:
          result = shareImage(content);
          break;
        case VIDEO:
          result = shareVideo(content);
          break;
        case TEXT_IMAGE:
          result = shareImageWithText(content);
          break;
        case MINI_APP:
          // These types have no send path here; each sets its own code and leaves result false, so
          // share() dispatches that code.
          errorCode = 10085;
          break;
        case FILE:
          errorCode = 10070;
          break;
        case AUDIO:
          errorCode = 10100;
          break;
        case SUPER_GROUP:
          errorCode = 10200;
          break;
        default:
          // Tries link, then image with text, text, image and video, and stops at the first true.
          // Each failed attempt overwrites errorCode, but the final else replaces it with 10014.
          // For example, content with a title and an image URL but no target URL fails shareLink
          // with 10021 and then proceeds in shareImageWithText.
          if (shareLink(content)) {
            result = true;
          } else if (shareImageWithText(content)) {
            result = true;
          } else if (shareText(content)) {
            result = true;
          } else if (shareImage(content)) {
            result = true;
          } else if (shareVideo(content)) {
            result = true;
          } else {
            errorCode = 10014;
          }
          break;
      }
    }
    // Only failures are dispatched here, because success codes are already sent from the type
    // methods or their callbacks.
    if (!result) {
      ShareResult.dispatchShareResult(errorCode, content);
    }
    return result;
  }

  /**
   * Sends the title as plain text. An empty title gives 10041, and a failed send returns false
   * without a new code.
   */
  public boolean shareText(ShareContent content) {
    final String text = content.getTitle();

    if (TextUtils.isEmpty(text)) {
      errorCode = 10041;
      return false;
    } else {
      if (sendText(text)) {
        ShareResult.dispatchShareResult(10000, content);
        return true;
      }
    }
    return false;
  }

  /**
   * Needs an image source and a title. Sources are tried in order: bitmap list, then image URL
   * (local path or http), then the single bitmap.
   */
  public boolean shareImageWithText(final ShareContent content) {
    final String text = null;
    // A non-null but empty bitmap list passes this check and then falls through to the URL and
    // single-image branches. If neither applies, the method returns false without setting a code.
    if (TextUtils.isEmpty(content.getImageUrl())
      && content.getImage() == null
      && content.getImageBitmapList() == null) {
      errorCode = 10032;
    } else if (TextUtils.isEmpty(content.getTitle())) {
      errorCode = 10031;
    } else {
      ShareImageHelper shareImageHelper = new ShareImageHelper();
      ArrayList<Bitmap> bitmapList = content.getImageBitmapList();
      if (bitmapList != null && !bitmapList.isEmpty()) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < bitmapList.size(); i++) {
          // Bitmaps whose save returns an empty path are skipped, so the URI list can be shorter
          // than the bitmap list, or empty, and the intent is still checked.
          String imagePath = ShareImageHelper.saveBitmapWithUuid(bitmapList.get(i));
          if (!TextUtils.isEmpty(imagePath)) {
            Uri uri = MediaUtils.getShareUri(this.context, imagePath, false);
            uris.add(uri);
          }
        }
        String title = content.getTitle();
        final Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("image/*");
        if (TextUtils.isEmpty(text)) {
          intent.setPackage(getTargetPackage());
        } else {
          intent.setClassName(getTargetPackage(), text);
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra(Intent.EXTRA_TEXT, title);
        // Sends one SEND_MULTIPLE intent carrying every saved image plus the title as EXTRA_TEXT.
        if (IntentHelper.canResolve(this.context, intent)) {
          ShareResult.dispatchShareResult(10000, content);
          return true;
        }
      } else if (!TextUtils.isEmpty(content.getImageUrl())) {
        // A non-http URL is treated as a local path and turned straight into a share URI.
        if (!ShareUrlUtils.isHttpUrl(content.getImageUrl())) {
          String title = content.getTitle();
          Uri uri = MediaUtils.getShareUri(this.context, content.getImageUrl(), false);
          if (sendImageWithText(uri, title)) {
            ShareResult.dispatchShareResult(10000, content);
            return true;
          }
        } else {
          // Loads asynchronously: a failed load reports 10034 and the send happens in onSuccess.
          shareImageHelper.loadShareImage(content, new ShareImageLoadCallback() {
            @Override
            public void onFail() {
              ShareResult.dispatchShareResult(10034, content);
            }

            @Override
            public void onSuccess(String imagePath) {
              String title = content.getTitle();
              Uri uri = MediaUtils.getShareUri(ShareDispatcher.this.context, imagePath, false);
              if (sendImageWithText(uri, title)) {
                ShareResult.dispatchShareResult(10000, content);
              }
            }
          });
          // Returns true right away; the final report comes from the callback.
          return true;
        }
      } else if (content.getImage() != null) {
        // A single bitmap is saved under a timestamp name, and an empty path ends the method with
        // false.
        String imagePath = ShareImageHelper.saveBitmapWithTimestamp(content.getImage());
        if (!TextUtils.isEmpty(imagePath)) {
          String title = content.getTitle();
          Uri uri = MediaUtils.getShareUri(this.context, imagePath, false);
          if (sendImageWithText(uri, title)) {
            ShareResult.dispatchShareResult(10000, content);
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Needs a target URL (10021 if empty) and a title (10022 if empty), and sends them joined by a
   * space: title Hi and URL u become "Hi u".
   */
  public boolean shareLink(ShareContent content) {
    final String text = content.getTargetUrl();

    if (TextUtils.isEmpty(text)) {
      errorCode = 10021;
    } else {
      String title = content.getTitle();
      if (TextUtils.isEmpty(title)) {
        errorCode = 10022;
      } else {
        String link = title + " " + text;
        if (sendText(link)) {
          ShareResult.dispatchShareResult(10000, content);
          return true;
        }
      }
    }
    return false;
  }

  public boolean shareImage(final ShareContent content) {
    final String text = null;
    // Same source order as shareImageWithText, with no title check. A missing source fails with
    // 10051; a remote URL reports 10055 when its load fails.
    if (TextUtils.isEmpty(content.getImageUrl())
      && content.getImage() == null
      && content.getImageBitmapList() == null) {
      errorCode = 10051;
    } else {
      ShareImageHelper shareImageHelper = new ShareImageHelper();
      ArrayList<Bitmap> bitmapList = content.getImageBitmapList();
      if (bitmapList != null && !bitmapList.isEmpty()) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < bitmapList.size(); i++) {
          String imagePath = ShareImageHelper.saveBitmapWithUuid(bitmapList.get(i));
          if (!TextUtils.isEmpty(imagePath)) {
            Uri uri = MediaUtils.getShareUri(this.context, imagePath, false);
            uris.add(uri);
          }
        }
        // Unlike shareImageWithText, no EXTRA_TEXT is attached.
        final Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("image/*");
        if (TextUtils.isEmpty(text)) {
          intent.setPackage(getTargetPackage());
        } else {
          intent.setClassName(getTargetPackage(), text);
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (IntentHelper.canResolve(this.context, intent)) {
          ShareResult.dispatchShareResult(10000, content);
          return true;
        }
      } else if (!TextUtils.isEmpty(content.getImageUrl())) {
        if (!ShareUrlUtils.isHttpUrl(content.getImageUrl())) {
          Uri uri = MediaUtils.getShareUri(this.context, content.getImageUrl(), false);
          if (sendImage(uri)) {
            ShareResult.dispatchShareResult(10000, content);
            return true;
          }
        } else {
          shareImageHelper.loadShareImage(content, new ShareImageLoadCallback() {
            @Override
            public void onFail() {
              ShareResult.dispatchShareResult(10055, content);
            }

            @Override
            public void onSuccess(String imagePath) {
              Uri uri = MediaUtils.getShareUri(ShareDispatcher.this.context, imagePath, false);
              if (sendImage(uri)) {
                ShareResult.dispatchShareResult(10000, content);
              }
            }
          });
          // As in shareImageWithText, true here means only that the load was started.
          return true;
        }
      } else if (content.getImage() != null) {
        String imagePath = ShareImageHelper.saveBitmapWithTimestamp(content.getImage());
        if (!TextUtils.isEmpty(imagePath)) {
          Uri uri = MediaUtils.getShareUri(this.context, imagePath, false);
          if (sendImage(uri)) {
            ShareResult.dispatchShareResult(10000, content);
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * An empty video URL gives 10061. A local path whose share URI comes back null returns false
   * without a new code.
   */
  public boolean shareVideo(final ShareContent content) {
    if (TextUtils.isEmpty(content.getVideoUrl())) {
      errorCode = 10061;
    } else if (!ShareUrlUtils.isHttpUrl(content.getVideoUrl())) {
      Uri uri = MediaUtils.getShareUri(this.context, content.getVideoUrl(), true);
      if (uri != null && sendVideo(uri)) {
        ShareResult.dispatchShareResult(10000, content);
        return true;
      }
    } else {
      // Remote videos go through VideoShareHelper; a failed load reports 10066.
      final VideoLoadCallback callback = new VideoLoadCallback() {
        @Override
        public void onFail() {
          ShareResult.dispatchShareResult(10066, content);
        }

        @Override
        public void onSuccess(String path) {
          Uri uri = MediaUtils.getShareUri(ShareDispatcher.this.context, path, true);
          // A null URI after a successful load is routed to onFail, so it reports 10066.
          if (uri == null) {
            onFail();
          } else if (sendVideo(uri)) {
            ShareResult.dispatchShareResult(10000, content);
          }
        }
      };
      VideoShareHelper.shareVideo(content, callback);
      // True once the load is handed to VideoShareHelper; the outcome is reported by the callback.
      return true;
    }
    return false;
  }

  /**
   * Builds a text/plain SEND intent for the target package. The caller dispatches 10000 when
   * canResolve returns true; this helper reports nothing itself.
   */
  public final boolean sendText(String shareText) {
    final Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    final String text = null;
    if (TextUtils.isEmpty(text)) {
      intent.setPackage(getTargetPackage());
    } else {
      intent.setClassName(getTargetPackage(), text);
    }
    intent.putExtra(Intent.EXTRA_TEXT, shareText);
    return IntentHelper.canResolve(this.context, intent);
  }

  /**
   * Single-image SEND with the URI as EXTRA_STREAM; the success or failure result is left to the
   * caller.
   */
  public final boolean sendImage(Uri imageUri) {
    final Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("image/*");
    final String text = null;
    if (TextUtils.isEmpty(text)) {
      intent.setPackage(getTargetPackage());
    } else {
      intent.setClassName(getTargetPackage(), text);
    }
    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
    return IntentHelper.canResolve(this.context, intent);
  }

  public final boolean sendVideo(Uri fileUri) {
    final Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("video/*");
    final String text = null;
    if (TextUtils.isEmpty(text)) {
      intent.setPackage(getTargetPackage());
    } else {
      intent.setClassName(getTargetPackage(), text);
    }
    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
    return IntentHelper.canResolve(this.context, intent);
  }

  /**
   * Puts the image URI and the text on one SEND intent, so the target receives both in a single
   * share.
   */
  public final boolean sendImageWithText(Uri imageUri, String text) {
    final Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("image/*");
    final String pkg = null;
    if (TextUtils.isEmpty(pkg)) {
      intent.setPackage(getTargetPackage());
    } else {
      intent.setClassName(getTargetPackage(), pkg);
    }
    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    return IntentHelper.canResolve(this.context, intent);
  }
}
