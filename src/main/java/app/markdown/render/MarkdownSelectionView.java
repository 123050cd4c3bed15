/*
 * Renders a markdown document inside a view group and adds text selection, tap events and
 * per-region drawing on top of it. With vSyncAnimation off, onDraw paints the whole document on
 * this view's canvas. With it on, updateVisibleViews keeps one RegionView or ExtraContentView per
 * document item that falls in the visible band, inside a clipping ClipContainer, and each child
 * paints only its item. onTouchEvent classifies taps, passes events to the document's own region
 * handling, and runs the selection logic: a long press or selectByPoints starts a selection,
 * handle drags change it, and release finalizes it. Selection bounds are character offsets capped
 * at visibleOffset; the document turns them into rectangles that dispatchDraw paints with two
 * handles, and changes go to the shadow node as selectionchange events.
 */
package app.markdown.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.bytedance.xelement.markdown.Markdown;
import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.renvenia.android.h.intelligence.R;
import com.zenlafen.react.bridge.ReadableArray;
import com.zenlafen.tasm.base.TraceEvent;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.utils.n_2;

import markdowndraw.DrawCanvasContext;
import markdowndraw.InlineLayoutListener;
import markdownevent.EventBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements InlineLayoutListener so that, during a whole-document draw, each inline view the
 * document lays out is recorded in inlineViewIds for onDraw to compare with child id selectors.
 */
public final class MarkdownSelectionView extends com.zenlafen.tasm.behavior.ui.view.b_2 implements InlineLayoutListener {

    public static final int defaultHighlightColor = Color.argb(20, 27, 125, 240);
    public static final int defaultHandleColor = Color.argb(255, 27, 125, 240);

    /**
     * Shared document state; while it is null, drawing, touch handling beyond super, and
     * attachment updates are skipped.
     */
    public MarkdownState state;
    /**
     * Weak reference to the host UI whose children are the inline views this class moves and shows
     * or hides; every use checks the result for null.
     */
    public WeakReference<LynxBaseUI> hostUi;
    /**
     * Cleared at the start of each onDraw and refilled by onInlineViewLayout while the document
     * draws, so it holds only the views reported by the latest draw.
     */
    public final HashSet<String> inlineViewIds;
    public ClipContainer contentContainer;
    public Drawable startHandle;
    public Drawable endHandle;

    /**
     * Direction reported in selectionchange events, recomputed by updateSelectStartEnd from how
     * the bounds moved.
     */
    public boolean selectionForward = true;
    public final Path selectionPath = new Path();
    public final Paint selectionPaint = new Paint();

    /**
     * During a drag the two bounds may be in either order; updateSelectStartEnd later orders them
     * so start <= end. A value of -1 means no selection.
     */
    public int selectionStart = -1;
    public int selectionEnd = -1;
    /**
     * Last ordered range, or -1 after a clear; used only to infer selectionForward.
     */
    public int prevSelectionStart = -1;
    public int prevSelectionEnd = -1;
    public final PointF startAnchor = new PointF(-1, -1);  // 文字的底部
    /**
     * Bottom-right corner of the last selection rectangle; its x decides which way a collapsed
     * start drag is widened.
     */
    public final PointF endAnchor = new PointF(-1, -1);
    /**
     * Centers of the two handle drawables, half a handle size outside the anchors; touch hit-tests
     * use a 50-pixel radius around them.
     */
    public final PointF startHandlePos = new PointF(-1, -1);
    public final PointF endHandlePos = new PointF(-1, -1);
    public boolean hasSelection = false;
    /**
     * Set on DOWN while a selection exists and cleared again if the touch misses both handles;
     * while true, any event other than DOWN or MOVE ends the selection gesture.
     */
    public boolean handleTouched = false;
    public boolean draggingStart = false;
    public boolean draggingEnd = false;
    /**
     * The long-press runnable currently posted on this view, or null when none is pending.
     */
    public LongPressTask pendingLongPress = null;
    public float touchDownX;
    public float touchDownY;
    public long touchDownTime;
    /**
     * True from DOWN until the finger moves past the touch slop, the press outlasts the long-press
     * timeout, the gesture is cancelled, or the end-of-UP reset runs.
     */
    public boolean tapCandidate;

    // 可以选中文本的最大索引
    public int visibleOffset = 0;
    /**
     * Gates only the selection stage of onTouchEvent; tap events and document region handling
     * still run when it is false.
     */
    public boolean selectionEnabled;

    public int highlightColor;
    public int handleColor;
    public int handleSize;
    /**
     * 15 density-independent pixels converted once at construction; for example a density of 3
     * gives 45 pixels.
     */
    public final int defaultHandleSize;

    /**
     * Both arrays are re-applied together by updateTextMarkAttachments whenever either changes.
     */
    public ReadableArray effectAttachments = null;
    public ReadableArray textMarkAttachments = null;

    /**
     * The context is cast to LynxContext to read its density, so any other Context type makes
     * construction throw ClassCastException.
     */
    public MarkdownSelectionView(Context context) {
        super(context);
        Markdown.ensureInitialized();
        // View groups skip onDraw by default; this makes onDraw run for the whole-document path.
        setWillNotDraw(false);

        inlineViewIds = new HashSet<>();
        highlightColor = defaultHighlightColor;
        handleColor = defaultHandleColor;
        defaultHandleSize = Math.round(15 * ((LynxContext) context).u.density);
        handleSize = defaultHandleSize;
    }

    /**
     * Posts the frame callback only once. The content container is created on first call; on later
     * calls it is moved to child index 0, so it is drawn before any other child and stays under
     * them.
     */
    public final void attachContentContainer() {
        if (frameCallback == null) {
            frameCallback = new AnimationFrameCallback(this);
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
        if (contentContainer == null) {
            contentContainer = new ClipContainer(getContext());
            addView(contentContainer);
        } else {
            removeView(contentContainer);
            addView(contentContainer, 0);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // In vSync mode the container is stretched over this view's full size in local
        // coordinates, which also sets its clip bounds.
        if (vSyncAnimation && changed) {
            contentContainer.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the highlight and handles paint over the region views.
        super.dispatchDraw(canvas);
        if (!selectionPath.isEmpty()) {
            final int saveCount = canvas.save();
            // Applies the same offset the document drawing uses, so selection rectangles in
            // document coordinates line up with the text.
            canvas.translate(offsetX, offsetY);
            canvas.drawPath(selectionPath, selectionPaint);

            // 绘制左手柄
            canvas.save();
            // Handle positions are centers, so half the bounds is subtracted to reach the top-left
            // corner; with a 45-pixel handle centered at (100, 200) the drawable is drawn from
            // (77.5, 177.5).
            canvas.translate(
                    startHandlePos.x - startHandle.getBounds().width() / 2.0f,
                    startHandlePos.y - startHandle.getBounds().height() / 2.0f
            );
            startHandle.draw(canvas);
            canvas.restore();

            // 绘制右手柄
            canvas.save();
            canvas.translate(
                    endHandlePos.x - endHandle.getBounds().width() / 2.0f,
                    endHandlePos.y - endHandle.getBounds().height() / 2.0f
            );
            endHandle.draw(canvas);
            canvas.restore();
            canvas.restoreToCount(saveCount);
        }
    }

    public String getSelectedText() {
        // Returns an empty string for no selection or an empty range; updateSelectStartEnd has
        // already ordered the bounds.
        if (selectionStart < 0 || selectionEnd <= 0 || selectionEnd <= selectionStart) return ""; // 已经一致化，不用min，max判断

        return state.document.getContentByCharRange(selectionStart, selectionEnd);
    }
    
    public void setEnableTextSelection(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    public void setAnimationFrameRate(int fps) {
    }

    public void setEffect(ReadableArray array) {
        effectAttachments = array;
        updateTextMarkAttachments();
    }

    public void setTextMarkAttachments(ReadableArray array) {
        textMarkAttachments = array;
        updateTextMarkAttachments();
    }

    /**
     * Rebuilds the document's marks from scratch, text marks first and then effects; nothing is
     * applied while state is null.
     */
    public final void updateTextMarkAttachments() {
        if (state != null) {
            state.document.clearTextMarkAttachment();
            state.document.addTextMarkAttachment(textMarkAttachments);
            state.document.addTextMarkAttachment(effectAttachments);
            invalidate();
        }
    }
    
    /**
     * Returns one list per handle holding its center x, center y and the 50-pixel touch radius,
     * start handle first; returns an empty array when nothing is selected.
     */
    public ArrayList<Float>[] getHandlesInfo(){
        if (!hasSelection) return new ArrayList[0];

        return new ArrayList[] {
            new ArrayList<>(Arrays.asList(
                startHandlePos.x,
                startHandlePos.y,
                50f
            )),
            new ArrayList<>(Arrays.asList(
                endHandlePos.x,
                endHandlePos.y,
                50f
            ))

        };
    }

    /**
     * Negative coordinates or a missing state clear the selection. Identical points select by the
     * given granularity; distinct points map each point to a character offset. A collapsed result
     * is widened by one character, then the range is ordered, reported, and its rectangles are
     * returned.
     */
    public final ArrayList<RectF> selectByPoints(float startX, float startY, float endX, float endY, int granularity) {
        if (startX < 0 || startY < 0 || endX < 0 || endY < 0 || state == null) {
            clearSelection();
            return new ArrayList<>();
        }

        int startOffset, endOffset;

        // 单词/句子选择
        if (Float.compare(startX, endX) == 0 && Float.compare(startY, endY) == 0) {
            int[] charRange = state.document.getCharRangeByPoint(startX, startY, granularity);  // 根据粒度选择
            // Capping at visibleOffset keeps characters the typewriter has not revealed out of the
            // selection.
            charRange[0] = Math.min(charRange[0], visibleOffset);
            charRange[1] = Math.min(charRange[1], visibleOffset);
            startOffset = charRange[0];
            endOffset = charRange[1];
        }
        // 拖动选择
        else {
            startOffset = getOffsetForPosition(startX, startY);
            endOffset = getOffsetForPosition(endX, endY);
        }

        if (startOffset < 0 || endOffset < 0) {
            clearSelection();
            return new ArrayList<>();
        }

        if (startOffset == endOffset) {
            // Widening rule: with both offsets 7, visibleOffset 20 and identical points, startX <
            // endX is false, so end becomes 8 and [7, 8] is selected. At offset 0 end also grows
            // to give [0, 1]. When the offset equals visibleOffset, say 20, start shrinks instead
            // to give [19, 20].
            if (startOffset != visibleOffset && (startOffset <= 0 || !(startX < endX))) {
                ++endOffset;
            } else {
                --startOffset;
            }
        }

        hasSelection = true;
        updateSelectionRange(startOffset, endOffset);  // willNotDraw=false此处才会调用onDraw
        // Orders the bounds and sends the selectionchange event before the rectangles are fetched.
        updateSelectStartEnd();

        // Covers a start that fell below zero, which happens when offset and visibleOffset are
        // both 0 and start is decremented.
        if (selectionStart > selectionEnd || selectionStart < 0) {
            return new ArrayList<>();
        }
        return state.document.getSelectionRectByCharPos(selectionStart, selectionEnd);
    }

    /**
     * Loads the handle drawables on first use, then re-applies size, tint and highlight color on
     * each call, so setter changes appear on the next update. Bounds are stored unordered;
     * negative bounds or an empty rectangle list leave the previous path and handles in place.
     */
    public final void updateSelectionRange(int start, int end) {
        if (startHandle == null) {
            Context context = getContext();
            startHandle = context.getResources().getDrawable(R.drawable.lynx_text_select_handle_left_material);
            endHandle = context.getResources().getDrawable(R.drawable.lynx_text_select_handle_right_material);
            selectionPaint.setStyle(Paint.Style.FILL);
        }

        startHandle.setBounds(0, 0, handleSize, handleSize);
        endHandle.setBounds(0, 0, handleSize, handleSize);

        startHandle.setTint(handleColor);
        endHandle.setTint(handleColor);
        selectionPaint.setColor(highlightColor);

        selectionStart = start;
        selectionEnd = end;

        if (start < 0 || end < 0) {
            return;
        }

        ArrayList<RectF> rects = state.document.getSelectionRectByCharPos(
            Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
        if (rects.size() <= 0) {
            return;
        }

        // The path is rebuilt as the union of the per-line rectangles; the first rectangle gives
        // the start anchor and the last gives the end anchor.
        selectionPath.reset();
        RectF start_rect = null, end_rect = null;
        for (int i = 0; i < rects.size(); i++) {
            if (i == 0) {
                start_rect = rects.get(i);
            }
            if (i == rects.size() - 1) {
                end_rect = rects.get(i);
            }
            selectionPath.addRect(rects.get(i), Path.Direction.CW);
        }
        selectionPath.close();
        invalidate();

        // Both rectangles are non-null here because the list was checked to be non-empty.
        startAnchor.set(start_rect.left, start_rect.bottom);
        endAnchor.set(end_rect.right, end_rect.bottom);

        // With a 45-pixel handle, a start anchor at (100, 200) puts the start handle center at
        // (77.5, 222.5), and an end anchor at (300, 200) puts the end handle center at (322.5,
        // 222.5).
        startHandlePos.set(
            startAnchor.x - startHandle.getBounds().width() / 2.0f,
            startAnchor.y + startHandle.getBounds().height() / 2.0f
        );
        endHandlePos.set(
            endAnchor.x + endHandle.getBounds().width() / 2.0f,
            endAnchor.y + endHandle.getBounds().height() / 2.0f
        );
    }

    public final void updateSelectStartEnd() {
        // First report: forward when end > start. Later reports: forward if either bound grew.
        // With previous [10, 20], a new [10, 25] is forward and a new [5, 20] is backward.
        selectionForward = prevSelectionStart == -1 ?
                (selectionEnd > selectionStart) :
                (prevSelectionStart < selectionStart) || (prevSelectionEnd < selectionEnd);

        int min = Math.min(selectionStart, selectionEnd);
        selectionEnd = Math.max(selectionStart, selectionEnd);
        selectionStart = min;

        // The ordered range becomes the baseline for the next direction check.
        prevSelectionStart = selectionStart;
        prevSelectionEnd = selectionEnd;

        onSelectionChange();
    }

    public final void onSelectionChange() {
        if (state == null) {
            return;
        }
        MarkdownShadowNode node = state.nodeRef.get();
        // Nothing is sent when the node has been released or node.B returns false for this event
        // name.
        if (node == null || !node.B("selectionchange")) {
            return;
        }

        final int start = selectionStart;
        final int end = selectionEnd;
        final boolean direction = selectionForward;
        EventBuilder eventBuilder = new EventBuilder(node.b, "selectionchange");
        eventBuilder.addDetail(start, "start");
        eventBuilder.addDetail(end, "end");
        eventBuilder.addDetail(direction ? "forward" : "backward", "direction");
        n_2.c(new DispatchEventTaskC(node, eventBuilder));
    }

    /**
     * Cancels any pending long press and resets drag state, anchors and both ranges. Repaint and
     * the event happen only if a selection existed, so repeated clears emit one event, and that
     * event carries -1 for both bounds.
     */
    public final void clearSelection() {
        removeCheckLongPressCallback();

        draggingStart = false;
        draggingEnd = false;
        handleTouched = false;

        startAnchor.set(-1, -1);
        endAnchor.set(-1, -1);

        selectionStart = -1;
        selectionEnd = -1;
        prevSelectionStart = -1;
        prevSelectionEnd = -1;

        selectionPath.reset();
        if (hasSelection) {
            invalidate();
            onSelectionChange();
        }

        hasSelection = false;
    }

    public final void removeCheckLongPressCallback() {
        if (pendingLongPress == null) {
            return;
        }
        removeCallbacks(pendingLongPress);
        pendingLongPress = null;
    }

    /**
     * Lets the parent intercept again. Without a selection, only the pending long press is
     * cancelled. A plain tap on an existing selection clears it. A handle drag gets one last
     * adjustment at the release point and is then ordered and reported, so drags emit
     * selectionchange only on release.
     */
    public final void performEndSelection(float x, float y) {
        requestDisallowInterceptTouchEvent(false);
        if (!hasSelection) {
            removeCheckLongPressCallback();
        } else if (!draggingEnd && !draggingStart && tapCandidate) {
            clearSelection();
        } else {
            if (draggingStart) {
                adjustStartPosition(x, y);
                updateSelectStartEnd();
            } else if (draggingEnd) {
                adjustEndPosition(x, y);
                updateSelectStartEnd();
            }
            draggingStart = false;
            draggingEnd = false;
        }
    }

    public final int getOffsetForPosition(float x, float y) {
        // Granularity 0 is used for single-point lookups; the start of the returned range is taken
        // and capped at visibleOffset.
        return Math.min(state.document.getCharRangeByPoint(x, y, 0)[0], visibleOffset);
    }

    /**
     * Moves the start bound and keeps the end. If the new offset lands on the end, it is shifted
     * by one so a character stays selected. With end 10, a finger right of endAnchor.x gives start
     * 11, which ordering turns into [10, 11]. Left of it gives 9, unless the offset is 0, which
     * gives 1.
     */
    public final void adjustStartPosition(float x, float y) {
        draggingStart = true;

        int offset = getOffsetForPosition(x, y);
        if (selectionEnd == offset) {
            if (offset != visibleOffset && (!(x < endAnchor.x) || offset <= 0)) {
                ++offset;
            } else {
                --offset;
            }
        }

        updateSelectionRange(offset, selectionEnd);
    }

    /**
     * Mirror of adjustStartPosition for the end bound, using startAnchor.x as the threshold. With
     * start 10, a finger left of that x gives end 9; otherwise it gives 11, unless 10 equals
     * visibleOffset.
     */
    public final void adjustEndPosition(float x, float y) {
        draggingEnd = true;

        int offset = getOffsetForPosition(x, y);
        if (offset == selectionStart) {
            if (offset != visibleOffset && (!(x < startAnchor.x) || offset <= 0)) {
                ++offset;
            } else {
                --offset;
            }
        }

        updateSelectionRange(selectionStart, offset);
    }

    /**
     * Runs after the long-press timeout unless cancelled by movement, release or a new DOWN. It
     * starts a collapsed selection at the press point and enters end-dragging, so the following
     * MOVE events extend the end. It does not build the path, so nothing is drawn until the first
     * adjustment.
     */
    public final class LongPressTask implements Runnable {

        // 基于view坐标系
        public final float downX;
        public final float downY;

        public LongPressTask(float downX, float downY) {
            this.downX = downX;
            this.downY = downY;
        }

        @Override
        public final void run() {  // 长按触发选区
            hasSelection = true;
            startAnchor.set(downX, downY);
            endAnchor.set(downX, downY);
            // Both bounds share one offset; the first adjustEndPosition call widens the range by
            // one character if the offset is still equal.
            selectionEnd = selectionStart = getOffsetForPosition(downX, downY);
            draggingEnd = true;
            requestDisallowInterceptTouchEvent(true);
            pendingLongPress = null;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (state == null) return super.onTouchEvent(event);

        final MarkdownShadowNode node = state.nodeRef.get();
        float x = event.getX(), y = event.getY();
        // Touch points are moved into document coordinates by removing the drawing offset.
        x -= offsetX;
        y -= offsetY;

        /****************************判断是否为点击****************************/
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                touchDownTime = System.currentTimeMillis();
                tapCandidate = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger leaves the slop, tapCandidate stays false until the next DOWN.
                if (Math.abs(x - touchDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                        Math.abs(y - touchDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    tapCandidate = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press held longer than the long-press timeout no longer counts as a tap.
                if (System.currentTimeMillis() - touchDownTime > ViewConfiguration.getLongPressTimeout()) {
                    tapCandidate = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchDownX = touchDownY = touchDownTime = 0;
                tapCandidate = false;
                break;
        }

        /****************************点击链接、图片、文本****************************/
        if (!hasSelection && event.getAction() == MotionEvent.ACTION_UP && tapCandidate) {
            final String[] linkInfo = state.document.getLinkByTouchPosition(x, y);  // 是否点击到了链接
            // A link hit must supply at least a URL and its content text.
            if (linkInfo != null && linkInfo.length >= 2) {
                final String href = linkInfo[0];
                final String content = linkInfo[1];
                if (node != null && node.B("link")) {
                    EventBuilder builder = new EventBuilder(node.b, "link");
                    builder.addDetail(href, "url");
                    builder.addDetail(content, "content");
                    n_2.c(new DispatchEventTaskD(node, builder));
                }
            }

            final String imgUrl = state.document.getImageByTouchPosition(x, y);
            if (imgUrl != null && node != null) {
                EventBuilder builder = new EventBuilder(node.b, "imageTap");
                builder.addDetail(imgUrl, "url");
                n_2.c(new DispatchEventTaskF(node, builder));
            }

            final String textClickId = state.document.getTextClickByPoint(x, y);
            if (textClickId != null && node != null) {
                EventBuilder builder = new EventBuilder(node.b, "textClick");
                builder.addDetail(textClickId, "id");
                n_2.c(new DispatchEventTaskG(node, builder));
            }
        }

        /****************************处理region区域内的事件****************************/
        if (!draggingEnd && !draggingStart) {
            int ret = state.document.onTouchEvent(event.getAction(), x, y);
            if (ret == 1) {
                requestDisallowInterceptTouchEvent(true);
                if (hasSelection) {
                    updateSelectionRange(selectionStart, selectionEnd);
                }
                final LynxBaseUI host = hostUi.get();
                if (host != null) {
                for (final LynxBaseUI ui : host.getChildren()) {
                    String id = ui.getIdSelector();
                    // Children without an id are skipped, and so is the child whose id equals
                    // state.content, which RegionView.onInlineViewLayout places instead.
                    if (id == null || id.isEmpty() || id.equals(state.content)) {
                        continue;
                    }
                    float[] pos = state.document.getInlineViewOrigin(id);
                    // Children already at the reported origin are left alone; the host is still
                    // asked for layout after the loop.
                    if (pos[0] == ui.getOriginLeft() && pos[1] == ui.getOriginTop()) {
                        continue;
                    }
                    ui.setLeft((int) pos[0]);
                    ui.setTop((int) pos[1]);
                }
                host.requestLayout();
                }

                invalidate();
                invalidateChildViews();
            } else {
                requestDisallowInterceptTouchEvent(false);
            }
        }

        /****************************选中文本****************************/
        if (selectionEnabled) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                if (hasSelection) {
                    handleTouched = true;
                    // The hit test is a 50-pixel radius around each handle center, and the start
                    // handle is checked first. For a handle at (100, 200), a touch at (130, 240)
                    // is exactly 50 away and misses.
                    if (Math.sqrt(Math.pow(startHandlePos.x - x, 2) + Math.pow(startHandlePos.y - y, 2)) < 50) {
                        adjustStartPosition(x, y);
                        requestDisallowInterceptTouchEvent(true);
                    } else if (Math.sqrt(Math.pow(endHandlePos.x - x, 2) + Math.pow(endHandlePos.y - y, 2)) < 50) {
                        adjustEndPosition(x, y);
                        requestDisallowInterceptTouchEvent(true);
                    } else {
                        handleTouched = false;
                    }
                }

                // Off a handle, a fresh long press is scheduled; the earlier one is cancelled
                // first so at most one is pending.
                if (!draggingEnd && !draggingStart) {
                    removeCheckLongPressCallback();
                    pendingLongPress = new LongPressTask(x, y);
                    postDelayed(pendingLongPress, ViewConfiguration.getLongPressTimeout());
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (pendingLongPress != null) {
                    // Cancelling needs only more than one pixel of movement, which is stricter
                    // than the touch slop used for taps.
                    if (Math.abs(x - pendingLongPress.downX) > 1 || Math.abs(y - pendingLongPress.downY) > 1) {
                        removeCheckLongPressCallback();
                    }
                }
                if (draggingStart) {
                    adjustStartPosition(x, y);
                } else if (draggingEnd) {
                    adjustEndPosition(x, y);
                }
            } else if (action == MotionEvent.ACTION_UP || handleTouched) {  // 触摸结束，更新选择范围
                performEndSelection(x, y);
            } else {
                removeCheckLongPressCallback();
            }
        }

        /****************************重置点击状态****************************/
        if (event.getAction() == MotionEvent.ACTION_UP) {  // 不止是hasSelection才要初始化
            touchDownX = touchDownY = touchDownTime = 0;
            tapCandidate = false;
        }
        return true;
    }

    @Override
    public final void onInlineViewLayout(InlineViewInfo info, Rect rect) {
        inlineViewIds.add(info.e);
    }

    /**
     * Maps the root view's two corners with o_2.a, then orders each axis and clamps it to this
     * view's own size, so the result never extends beyond 0..width and 0..height.
     */
    public RectF getViewRectInScreen() {
        View root_view = getRootView();
        final float root_view_width = root_view.getWidth();
        final float root_view_height = root_view.getHeight();
        PointF topLeft = com.zenlafen.tasm.behavior.ui.utils.o_2.a(new PointF(0, 0), root_view, this);
        PointF bottomRight = com.zenlafen.tasm.behavior.ui.utils.o_2.a(new PointF(root_view_width, root_view_height), root_view, this);
        // Sanity-check our result
        float view_left = Float.max(0, Float.min(topLeft.x, bottomRight.x));
        float view_right = Float.min(this.getWidth(), Float.max(topLeft.x, bottomRight.x));
        float view_top = Float.max(0, Float.min(topLeft.y, bottomRight.y));
        float view_bottom = Float.min(this.getHeight(), Float.max(topLeft.y, bottomRight.y));
        return new RectF(view_left, view_top, view_right, view_bottom);
    }

    public RectF lastViewRect = new RectF();  // 屏幕坐标系
    /**
     * When set, the next updateVisibleViews drops every child view and rebuilds them, even if the
     * visible rect has not moved.
     */
    public boolean needsRebuild = false;
    /**
     * Region index to live child view; only items inside the last visible band have an entry.
     */
    public final HashMap<Integer, RegionView> regionViews = new HashMap<>();
    public final HashMap<Integer, ExtraContentView> extraContentViews = new HashMap<>();

    /**
     * Skips work unless the visible top or bottom moved 5 pixels or more, or a rebuild is pending.
     * It then asks the document which regions and extra items fall in the band widened by 5 pixels
     * and shifted by offsetY, creates views for newly covered indices, and removes views for
     * indices outside the band.
     */
    public final void updateVisibleViews() {
        if (state == null || state.document == null) {
            return;
        }

        // 当前可视区域
        RectF viewRect = getViewRectInScreen();
        float dy1 = viewRect.top - lastViewRect.top;
        float dy2 = viewRect.bottom - lastViewRect.bottom;
        // For example, moves of 3 and 4 pixels are skipped, while a move of 6 in either edge
        // triggers an update.
        if (dy1 < 5 && dy2 < 5 && dy1 > -5 && dy2 > -5 && !needsRebuild) {
            return;
        }

        if (needsRebuild) {
            needsRebuild = false;
            contentContainer.removeAllViews();
            regionViews.clear();
            extraContentViews.clear();
        }
        // Stored only after passing the threshold, so several small scrolls add up until one
        // comparison exceeds 5 pixels.
        lastViewRect = viewRect;

        // 需要显示的region区域
        int[] range = state.document.getShowedRegion(viewRect.top-5 + offsetY, viewRect.bottom+5 + offsetY);
        int region_count = state.document.getRegionCount();
        for (int i = 0; i < region_count; ++i) {
            RegionView regionView = regionViews.get(i);
            // The returned index range is inclusive at both ends.
            if (i >= range[0] && i <= range[1]) {
                // 如果Region区域当前不存在, 创建region对应区域并触发首次绘制
                if (regionView == null) {
                    float[] rect = state.document.getRegionRect(i);
                    regionView = new RegionView(this.getContext(), state, this, i);
                    // Bounds are set directly because ClipContainer.onLayout never positions its
                    // children.
                    regionView.setLeft((int)(rect[0] + offsetX));
                    regionView.setTop((int)(rect[1] + offsetY));
                    regionView.setRight((int)(rect[2] + offsetX));
                    regionView.setBottom((int)(rect[3] + offsetY));
                    regionViews.put(i, regionView);
                    contentContainer.addView(regionView);
                    // A newly added view draws its region for the first time here; existing views
                    // are not redrawn by this pass.
                    regionView.invalidate();
                }
            } else {
                // 如果Region区域当前存在并且超出可视区域, 移除region对应区域并释放对应内存
                if (regionView != null) {
                    contentContainer.removeView(regionView);
                    regionViews.remove(i);
                }
            }
        }

        // 多图内容更新
        range = state.document.getShowedExtraContent(viewRect.top-5 + offsetY, viewRect.bottom+5 + offsetY);
        region_count = state.document.getExtraContentCount();
        for (int i = 0; i < region_count; ++i) {
            ExtraContentView regionView = extraContentViews.get(i);
            if (i >= range[0] && i <= range[1]) {
                // 如果Region区域当前不存在, 创建region对应区域并触发首次绘制
                if (regionView == null) {
                    float[] rect = state.document.getExtraContentRect(i);
                    regionView = new ExtraContentView(this.getContext(), state, i);
                    regionView.setLeft((int)(rect[0] + offsetX));
                    regionView.setTop((int)(rect[1] + offsetY));
                    regionView.setRight((int)(rect[2] + offsetX));
                    regionView.setBottom((int)(rect[3] + offsetY));
                    extraContentViews.put(i, regionView);
                    contentContainer.addView(regionView);
                    regionView.invalidate();
                }
            } else {
                // 如果Region区域当前存在并且超出可视区域, 移除region对应区域并释放对应内存
                if (regionView != null) {
                    contentContainer.removeView(regionView);
                    extraContentViews.remove(i);
                }
            }
        }
    }

    public final void invalidateChildViews() {
        for (RegionView view : regionViews.values()) {
            view.invalidate();
        }

        for (ExtraContentView view : extraContentViews.values()) {
            view.invalidate();
        }
    }

    /**
     * Selects per-region child drawing over whole-document drawing, and also makes invalidate()
     * repaint every child view.
     */
    public boolean vSyncAnimation = false;
    /**
     * Last progress passed to updateTypewriter; the next call uses it as the lower end when asking
     * which regions changed.
     */
    public int typewriterOffset = 0;
    /**
     * Translation applied to all document drawing and subtracted from every touch point.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    public AnimationFrameCallback frameCallback = null;

    public void setVSyncAnimation(boolean enable) {
        this.vSyncAnimation = enable;
        // The flag changes at once, while ToggleAnimationTask is handed to n_2.d.
        n_2.d(new ToggleAnimationTask(this, enable));
    }

    // 停止帧回调并移除所有子视图
    public final void releaseViews() {
        // The container object is kept, so a later attachContentContainer re-adds it at index 0
        // and posts a new frame callback.
        if (frameCallback != null) {
            Choreographer.getInstance().removeFrameCallback(frameCallback);
            frameCallback = null;
        }
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            regionViews.clear();
            extraContentViews.clear();
            removeView(contentContainer);
        }
    }

    // 更新逐字动画进度
    public final void updateTypewriter(int offset) {
        if (state == null) {
            return;
        }

        // Only regions between the old and new offsets, inclusive, that currently have a live view
        // are redrawn.
        final int[] changedRange = state.document.getTypewriterChangedRegions(typewriterOffset, offset);
        // 更新逐字动画受影响的区域
        for (int i = changedRange[0]; i <= changedRange[1]; ++i) {
            RegionView regionView = regionViews.get(i);
            if (regionView != null) {
                regionView.invalidate();
            }
        }

        // 文本选择
        typewriterOffset = offset;
        // Selection follows the typewriter, so text not yet revealed cannot be selected.
        visibleOffset = offset;
        // Mode 0 requests every inline view regardless of progress; other modes request only views
        // up to the current offset.
        String[] list = state.mode != 0
                ? state.document.getVisibleInlineViews(typewriterOffset, state.selectable)
                : state.document.getVisibleInlineViews(Integer.MAX_VALUE, true);

        // 更新可见性
        HashSet<String> integerSet = new HashSet<>(Arrays.asList(list));
        // Children that are not LynxUI are left untouched; INVISIBLE keeps the hidden views'
        // layout space.
        final LynxBaseUI host = hostUi.get();
        if (host == null) {
            return;
        }
        for (final LynxBaseUI ui : host.getChildren()) {
            if (ui instanceof LynxUI) {
                boolean is_visible =  integerSet.contains(ui.getIdSelector());
                ((LynxUI) ui).setVisibilityForView(is_visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Draws one document region in its own view. The canvas is shifted by minus the region origin
     * so that document coordinates land in local space; for a region at (0, 300), a glyph at y =
     * 310 draws at local y = 10. Inline layout reports position only the child whose id equals
     * state.content.
     */
    public static final class RegionView extends View implements InlineLayoutListener {

        public final MarkdownSelectionView owner;
        public final MarkdownState state;
        public final int regionIndex;
        public final DrawCanvasContext drawer;

        @Override
        public final void onInlineViewLayout(InlineViewInfo info, Rect rect) {
            if (!info.e.equals(state.content)) {
                return;
            }
            // info.f is used when set; otherwise the host's children are searched for a matching
            // id selector.
            LynxBaseUI ui = info.f;
            if (ui == null) {
                String id = info.e;
                final LynxBaseUI hostUI = owner.hostUi.get();
                if (hostUI != null) {
                    for (LynxBaseUI child : hostUI.getChildren()) {
                        if (id.equals(child.getIdSelector())) {
                            ui = child;
                            break;
                        }
                    }
                }
            }

            if (ui == null) {
                return;
            }
            ui.setLeft(rect.left);
            ui.setTop(rect.top);
        }

        public RegionView(Context context, MarkdownState state, MarkdownSelectionView owner, int index) {
            super(context);
            setWillNotDraw(false);
            this.owner = owner;
            this.state = state;
            this.regionIndex = index;
            // The drawer starts without a canvas; onDraw assigns the current canvas before each
            // draw.
            this.drawer = new DrawCanvasContext(null, state.document.getResourceManager(), this);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            MarkdownState state = this.state;
            if (state == null) {
                return;
            }

            drawer.canvas_ = canvas;
            float[] region_rect = state.document.getRegionRect(this.regionIndex);
            canvas.translate(-region_rect[0], -region_rect[1]);
            // Mode 0 draws the full region; other modes draw only up to the owner's typewriter
            // offset.
            if (state.mode == 0) {
                state.document.drawRegion(drawer, this.regionIndex);
            } else {
                state.document.drawTypewriterRegion(drawer, this.regionIndex, owner.typewriterOffset, state.selectable);
            }
        }
    }

    /**
     * Draws one extra content item by index; inline layout reports are ignored.
     */
    public static final class ExtraContentView extends View implements InlineLayoutListener {

        public final MarkdownState state;
        public final int regionIndex;
        public final DrawCanvasContext drawer;

        public ExtraContentView(Context context, MarkdownState state, int index) {
            super(context);
            setWillNotDraw(false);
            this.state = state;
            this.regionIndex = index;
            this.drawer = new DrawCanvasContext(null, state.document.getResourceManager(), this);
        }

        @Override
        public final void onInlineViewLayout(InlineViewInfo info, Rect rect) {

        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            MarkdownState state = this.state;
            if (state == null) {
                return;
            }

            drawer.canvas_ = canvas;
            state.document.drawExtraContent(drawer, this.regionIndex);
        }
    }

    /**
     * Clips its children to its own bounds. Its onLayout only updates the clip and never lays
     * children out, since updateVisibleViews sets their bounds directly. It is laid out at (0, 0),
     * so the parent-relative bounds passed in equal its local bounds.
     */
    public static final class ClipContainer extends ViewGroup {

        public ClipContainer(Context context) {
            super(context);
            setWillNotDraw(true);  // 不需要触发onDraw()
            setClipChildren(true);
        }

        @Override
        public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
            setClipBounds(new Rect(left, top, right, bottom));
        }
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        if (vSyncAnimation) {
            invalidateChildViews();
        }
    }

    /**
     * Whole-document path. The canvas is translated by the offset and clipped with
     * state.startOffset and state.endOffset as right and bottom. Mode 1 draws with a cursor at
     * state.charCount; other modes draw everything. The pass then syncs child visibility with the
     * views the document reported, restores the canvas, and hands AfterDrawTask to node.C.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // vsync动画模式下由子视图绘制
        if (vSyncAnimation) {
            return;
        }

        if (state != null) {
            Markdown.ensureInitialized();
            TraceEvent.a("x-markdown.View.draw");

            int saveCount = canvas.save();
            canvas.translate(offsetX, offsetY);
            canvas.clipRect(0, 0, state.startOffset, state.endOffset);
            DrawCanvasContext drawer = new DrawCanvasContext(canvas, state.document.getResourceManager(), this);
            // Cleared before drawing so that only views reported by this draw count as visible.
            inlineViewIds.clear();
            if (state.mode == 1) {
                state.document.drawWithCursor(drawer, state.charCount, !state.selectable);
            } else {
                state.document.draw(drawer);
            }

            // update inline views visibility
            LynxBaseUI ui = hostUi.get();
            if (ui != null) {
                for (final LynxBaseUI child : ui.getChildren()) {
                    if (!(child instanceof LynxUI)) {
                        continue;
                    }

                    Runnable r;
                    LynxUI childUI = (LynxUI) child;
                    // A child is shown only if the document reported its id during this draw;
                    // children already in the right state are skipped, so no redundant task is
                    // posted.
                    if (child.getIdSelector() != null && inlineViewIds.contains(child.getIdSelector())) {
                        if (childUI.getVisibility()) {
                            continue;
                        }
                        r = new ShowViewTask(childUI);
                    } else {
                        if (!childUI.getVisibility()) {
                            continue;
                        }
                        r = new HideViewTask(childUI);
                    }
                    n_2.d(r);
                }
            }

            canvas.restoreToCount(saveCount);

            final MarkdownShadowNode node = state.nodeRef.get();
            if (node != null) {
                node.C(new AfterDrawTask(node));
            }

            TraceEvent.h("x-markdown.View.draw");
        }
    }

}
