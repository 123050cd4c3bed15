/*
 * Wraps a native markdown engine instance that is reachable only through the long handle
 * mInstance, so every operation here becomes a native call on that handle. Coordinates and sizes
 * are converted from px to dp on the way in and from dp to px on the way out. Character offsets,
 * typewriter steps and counts are passed through unchanged. The load and measure methods build run
 * delegates (images, gradients, inline views) or register fonts in the shared ResourceManager and
 * return integer ids, which getRunDelegateSize later resolves back to dp sizes. The native
 * instance is freed by destroy, by finalize, or once both destroyLayoutData and destroyDrawData
 * have run. After that, many methods see a zero handle and return an empty, zero or null result.
 */
package com.bytedance.xelement.markdown;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.zenlafen.react.bridge.ReadableArray;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.react.bridge.mapbuffer.d_2;
import com.zenlafen.tasm.behavior.shadow.LayoutNode;
import com.zenlafen.tasm.behavior.shadow.NativeLayoutNodeRef;
import com.zenlafen.tasm.behavior.shadow.text.f_2;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.fontface.FontFaceManager;
import com.zenlafen.tasm.utils.GradientUtils;
import com.zenlafen.tasm.utils.n_2;
import com.zenlafen.textra.TTTextUtils;

import app.markdown.render.DispatchEventTaskE;
import markdown.GradientRunDelegate;
import app.markdown.render.ImageLoader;
import markdown.ImageRunDelegate;
import app.markdown.render.InlineViewInfo;
import app.markdown.render.LinkExposureInfo;
import app.markdown.render.MarkdownLoader;
import app.markdown.render.ValueEncoder;

import render.DrawCanvasContext;
import render.ResourceManager;
import render.RunDelegate;

import java.io.IOException;
import java.util.ArrayList;

import config.TextConfig;

import event.EventBuilder;

import gradient.ConicGradientSpec;
import gradient.GradientSpec;
import gradient.LinearGradientSpec;

import measure.InlineViewStyle;
import measure.MeasureContext;
import measure.MeasureParams;
import measure.MeasuredSize;

@Keep
public class MarkdownDocument {
    /**
     * Handle to the native instance, passed as the first argument to every instance native method;
     * zero means it was never created or has already been freed.
     */
    private long mInstance;

    /**
     * Used only by onTextOverflow to check for and dispatch the overflow event; it may be null,
     * which suppresses that event.
     */
    private MarkdownShadowNode mShadowNode;

    /**
     * Set by destroyLayoutData; the native instance is freed only once both this flag and
     * mDrawDestroyed are true.
     */
    private boolean mLayoutDestroyed;
    private boolean mDrawDestroyed;

    /**
     * Cast to MarkdownShadowNode in loadFont, loadImage, loadGradient and measureInlineView, so
     * those methods throw ClassCastException unless the loader passed to the constructor is a
     * MarkdownShadowNode.
     */
    private MarkdownLoader mLoader;

    /**
     * Holds the fonts and run delegates registered by the load methods; the ids they return index
     * into this manager for the lifetime of the document.
     */
    private ResourceManager mResourceManager;

    /**
     * One start/end pair produced by getSyntaxRanges from the flat int array returned by
     * nativeGetSyntaxRange.
     */
    public static final class SyntaxRange {
        public int start;
        public int end;
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long pointer);

    private native void nativeParse(
            long pointer, String data, int maxInlineViewCount, int maxPageLineHeight, float textBaseFontSize);

    private native void nativeAllowBreakAroundPunctuation(long pointer, boolean enable);

    /**
     * The result is read as at least two floats, width and height in dp, which layoutMarkdown
     * converts back to px in place.
     */
    private native float[] nativeLayout(long pointer, float width, float height, int mode);

    private native byte[] nativeDraw(long pointer);

    private native byte[] nativeDrawTypewriterRegion(
            long pointer, int typeWriterStep, int typeWriterWindowStart, boolean enableWindow);

    private native byte[] nativeDrawWithCursor(long pointer, int typeWriteStep, boolean drawCursor);

    private native byte[] nativeDrawExtraContent(long pointer, int index);

    private native byte[] nativeDrawRegion(long pointer, int index);

    private native String nativeGetContentByCharRange(long pointer, int start, int end);

    private native int[] nativeGetCharRangeByPoint(long pointer, float x, float y, int extraPageLimit);

    private native float[] nativeGetCursorPosition(long pointer, int typeWriterStep, boolean enableWindow);

    /**
     * Returns four floats per rectangle in dp, flattened; getSelectionRectByCharPos regroups them.
     */
    private native float[] nativeGetSelectionRectByCharPos(long pointer, long start, long end);

    private native String nativeGetImageByTouchPosition(long pointer, float x, float y);

    private native String[] nativeGetLinkByPosition(long pointer, float x, float y);

    /**
     * Returns two strings per link, title then URL; getLinks pairs them with the four-float groups
     * from nativeGetLinkRects.
     */
    private native String[] nativeGetLinks(long pointer);

    private native float[] nativeGetLinkRects(long pointer);

    private native String nativeGetTextClickByPoint(long pointer, float x, float y);

    private native float[] nativeGetInlineViewOrigin(long pointer, String tag);

    private native int[] nativeGetShowedExtraContent(long pointer, float x, float y);

    private native int[] nativeGetShowedRegion(long pointer, float x, float y);

    private native String[] nativeGetVisibleViews(long pointer, int type, boolean listStyle);

    private native int[] nativeGetSyntaxRange(long pointer, String syntax);

    private native void nativeAddTextMarkAttachment(long pointer, byte[] data);

    private native void nativeClearTextMarkAttachment(long pointer);

    private native int nativeGetPageCharCount(long pointer);

    private native int nativeMarkdownOffsetToChar(long pointer, int markdownOffset);

    private native void nativeSetStyle(long pointer, byte[] styleData);

    private native void nativeInheritState(long pointer, long state);

    private native int nativeGetExtraContentCount(long pointer);

    private native float[] nativeGetExtraContentRect(long pointer, int index);

    private native int nativeGetRegionCount(long pointer);

    private native float[] nativeGetRegionRect(long pointer, int index);

    private native int[] nativeGetTypewriterChangedViews(long pointer, int typeWriterStepOld, int typeWriterStepNew);

    public static native void initial();

    /**
     * The native instance is created right away, so a document is usable as soon as it is
     * constructed; both destroy flags start false.
     */
    public MarkdownDocument(MarkdownLoader loader, MarkdownShadowNode shadowNode) {
        mLoader = loader;
        mInstance = nativeCreateInstance();
        mResourceManager = new ResourceManager();
        mShadowNode = shadowNode;
        mLayoutDestroyed = false;
        mDrawDestroyed = false;
    }

    /**
     * destroy current document
     */
    @Override
    public void finalize() throws Throwable {
        // super.finalize runs first, then destroy frees the native instance if no earlier destroy
        // call already did.
        super.finalize();
        destroy();
    }

    /**
     * Zeroing the handle after freeing makes repeated calls no-ops and sends later calls down
     * their destroyed-document path.
     */
    public void destroy() {
        if (mInstance != 0) {
            nativeDestroyInstance(mInstance);
            mInstance = 0;
        }
    }

    /**
     * Synchronized together with destroyDrawData so that the two flag updates and the final check
     * cannot interleave. For example, if layout is released first only its flag is set; the later
     * destroyDrawData call sees both flags and frees the instance.
     */
    public synchronized void destroyLayoutData() {
        mLayoutDestroyed = true;
        if (mDrawDestroyed) {
            destroy();
        }
    }

    public synchronized void destroyDrawData() {
        mDrawDestroyed = true;
        if (mLayoutDestroyed) {
            destroy();
        }
    }

    /**
     *  layout markdown text.
     */
    public float[] layoutMarkdown(float scale, float width, int layoutAvgCount) {
        // A destroyed document reports a size of two zeros.
        if (mInstance == 0) return new float[2];

        // Both scale and width are converted from px to dp; layoutAvgCount is passed as the native
        // mode argument without conversion.
        float[] size = nativeLayout(
                mInstance, TTTextUtils.Px2Dp(scale), TTTextUtils.Px2Dp(width), layoutAvgCount);
        size[0] = TTTextUtils.Dp2Px(size[0]);
        size[1] = TTTextUtils.Dp2Px(size[1]);

        return size;
    }

    /**
     * draw markdown.
     */
    public void draw(DrawCanvasContext context) {
        if (mInstance == 0) return;
        // The native side returns a byte buffer that DrawCanvasContext.draw consumes directly;
        // nothing is converted here.
        byte[] data = nativeDraw(mInstance);
        context.draw(data);
    }

    /**
     * draw markdown with type writer.
     */
    public void drawTypewriterRegion(
            DrawCanvasContext context, int typeWriterStep, int typeWriterWindowStart, boolean enableWindow) {
        if (mInstance == 0) return;
        // The step, window start and window flag are passed through as they are, since they count
        // characters, not pixels.
        byte[] data = nativeDrawTypewriterRegion(mInstance, typeWriterStep, typeWriterWindowStart, enableWindow);
        context.draw(data);
    }

    public void drawWithCursor(DrawCanvasContext context, int typeWriteStep, boolean drawCursor) {
        if (mInstance == 0) return;
        byte[] data = nativeDrawWithCursor(mInstance, typeWriteStep, drawCursor);
        context.draw(data);
    }

    /**
     * parse markdown data.
     */
    public void parseMarkdown(
            String data, int maxInlineViewCount, int maxPageLineHeight, float textBaseFontSize) {
        if (mInstance == 0) return;
        // Only the base font size is converted from px to dp; the markdown text and both limits go
        // to the native parser unchanged.
        nativeParse(mInstance, data, maxInlineViewCount, maxPageLineHeight,
                TTTextUtils.Px2Dp(textBaseFontSize));
    }

    public void allowBreakAroundPunctuation(boolean enable) {
        if (mInstance == 0) return;
        nativeAllowBreakAroundPunctuation(mInstance, enable);
    }

    /**
     *  get image click by touch position.
     */
    public String getImageByTouchPosition(float x, float y) {
        // Returns null when the document is destroyed; the touch point is converted from px to dp
        // before the hit test.
        if (mInstance == 0) return null;
        return nativeGetImageByTouchPosition(mInstance, TTTextUtils.Px2Dp(x), TTTextUtils.Px2Dp(y));
    }

    /**
     *  get link click by touch position.
     */
    public String[] getLinkByTouchPosition(float x, float y) {
        if (mInstance == 0) return null;
        return nativeGetLinkByPosition(mInstance, TTTextUtils.Px2Dp(x), TTTextUtils.Px2Dp(y));
    }

    public String getTextClickByPoint(float x, float y) {
        if (mInstance == 0) return null;
        return nativeGetTextClickByPoint(mInstance, TTTextUtils.Px2Dp(x), TTTextUtils.Px2Dp(y));
    }

    /**
     *  Get the position of the inline element.
     */
    public float[] getInlineViewOrigin(String viewTag) {
        // A destroyed document yields two zeros; otherwise the native dp origin is converted to px
        // in place.
        if (mInstance == 0) return new float[2];

        float[] position = nativeGetInlineViewOrigin(mInstance, viewTag);
        position[0] = TTTextUtils.Dp2Px(position[0]);
        position[1] = TTTextUtils.Dp2Px(position[1]);

        return position;
    }

    /**
     *  Get the range of characters at the given point.
     */
    public int[] getCharRangeByPoint(float x, float y, int pageOffset) {
        // The point is converted to dp, and pageOffset is passed as the native extraPageLimit. The
        // returned character indices are not unit-converted; a destroyed document gives two zeros.
        if (mInstance == 0) return new int[2];
        return nativeGetCharRangeByPoint(mInstance, TTTextUtils.Px2Dp(x), TTTextUtils.Px2Dp(y), pageOffset);
    }

    /**
     *  Get the characters of the range.
     */
    public String getContentByCharRange(int start, int end) {
        // Returns an empty string, not null, when the document is destroyed.
        if (mInstance == 0) return "";
        return nativeGetContentByCharRange(mInstance, start, end);
    }

    /**
     *  Get the position rect in the char range.
     */
    public ArrayList<RectF> getSelectionRectByCharPos(long start, long end) {
        if (mInstance == 0) return new ArrayList<>();
        float[] data = nativeGetSelectionRectByCharPos(mInstance, start, end);
        // The native array holds four dp floats per rectangle. A null array gives an empty list,
        // and integer division drops any leftover floats: 9 floats yield 2 rectangles.
        int count = data == null ? 0 : data.length / 4;
        ArrayList<RectF> rects = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Each group of four floats is converted to px and becomes a RectF's left, top, right
            // and bottom, in native order.
            RectF rect = new RectF(
                    TTTextUtils.Dp2Px(data[i * 4 + 0]),
                    TTTextUtils.Dp2Px(data[i * 4 + 1]),
                    TTTextUtils.Dp2Px(data[i * 4 + 2]),
                    TTTextUtils.Dp2Px(data[i * 4 + 3]));
            rects.add(rect);
        }

        return rects;
    }

    /**
     *  Get the position of the cursor.
     */
    public float[] findCursorPosition(int typeWriterStep, boolean enableWindow) {
        if (mInstance == 0) return new float[4];
        float[] data = nativeGetCursorPosition(mInstance, typeWriterStep, enableWindow);
        // Indices 0, 1 and 3 are converted from dp to px; index 2 is returned as the native side
        // gave it. A destroyed document returns four zeros.
        data[0] = TTTextUtils.Dp2Px(data[0]);
        data[1] = TTTextUtils.Dp2Px(data[1]);
        data[3] = TTTextUtils.Dp2Px(data[3]);
        return data;
    }


    /**
     *  Get links.
     */
    public ArrayList<LinkExposureInfo> getLinks() {
        // The list is created before the handle check, so a destroyed document returns an empty
        // list rather than null.
        ArrayList<LinkExposureInfo> list = new ArrayList<>();
        if (mInstance == 0) return list;

        String[] titleAndURLs = nativeGetLinks(mInstance);
        float[] rectDatas = nativeGetLinkRects(mInstance);

        // If either native array is null the result is empty, even if the other array has data.
        if (titleAndURLs == null || rectDatas == null) return list;

        // Each link needs two strings and four floats. For example, 3 links give 6 strings and 12
        // floats, so 6 == 12 / 4 * 2; any other pairing throws AssertionError.
        if (titleAndURLs.length != rectDatas.length / 4 * 2) {
            throw new AssertionError();
        }

        if (titleAndURLs.length != rectDatas.length / 4 * 2) {
            return list;
        }

        // Link i takes its title and URL from strings 2i and 2i+1 and its rectangle from floats 4i
        // to 4i+3, and keeps i as its index.
        for (int i = 0; i < rectDatas.length / 4; ++i) {
            LinkExposureInfo info = new LinkExposureInfo();
            info.index = i;
            info.title = titleAndURLs[i * 2 + 0];
            info.url = titleAndURLs[i * 2 + 1];
            info.rect = new RectF(
                    TTTextUtils.Dp2Px(rectDatas[i * 4 + 0]),
                    TTTextUtils.Dp2Px(rectDatas[i * 4 + 1]),
                    TTTextUtils.Dp2Px(rectDatas[i * 4 + 2]),
                    TTTextUtils.Dp2Px(rectDatas[i * 4 + 3]));
            list.add(info);
        }
        return list;
    }

    /**
     *  Get images.
     */
    public String[] getImages() {
        // Returns an empty array when the document is destroyed; otherwise the native array is
        // returned as given.
        if (mInstance == 0) return new String[0];
        return nativeGetImages(mInstance);
    }

    /**
     *  Get one page char count.
     */
    public int getPageCharCount() {
        if (mInstance == 0) return 0;
        return nativeGetPageCharCount(mInstance);
    }

    /**
     * Get max typewriter step, which is the page char count.
     */
    public int getMaxTypewriterStep() {
        // Returns the same native page character count as getPageCharCount, so the last typewriter
        // step reveals the whole page.
        if (mInstance == 0) return 0;
        return nativeGetPageCharCount(mInstance);
    }

    /**
     * Convert markdown offset to char offset
     */
    public int markdownOffsetToChar(int offset) {
        // A destroyed document returns 0, the same value as a valid conversion that lands on the
        // first character.
        if (mInstance == 0) return 0;
        return nativeMarkdownOffsetToChar(mInstance, offset);
    }

    /**
     * get resource manager
     */
    public ResourceManager getResourceManager() {
        // The same manager instance is kept for the whole document and is shared with the load
        // methods that register into it.
        return mResourceManager;
    }

    /**
     * Looks up a registered delegate by id and reports width, height and baseline converted from
     * px to dp. An id with no delegate, including ids registered with a null delegate, yields
     * three zeros.
     */
    public float[] getRunDelegateSize(int id) {
        RunDelegate delegate = mResourceManager.getRunDelegate(id);
        float[] size = {0.0F, 0.0F, 0.0F};
        if (delegate == null) {
            return size;
        }
        size[0] = TTTextUtils.Px2Dp(delegate.getWidth());
        size[1] = TTTextUtils.Px2Dp(delegate.getHeight());
        size[2] = TTTextUtils.Px2Dp(delegate.getBaseline());
        return size;
    }

    public void setStyle(ReadableMap style) {
        if (mInstance == 0) return;

        // A null style is forwarded to the native side as null rather than being ignored.
        if (style == null) {
            nativeSetStyle(mInstance, null);
            return;
        }

        // The style map is serialized with ValueEncoder and the resulting bytes are sent to the
        // native side. If encoding throws IOException, the stack trace is printed and no style is
        // applied.
        ValueEncoder encoder = new ValueEncoder();

        try {
            encoder.writeMap(style.asHashMap());
            byte[] data = encoder.buffer.toByteArray();
            nativeSetStyle(mInstance, data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void inheritState(MarkdownDocument doc) {
        // Both handles must still be live; the other document's handle is passed as the native
        // state argument.
        if (mInstance == 0 || doc.mInstance == 0) return;

        nativeInheritState(mInstance, doc.mInstance);
    }

    /**
     * Resolves a font family and weight to a Typeface, registers it in the font manager and
     * returns its index. It returns 0 when no typeface is available, in which case a named family
     * is requested asynchronously.
     */
    public int loadFont(String fontFamily, int fontWeight) {
        MarkdownShadowNode node = (MarkdownShadowNode) mLoader;
        // weights above 400 are treated as bold
        int fontStyle = fontWeight > 400 ? Typeface.BOLD : Typeface.NORMAL;
        Typeface typeface;
        if (fontFamily != null && !fontFamily.isEmpty()) {
            // A non-empty family is looked up through f_2.c; an empty or null family falls back to
            // the platform default for the chosen style.
            typeface = f_2.c(node.k(), fontFamily, fontStyle);
        } else {
            typeface = Typeface.defaultFromStyle(fontStyle);
        }
        // On API 28 and above, Typeface.create with an explicit weight keeps the exact weight (for
        // example 500 or 600) instead of only the bold/normal choice.
        if (typeface != null && Build.VERSION.SDK_INT >= 28) {
            typeface = Typeface.create(typeface, fontWeight, false);
        }
        if (fontFamily != null && !fontFamily.isEmpty() && typeface == null) {
            // font face not available yet, request it asynchronously
            FontFaceManager.f_2.a.d(node.k(), fontFamily, fontStyle, new MarkdownShadowNode.FontLoadCallback(node));
        }
        if (typeface == null) {
            return 0;
        }
        // The typeface is registered with weight 400 and italic false, whatever weight was
        // requested, and the index of the registered entry is returned.
        return mResourceManager.fontManager.CreateOrRegisterTypeface(typeface, fontFamily, 400, false).mIndex;
    }

    /**
     * Sizes arrive in dp and are converted to px. One ImageLoader is cached per URL in
     * node.imageLoaders, so repeated calls for the same URL share one load.
     */
    public int loadImage(String url, float width, float height, float maxWidth, float maxHeight) {
        float widthPx = TTTextUtils.Dp2Px(width);
        float heightPx = TTTextUtils.Dp2Px(height);
        float maxWidthPx = TTTextUtils.Dp2Px(maxWidth);
        float maxHeightPx = TTTextUtils.Dp2Px(maxHeight);
        MarkdownShadowNode node = (MarkdownShadowNode) mLoader;
        ImageLoader image = node.imageLoaders.get(url);
        if (image == null) {
            image = new ImageLoader(url, node.k(), node.D, TextConfig.ImageOption.DEFAULT,
                    node.imageConfig, node.imageCallback);
            node.imageLoaders.put(url, image);
        }
        ImageRunDelegate delegate = null;
        // If the image has not loaded yet, a null delegate is registered and its id is still
        // returned.
        if (image.loaded) {
            float imageWidth = image.width;
            float imageHeight = image.height;
            // derive a missing dimension from the image aspect ratio
            if (!(widthPx > 0.0F) || !(heightPx > 0.0F)) {
                if (widthPx > 0.0F) {
                    heightPx = imageHeight * widthPx / imageWidth;
                } else if (heightPx > 0.0F) {
                    widthPx = imageWidth * heightPx / imageHeight;
                } else {
                    widthPx = imageWidth;
                    heightPx = imageHeight;
                }
            }
            // scale down to fit the max size, keeping the aspect ratio
            float drawWidth;
            float drawHeight;
            // Example: a 400x200 image with width 300 and no height gives height 150. With
            // maxWidth 150 the height scales to 75 and the width becomes 150; with maxHeight 50
            // the width then scales by 50/75 to 100 and the height becomes 50. The final sizes are
            // truncated to int.
            if (maxWidthPx > 0.0F && widthPx > maxWidthPx) {
                heightPx *= maxWidthPx / widthPx;
                drawWidth = maxWidthPx;
            } else {
                drawWidth = widthPx;
            }
            if (maxHeightPx > 0.0F && heightPx > maxHeightPx) {
                drawWidth *= maxHeightPx / heightPx;
                drawHeight = maxHeightPx;
            } else {
                drawHeight = heightPx;
            }
            delegate = new ImageRunDelegate(image, (int) drawWidth, (int) drawHeight);
        }
        return mResourceManager.addRunDelegate(delegate);
    }


    /**
     * Builds a gradient delegate from a CSS-like content string. Empty content or an unparsable
     * string still registers a null delegate and returns its id.
     */
    public int loadGradient(String content, float width, float height) {
        MarkdownShadowNode node = (MarkdownShadowNode) mLoader;
        GradientRunDelegate gradient = null;
        if (!TextUtils.isEmpty(content)) {
            DisplayMetrics metrics = node.k().u;
            float screenWidth = metrics.widthPixels;
            // The screen width and height from the node's display metrics are passed along with
            // the requested width and height.
            d_2 buffer = GradientUtils.a(content, screenWidth, height, width, screenWidth, metrics.heightPixels);
            if (buffer != null) {
                // The long at index 0 selects the spec built from the array at index 1: 2 gives
                // LinearGradientSpec, 3 gives GradientSpec and 4 gives ConicGradientSpec. Any
                // other value leaves the delegate null.
                long type = buffer.getLong(0);
                if (type == 2L) {
                    gradient = new GradientRunDelegate(new LinearGradientSpec(buffer.getArray(1)));
                } else if (type == 3L) {
                    gradient = new GradientRunDelegate(new GradientSpec(buffer.getArray(1)));
                } else if (type == 4L) {
                    gradient = new GradientRunDelegate(new ConicGradientSpec(buffer.getArray(1)));
                }
            }
        }
        return mResourceManager.addRunDelegate(gradient);
    }

    /**
     * Finds the first NativeLayoutNodeRef child whose z field equals tag, measures it and
     * registers an InlineViewInfo. If no child matches, a null delegate is registered instead.
     */
    public int measureInlineView(String tag, float width, float height) {
        float widthPx = TTTextUtils.Dp2Px(width);
        float heightPx = TTTextUtils.Dp2Px(height);
        MarkdownShadowNode node = (MarkdownShadowNode) mLoader;
        InlineViewInfo info = null;
        for (int i = 0; i < node.j(); i++) {
            LayoutNode child = node.i(i);
            if (!(child instanceof NativeLayoutNodeRef)) {
                continue;
            }
            NativeLayoutNodeRef ref = (NativeLayoutNodeRef) child;
            String refTag = ref.z;
            if (refTag == null || !refTag.equals(tag)) {
                continue;
            }
            MeasureParams params = new MeasureParams();
            // A non-positive width is replaced with node.Q.width, and that value is used both in
            // params and in the native measure call.
            if (!(widthPx > 0.0F)) {
                widthPx = node.Q.width;
            }
            params.width = widthPx;
            // A non-positive height falls back to node.Q.height; the width and height modes always
            // come from node.Q.
            params.height = heightPx > 0.0F ? heightPx : node.Q.height;
            params.widthMode = node.Q.widthMode;
            params.heightMode = node.Q.heightMode;
            MeasureContext context = node.R;
            MeasuredSize measured;
            // When ref.o is set, the ref reports through ref.t and a zero size is used instead of
            // calling the native measure.
            if (ref.o) {
                ref.t("measureNativeNode for null, tag: ".concat(ref.m()));
                measured = new MeasuredSize(0.0F, 0.0F);
            } else {
                // The native measure returns three ints, width, height and baseline, which become
                // the MeasuredSize.
                int[] result = ref.a.h(ref.b, widthPx, params.widthMode.intValue(), params.height,
                        params.heightMode.intValue(), context.handle);
                measured = new MeasuredSize(result[0], result[1], result[2]);
            }
            InlineViewStyle style = ref.n;
            LynxBaseUI ui = node.k().k().p(child.b);
            float[] size = measured.size;
            // Measured floats are truncated to int before being stored in the InlineViewInfo.
            int viewWidth = (int) size[0];
            int viewHeight = (int) size[1];
            int viewBaseline = (int) size[2];
            info = new InlineViewInfo(viewWidth, viewHeight, viewBaseline, tag, ui);
            if (style != null) {
                int verticalAlign = style.verticalAlign;
                float fontSize = node.fontSize;
                // offset of the view relative to the text line, by vertical-align type
                if (verticalAlign == 4 || verticalAlign == 5) {
                    info.baselineOffset = fontSize * 0.92F - info.baseline;
                } else {
                    float offset = 0.0F;
                    if (verticalAlign == 9) {
                        offset = style.verticalAlignLength;
                    } else if (verticalAlign == 11 || verticalAlign == 6) {
                        offset = (viewHeight + fontSize * 0.68F) / 2.0F - info.baseline;
                    } else if (verticalAlign == 7 || verticalAlign == 8) {
                        offset = viewHeight - info.baseline - fontSize * 0.24F;
                    }
                    info.baselineOffset = offset;
                }
            }
            break;
        }
        return mResourceManager.addRunDelegate(info);
    }

    /**
     * get typewriter changed regions
     */
    public int[] getTypewriterChangedRegions(int typeWriterStepOld, int typeWriterStepNew) {
        // Returns the native int array for the pair of typewriter steps; the steps are passed
        // without conversion.
        return nativeGetTypewriterChangedViews(mInstance, typeWriterStepOld, typeWriterStepNew);
    }

    /**
     * A null array does nothing. Otherwise the list is encoded with ValueEncoder; if encoding
     * throws IOException, the stack trace is printed and no attachment is added.
     */
    public void addTextMarkAttachment(ReadableArray array) {
        if (mInstance == 0) return;
        if (array == null) return;

        ValueEncoder encoder = new ValueEncoder();
        try {
            encoder.writeList(array.asArrayList());
            byte[] data = encoder.buffer.toByteArray();
            nativeAddTextMarkAttachment(mInstance, data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clearTextMarkAttachment() {
        if (mInstance == 0) return;
        nativeClearTextMarkAttachment(mInstance);
    }

    /**
     * Get the start/end ranges of the given syntax.
     */
    public ArrayList<SyntaxRange> getSyntaxRanges(String name) {
        // Returns null rather than an empty list when the document is destroyed, so callers must
        // check for null.
        if (mInstance == 0) {
            return null;
        }

        int[] ranges = nativeGetSyntaxRange(mInstance, name);
        // The native array holds start/end pairs; integer division drops a trailing unpaired
        // value.
        int count = ranges.length / 2;
        ArrayList<SyntaxRange> result = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            SyntaxRange range = new SyntaxRange();
            range.start = ranges[i * 2];
            range.end = ranges[i * 2 + 1];
            result.add(range);
        }
        return result;
    }

    public int getExtraContentCount() {
        return nativeGetExtraContentCount(mInstance);
    }

    public float[] getExtraContentRect(int index) {
        // The four native dp values are converted to px in place and the same array is returned.
        float[] rect = nativeGetExtraContentRect(mInstance, index);
        rect[0] = TTTextUtils.Dp2Px(rect[0]);
        rect[1] = TTTextUtils.Dp2Px(rect[1]);
        rect[2] = TTTextUtils.Dp2Px(rect[2]);
        rect[3] = TTTextUtils.Dp2Px(rect[3]);
        return rect;
    }

    public void drawExtraContent(DrawCanvasContext context, int index) {
        if (mInstance == 0) return;
        // Draws one extra-content block by index; the bytes are handed straight to the canvas
        // context.
        byte[] data = nativeDrawExtraContent(mInstance, index);
        context.draw(data);
    }

    public int getRegionCount() {
        return nativeGetRegionCount(mInstance);
    }

    public float[] getRegionRect(int index) {
        // Same conversion as getExtraContentRect: the four dp values are converted to px in place.
        float[] rect = nativeGetRegionRect(mInstance, index);
        rect[0] = TTTextUtils.Dp2Px(rect[0]);
        rect[1] = TTTextUtils.Dp2Px(rect[1]);
        rect[2] = TTTextUtils.Dp2Px(rect[2]);
        rect[3] = TTTextUtils.Dp2Px(rect[3]);
        return rect;
    }

    public void drawRegion(DrawCanvasContext context, int index) {
        if (mInstance == 0) return;
        byte[] data = nativeDrawRegion(mInstance, index);
        context.draw(data);
    }

    /**
     * when overflow, fire event
     * @param overflowType: overflow type sent as the event's "type" detail
     */
    public void onTextOverflow(String overflowType) {
        // The event fires only when a shadow node exists and B("overflow") returns true. The
        // overflow type is added under the "type" key, and dispatch goes through n_2.c as a
        // DispatchEventTaskE.
        if (mShadowNode != null && mShadowNode.B("overflow")) {
            EventBuilder b = new EventBuilder(mShadowNode.b, "overflow");
            b.addDetail(overflowType, "type");
            n_2.c(new DispatchEventTaskE(mShadowNode, b));
        }
    }

    /**
     * DOWN, MOVE, UP and CANCEL map to 1 through 4 and any other action maps to 0. The point is
     * converted to dp, and the native result is returned as is; a destroyed document returns 0.
     */
    public int onTouchEvent(int type, float x, float y) {
        if (mInstance == 0) return 0;

        int touchType = 0;
        switch (type) {
            case MotionEvent.ACTION_DOWN:
                touchType = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                touchType = 2;
                break;
            case MotionEvent.ACTION_UP:
                touchType = 3;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchType = 4;
                break;
        }
        return nativeOnTouchEvent(mInstance, touchType, TTTextUtils.Px2Dp(x), TTTextUtils.Px2Dp(y));
    }

    /**
     * get visible inline views
     */
    public String[] getVisibleInlineViews(int typeWriterReveal, boolean onlyListStyle) {
        // typeWriterReveal is passed as the native type argument and onlyListStyle as listStyle.
        return nativeGetVisibleViews(mInstance, typeWriterReveal, onlyListStyle);
    }

    /**
     * The point is converted from px to dp; the returned indices are not unit-converted.
     */
    public int[] getShowedExtraContent(float x, float y) {
        return nativeGetShowedExtraContent(mInstance, TTTextUtils.Px2Dp(x), TTTextUtils.Px2Dp(y));
    }

    /**
     * Same conversion as getShowedExtraContent, but it asks the native side which regions are
     * showing at the point.
     */
    public int[] getShowedRegion(float x, float y) {
        return nativeGetShowedRegion(mInstance, TTTextUtils.Px2Dp(x), TTTextUtils.Px2Dp(y));
    }

    private native int nativeOnTouchEvent(long pointer, int action, float x, float y);

    private native String[] nativeGetImages(long pointer);
}
