/*
 * Loads one image for a markdown node and stores the whole setup in a LynxSettings holder. First
 * it resolves src with o90.a_2.a and parses it into a Uri. If that Uri has a scheme, it builds an
 * image-pipeline request and a drawee controller and holder, then takes the drawable. It then
 * attaches the node's drawable callback and draws once. Every path through run that does not throw
 * counts down holder.latch, so a thread waiting on it is released even when nothing was loaded.
 */
package app.markdown.render;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.behavior.LynxContext;

import java.lang.reflect.Method;

public final class LoadImageTask implements Runnable {
    public final LynxSettings holder;

    public final String src;

    public final LynxContext context;

    public final NodeDrawableCallback drawableCallback;

    public final boolean useCache;

    public final jw.r_2.b_2 listener;

    /**
     * The listener arrives as jw.r_2.g_2 and is stored in a field typed jw.r_2.b_2.
     */
    public LoadImageTask(LynxSettings holder, String src, LynxContext context, NodeDrawableCallback drawableCallback, boolean useCache, jw.r_2.g_2 listener) {
        this.holder = holder;
        this.src = src;
        this.context = context;
        this.drawableCallback = drawableCallback;
        this.useCache = useCache;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Uri uri;
        LynxSettings holder = this.holder;
        String src = this.src;
        LynxContext context = this.context;
        NodeDrawableCallback drawableCallback = this.drawableCallback;
        boolean useCache = this.useCache;
        jw.r_2.b_2 listener = this.listener;
        // The raw src and context are stored first, even when src is null; a non-null src is then
        // replaced by its resolved form.
        holder.src = src;
        holder.context = context;
        if (src == null) {
            uri = null;
        } else {
            holder.src = o90.a_2.a(context, src, false);
            uri = Uri.parse(holder.src);
            // A Uri with no scheme, such as one parsed from "img/a.png", is logged at level 4 and
            // dropped, so no request is made for it.
            if (uri.getScheme() == null) {
                LynxLog.c(4, "Lynx", "Image src should not be relative url : " + holder.src);
                uri = null;
            }
        }

        // A null or Uri.EMPTY result skips all loading and drawing and goes straight to the latch.
        if (uri != null && uri != Uri.EMPTY) {
            // Without a drawable callback no new request or controller is built. The block below
            // still works on whatever drawable the holder already has.
            if (drawableCallback != null) {
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                // Only when useCache is true does the builder's c field get
                // LynxSettings.cacheChoice; otherwise the builder keeps its own value.
                if (useCache) {
                    imageRequestBuilder.c = LynxSettings.cacheChoice;
                }
                Method configMethod = ab0.f_2.a;
                ab0.f_2.a(imageRequestBuilder, Bitmap.Config.ARGB_8888, false);
                za0.d_2 imageRequest = new za0.d_2(imageRequestBuilder, null);
                // A fresh controller builder is taken on each run. The listener and an
                // ImageResultListener for this holder and callback are stored before the
                // controller is built, so the controller can be given them.
                holder.controllerBuilder = cw.c_2.c();
                holder.listener = listener;
                holder.controllerListener = new ImageResultListener(holder, drawableCallback);
                Resources resources = holder.context.getResources();
                // The drawee holder wraps the hierarchy that kw.b_2(resources).a() builds from the
                // context's resources.
                holder.draweeHolder = new nw.b_2<>(new kw.b_2(resources).a());
                AbstractDraweeControllerBuilder controllerBuilder = holder.controllerBuilder;
                // c() is called on the builder before its fields are filled, and again after the
                // controller is built.
                controllerBuilder.c();
                controllerBuilder.i = true;
                // k comes from the new drawee holder's e field, d is the image request, and f is
                // the result listener stored above; c is set to null.
                controllerBuilder.k = holder.draweeHolder.e;
                controllerBuilder.c = null;
                controllerBuilder.d = imageRequest;
                controllerBuilder.f = holder.controllerListener;
                com.facebook.drawee.controller.a_2 controller = controllerBuilder.a();
                // The controller is attached to the drawee holder, and the holder's drawable is
                // read back from it.
                holder.draweeHolder.g(controller);
                holder.controllerBuilder.c();
                holder.drawable = holder.draweeHolder.c();
            }
            Drawable drawable = holder.drawable;
            if (drawable != null) {
                // Once this callback is set, the drawable's invalidate and schedule calls go to
                // NodeDrawableCallback, which posts an invalidate on its view.
                drawable.setCallback(drawableCallback);
                mw.b_2 hierarchy = holder.draweeHolder.d;
                ((kw.a_2) hierarchy).o(holder.listener);
                // The Canvas has no bitmap behind it, so this draw produces no visible pixels.
                Canvas canvas = new Canvas();
                holder.drawable.draw(canvas);
            }
        }
        // The latch is counted down whether or not a drawable was produced.
        holder.latch.countDown();
    }
}
