/*
 * Declares a parcelable callback that is given the crop activity and a crop string once cropping
 * completes.
 */
package crop.callback;

import android.os.Parcelable;

import com.ss.android.business.crop.BasePhotoCropActivity;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface CropResultCallback extends Parcelable {

  Unit onCropComplete(
      @NotNull BasePhotoCropActivity activity, @NotNull String crop);
}
