/*
 * Measures and lays out markdown for a shadow node, and drives an optional typewriter animation.
 * The prop setters store values, set needsReparse when parsing inputs change, and call p() to ask
 * for layout. measure rebuilds a MarkdownDocument when content, width or the height bound changed
 * or a NativeLayoutNodeRef child is dirty. It then parses, lays out and packs a LayoutResult,
 * which l() hands out once per production. align places inline child nodes at origins taken from
 * the document or from the cursor. Typewriter steps advance either inside measure or, with region
 * view enabled, in advanceFrame, which posts a FrameTask to the UI thread. Both paths share
 * currentStep, lastStepTime, drawStarted/drawEnded and the HeightAnimator that smooths height
 * changes.
 */
package com.bytedance.xelement.markdown;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.zenlafen.react.bridge.ReadableArray;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.base.TraceEvent;
import com.zenlafen.tasm.behavior.d0_2;
import com.zenlafen.tasm.behavior.shadow.LayoutNode;
import com.zenlafen.tasm.behavior.shadow.MeasureMode;
import com.zenlafen.tasm.behavior.shadow.NativeLayoutNodeRef;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.f_2;
import com.zenlafen.tasm.utils.n_2;
import com.zenlafen.textra.TTTextUtils;

import event.EventBuilder;
import event.EventHandler;

import markdownkit.FrameTask;
import markdownkit.InlineView;
import markdownkit.LayoutResult;
import markdownkit.LinkInfo;
import markdownkit.MarkdownEvents;
import markdownkit.NodeWeakHolder;
import markdownkit.ParseEndTask;
import markdownkit.RefreshTask;
import markdownkit.StepListener;
import markdownkit.TypefaceRefreshTask;
import markdownkit.TypewriterOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import layout.LayoutContext;
import layout.LayoutContext2;
import layout.LayoutMeasurable;
import layout.LayoutParam;
import layout.MeasureParam;
import layout.MeasureResult;

public class MarkdownShadowNode extends ShadowNode implements LayoutMeasurable, TypewriterOwner {

  /**
   * Fallback origin for inline children whose position cannot be found, so they land at the
   * top-left corner.
   */
  public static final float[] zeroOrigin = {0f, 0f};

  /** 动画状态快照 */
  public static final class AnimationSnapshot {
    public int step;
    public boolean paused;
    public boolean drawStarted;
    public boolean drawEnded;
  }

  // 是否允许标点符号作为换行时的最前/后字符
  public boolean allowBreakAroundPunctuation;
  public String content;
  public boolean contentComplete = true;
  public String contentId;
  public boolean imageSyncLoad;
  public boolean imageDownSampling;
  public int contentStart;
  /**
   * Open-ended until content-range supplies a second element; it is passed with contentStart to
   * parseMarkdown on each rebuild.
   */
  public int contentEnd = Integer.MAX_VALUE;
  public HashSet<String> exposureTags;
  /**
   * Captured from the constructing thread. It is null when that thread has no Looper, and postToUi
   * then falls back to n_2.c.
   */
  public final Looper looper;
  public Handler handler;
  /**
   * Passed straight to layoutMarkdown; -1 is the value used until text-maxline is set.
   */
  public int maxLine = -1;
  public MarkdownDocument document;
  public MeasureParam measureParam;
  public LayoutContext2 layoutContext;
  /**
   * Holds the height bound computed in measure, not a width. It is compared on the next measure to
   * decide whether a rebuild is needed.
   */
  public float lastMaxWidth;
  public float lastWidth;

  public float normalFontSize;

  public ReadableMap styleSheet;

  /**
   * 1 means typewriter, 0 means no animation; setAnimationType maps the prop string to these.
   */
  public int animationType;
  public int initialAnimationStep;
  /**
   * Typewriter steps per second. The step interval is 1000 / velocity ms, so 20 gives a step every
   * 50 ms.
   */
  public float animationVelocity = 1.0f;

  public float animationFrameRate = 15.0f;

  public float contentWidth;
  public float contentHeight;

  public final HeightAnimator heightAnimator = new HeightAnimator();

  public boolean typewriterAutoHeight;

  /**
   * Seconds; multiplied by 1000 for HeightAnimator.durationMs. Zero or less disables height
   * animation in measure and updateHeight.
   */
  public float heightTransitionDuration;

  // typewriter

  public int currentStep;

  /**
   * Set from getMaxTypewriterStep on each rebuild in typewriter mode; currentStep is clamped to
   * it.
   */
  public int totalSteps;

  /**
   * Zero means the next stepping check advances exactly one step instead of dividing elapsed time.
   */
  public long lastStepTime;

  public int textLength;

  /**
   * Last step sent through sendAnimationStep; the event fires only when currentStep differs from
   * it.
   */
  public int reportedStep;

  public StepListener stepListener;
  public boolean paused;
  /**
   * In dp and converted with Dp2Px wherever it is used; the default leaves height uncapped.
   */
  public float maxHeight = Float.MAX_VALUE;
  public float currentHeight;

  public LayoutResult layoutResult;
  public HashMap<String, LinkInfo> linkMap;
  public String customCursor;
  /**
   * Result of findCursorPosition. Entries 0 and 1 are used as the custom cursor's origin in align,
   * entry 2 > 0 marks the cursor as shown, and entry 3 is used as the visible height.
   */
  public float[] cursorPosition;

  public boolean drawStarted;
  public boolean drawEnded;

  public boolean regionViewEnabled;

  public NodeWeakHolder nodeHolder;

  /** 需要重新 parse 的标志。style-sheet、content、text-maxline、contentComplete 等变化时为 true。 */
  public boolean needsReparse = true;

  /** content prop 变化时置 true，在 measure 中消费并发送 parseEnd。 */
  public boolean parseEndPending = false;

  /**
   * Holds the node weakly, so a pending typeface load does not keep it alive. When the typeface
   * arrives and the node still exists without its o flag set, it posts a TypefaceRefreshTask and
   * calls p() so text is measured again.
   */
  public static final class TypefaceCallback implements f_2.c_2 {
    public final WeakReference<ShadowNode> nodeRef;

    public TypefaceCallback(MarkdownShadowNode node) {
      this.nodeRef = new WeakReference<>(node);
    }

    @Override
    public final void a(Typeface typeface, int layoutVersion) {
      ShadowNode node = nodeRef.get();
      if (node != null && !node.o) {
        if (node instanceof MarkdownShadowNode) {
          MarkdownShadowNode msn = (MarkdownShadowNode) node;
          msn.postToUi(new TypefaceRefreshTask(msn));
        }
        node.p();
      }
    }
  }

  public final java.util.Map<String, InlineView> inlineViewMap = new java.util.HashMap<>();

  public MarkdownShadowNode() {
    g(this);
    // Must run on the thread that later posts UI work, since the Handler is bound to this looper.
    looper = Looper.myLooper();
    if (looper != null) {
      handler = new Handler(looper);
    }
  }

  @Override
  public final void align(LayoutContext pParentLayoutContext, LayoutParam pParentLayoutParam) {
    // Only NativeLayoutNodeRef children are positioned. The child whose id equals customCursor
    // follows cursorPosition; others get their origin from the document, falling back to
    // zeroOrigin when none is found or it has fewer than two values.
    for (int i = 0; i < j(); i++) {
      ShadowNode child = i(i);
      if (child instanceof NativeLayoutNodeRef) {
        float[] origin = null;
        String viewId = ((NativeLayoutNodeRef) child).z;
        if (viewId != null && !viewId.isEmpty() && document != null) {
          if (viewId.equals(customCursor)) {
            origin = cursorPosition;
          } else {
            origin = document.getInlineViewOrigin(viewId);
          }
        }
        if (origin == null || origin.length < 2) {
          origin = zeroOrigin;
        }
        LayoutParam layoutParam = new LayoutParam();
        layoutParam.x = origin[0];
        layoutParam.y = origin[1];
        ((NativeLayoutNodeRef) child).A(layoutParam);
      }
    }
  }

  @Override
  public final void f() {}

  @Override
  public MeasureResult measure(LayoutContext2 layoutContext, MeasureParam measureSpec) {
    // Sets the text DPI from the context's display metrics before any Dp2Px conversion below.
    Markdown.ensureInitialized();
    DisplayMetrics dm = k().u;
    if (dm != null) {
      TTTextUtils.SetDpi(dm.densityDpi);
    }

    this.measureParam = measureSpec;
    this.layoutContext = layoutContext;

    // An undefined width mode is treated as unbounded width for parsing and layout.
    float width = measureSpec.widthMode == MeasureMode.UNDEFINED ? Float.MAX_VALUE : measureSpec.width;
    LayoutNode layoutNode = h.a;
    // A non-positive height from the layout node is treated as unbounded.
    float height = layoutNode.a.b(layoutNode.b);
    if (height <= 0) {
      height = Float.MAX_VALUE;
    }
    // Despite its name, this is the height bound: the smaller of maxHeight in pixels and the node
    // height. For example, node height 0 becomes MAX_VALUE, so the bound is just maxHeight
    // converted to pixels.
    float maxWidth = Float.min(TTTextUtils.Dp2Px(maxHeight), height);
    // These sizes are returned only when no layoutResult exists yet; otherwise they are replaced
    // by the content and animated sizes.
    float widthWithMode = measureSpec.widthMode == MeasureMode.EXACTLY ? width : 0;
    float heightWithMode = measureSpec.heightMode == MeasureMode.EXACTLY ? maxWidth : 0;

    // 尺寸与内容均未变化时，只有子节点变脏才重新布局
    boolean validateLayout = true;

    if (this.content != null) {
      // Skips rebuilding when nothing needs reparsing and both the width and the height bound
      // equal the last ones. Even then, any dirty NativeLayoutNodeRef child forces a rebuild, so
      // the inline views get laid out again.
      if (!needsReparse
              && Float.compare(lastWidth, width) == 0
              && Float.compare(lastMaxWidth, maxWidth) == 0) {
        boolean hasChildChange = false;
        for (int i = 0; i < j(); i++) {
          ShadowNode child = i(i);
          if (child instanceof NativeLayoutNodeRef && child.n()) {
            child.e = false;
            hasChildChange = true;
          }
        }
        validateLayout = hasChildChange;
      }
      if (validateLayout) {
        lastWidth = width;
        lastMaxWidth = maxWidth;
        MarkdownDocument lastDocument = document;
        // A fresh document is built each time, but inheritState carries over the previous
        // document's state.
        document = new MarkdownDocument(this, this);
        if (lastDocument != null) {
          document.inheritState(lastDocument);
        }

        document.allowBreakAroundPunctuation(allowBreakAroundPunctuation);

        nodeHolder = new NodeWeakHolder();
        nodeHolder.nodeRef = new WeakReference<>(this);

        if (styleSheet != null) {
          document.setStyle(styleSheet);
          // customCursor is reset to empty unless the style sheet's typewriterCursor map names
          // one.
          String cursor = "";
          if (styleSheet != null) {
            ReadableMap cursorStyle = styleSheet.getMap("typewriterCursor", null);
            if (cursorStyle != null) {
              cursor = cursorStyle.getString("customCursor", "");
            }
          }
          customCursor = cursor;
        } else {
          document.setStyle(null);
        }

        // The default is 17 dp unless normalText.fontSize is given; the stored value is converted
        // to pixels.
        float normalFontSize = 17.f;
        ReadableMap normalTextStyle;
        if (styleSheet != null && (normalTextStyle = styleSheet.getMap("normalText", null)) != null) {
          normalFontSize = (float) normalTextStyle.getDouble("fontSize", 17.0);
        }
        this.normalFontSize = TTTextUtils.Dp2Px(normalFontSize);

        TraceEvent.d("x-markdown.ShadowNode.parse");
        document.parseMarkdown(this.content, contentStart, contentEnd, width);
        TraceEvent.h("x-markdown.ShadowNode.parse");

        TraceEvent.d("x-markdown.ShadowNode.layout");
        // parseEnd：document.parseMarkdown 完成后、layout 前发出。
        if (parseEndPending) {
          String cid = contentId;
          EventBuilder parseEvent = new EventBuilder(b, "parseEnd");
          parseEvent.addDetail(cid, "id");
          n_2.c(new ParseEndTask(this, parseEvent));
          parseEndPending = false;
        }
        float finalWidth, finalHeight;
        // Returns the laid-out content size: width at index 0, height at index 1.
        float[] contentFrame = document.layoutMarkdown(width, maxWidth, maxLine);
        finalWidth = contentFrame[0];
        finalHeight = contentFrame[1];
        contentWidth = finalWidth;
        contentHeight = finalHeight;
        // totalSteps is refreshed only in typewriter mode; the velocity check mirrors the stepping
        // branch below.
        if (animationType == 1 && animationVelocity >= 0) {
          totalSteps = document.getMaxTypewriterStep();
        }

        // A link map is built only when a childrenexpose listener exists and exposure tags include
        // "link". The keys join the b field, "_link_" and each link id.
        linkMap = null;
        if (hasExposeEvent("childrenexpose")) {
          if (exposureTags != null && exposureTags.contains("link")) {
            ArrayList<LinkInfo> links = document.getLinks();
            linkMap = new HashMap<>();
            for (LinkInfo link : links) {
              linkMap.put(b + "_link_" + link.id, link);
            }
          }
        }
        textLength = this.content.length();
        // A new LayoutResult is made per rebuild. Its step is a copy that the stepping code below
        // keeps updated.
        layoutResult = new LayoutResult();
        layoutResult.document = document;
        layoutResult.nodeRef = new java.lang.ref.WeakReference<>(this);
        layoutResult.nodeHolder = nodeHolder;
        layoutResult.animationType = animationType;
        layoutResult.step = currentStep;
        layoutResult.contentComplete = contentComplete;
        layoutResult.links = linkMap;
        layoutResult.customCursor = customCursor;
        // 重新解析后重置动画状态
        if (needsReparse) {
          drawEnded = false;
          needsReparse = false;
          lastStepTime = 0;
        }

        // Tells l() there is a result to hand out on its next call.
        hasPendingResult = true;
        TraceEvent.h("x-markdown.ShadowNode.layout");
      }
    }
    if (layoutResult != null) {
      // With region view, measure does not advance steps; it only refreshes cursor height and the
      // height animation from currentStep, which advanceFrame moves.
      if (regionViewEnabled) {
        if (animationType == 0) {
          if (!drawStarted) {
            drawStarted = true;
            MarkdownEvents.sendEvent(this, "drawStart");
          }
          currentHeight = contentHeight;
          if (!drawEnded) {
            MarkdownEvents.sendEvent(this, "drawEnd");
            drawEnded = true;
          }
        } else {
          long now = SystemClock.elapsedRealtime();
          updateCursorHeight();
          updateHeight(now, !drawStarted);
        }
      } else {
        boolean firstDraw = !drawStarted;
        if (!drawStarted) {
          drawStarted = true;
          MarkdownEvents.sendEvent(this, "drawStart");
        }
        long now = SystemClock.elapsedRealtime();
        boolean isShow = false;
        float estimatedHeight = 0;
        if (animationType == 1 && animationVelocity >= 0) {
          // With velocity 20 the interval is 50 ms. Velocity 0 gives Long.MAX_VALUE, so no step is
          // taken. Very large velocities are floored at 1 ms.
          long stepInterval = animationVelocity > 0 ? Math.max(1L, (long) (1000.0 / animationVelocity)) : Long.MAX_VALUE;

          long newSteps = 0;
          if (!paused) {
            long elapsed = now - lastStepTime;
            if (elapsed >= stepInterval) {
              // For example, with 130 ms elapsed and a 50 ms interval, 2 steps are taken.
              // lastStepTime itself changes only when the step is reported below.
              newSteps = lastStepTime == 0 ? 1 : elapsed / stepInterval;
            }
          }
          if (newSteps > 0) {
            int maxSteps = totalSteps;
            // paused is checked again under the lock, since another thread may have paused between
            // the first check and this update.
            synchronized (this) {
              if (!paused) {
                currentStep += newSteps;
                if (currentStep > maxSteps) {
                  currentStep = maxSteps;
                }
              }
            }
          }
          layoutResult.step = currentStep;
          cursorPosition = document.findCursorPosition(currentStep, !contentComplete);

          if (cursorPosition[2] > 0) {
            isShow = true;
          }
          if (typewriterAutoHeight) {
            currentHeight = cursorPosition[3];
            // 按过渡时长提前若干 step 预估目标高度
            if (heightTransitionDuration > 0) {
              // Looks ahead by the number of steps the transition lasts, plus one, so the height
              // animation aims for where the cursor will be. For example, 0.3 s at 20 steps/s
              // gives 6 + 1 = 7 steps.
              int aheadSteps = (int) (heightTransitionDuration * animationVelocity) + 1;
              float[] earlyCursorPosition =
                  document.findCursorPosition(currentStep + aheadSteps, !contentComplete);
              estimatedHeight = earlyCursorPosition[3];
            }
          } else {
            currentHeight = contentHeight;
            estimatedHeight = contentHeight;
          }

          if (reportedStep != currentStep) {
            // While the cursor is shown, lastStepTime is reset to 0, so the next measure advances
            // exactly one step. Otherwise the timer restarts from now.
            lastStepTime = isShow ? 0 : now;
            reportedStep = currentStep;
            MarkdownEvents.sendAnimationStep(this, currentStep, totalSteps, textLength);
          }
        } else {
          currentHeight = contentHeight;
          isShow = true;
        }

        if (isShow) {
          // If shown content is taller than the current height, the height grows to the content
          // height, capped at maxHeight in pixels.
          if (contentHeight > currentHeight) {
            currentHeight = Float.min(contentHeight, TTTextUtils.Dp2Px(maxHeight));
          }
          // drawEnd fires once, and only after the content is marked complete.
          if (!drawEnded && contentComplete) {
            MarkdownEvents.sendEvent(this, "drawEnd");
            drawEnded = true;
          }
          estimatedHeight = currentHeight;
        }

        // When the target height changes, the animator is retargeted from its current value. On
        // the first draw the duration is zero, so it jumps straight to the target.
        if (heightTransitionDuration > 0) {
          if (Float.compare(estimatedHeight, heightAnimator.toValue) != 0) {
            float hDuration = firstDraw ? 0 : heightTransitionDuration;
            heightAnimator.fromValue = heightAnimator.currentValue;
            heightAnimator.toValue = estimatedHeight;
            heightAnimator.durationMs = (long) (hDuration * 1000);
            heightAnimator.startTime = heightAnimator.lastFrameTime;
          }
          heightAnimator.advance(now);
          currentHeight = heightAnimator.currentValue;
        }
        hasPendingResult = true;
      }
      // Once a layout exists, the reported size is the content width and the possibly animated
      // height, whatever the measure modes.
      widthWithMode = contentWidth;
      heightWithMode = currentHeight;

      layoutResult.width = widthWithMode;
      layoutResult.height = heightWithMode;
    }

    return new MeasureResult(widthWithMode, heightWithMode);
  }

  public boolean hasPendingResult;

  /**
   * Linear interpolation from fromValue to toValue over durationMs. For example, going from 100 to
   * 200 over 300 ms gives 150 after 150 ms. A startTime of 0 starts the animation on the first
   * advance, and a zero duration jumps to toValue without dividing.
   */
  public static final class HeightAnimator {
    public long startTime;
    public long lastFrameTime;
    public float fromValue, toValue, currentValue;
    public long durationMs;

    public final void advance(long now) {
      lastFrameTime = now;
      if (startTime == 0) {
        startTime = now;
      }
      if (now >= startTime + durationMs) {
        currentValue = toValue;
      } else {
        currentValue = fromValue + (toValue - fromValue) * (now - startTime) / durationMs;
      }
    }
  }

  /** 根据当前 step 更新 cursorPosition 和高度 */
  public final void updateCursorHeight() {
    // Requires a document. With look-ahead active, the height comes from the cursor a few steps
    // ahead; otherwise it is the cursor's height or the full content height.
    cursorPosition = document.findCursorPosition(currentStep, !contentComplete);
    if (typewriterAutoHeight && heightTransitionDuration > 0) {
      int heightLookAheadSteps = (int) (heightTransitionDuration * animationVelocity) + 1;
      float[] futurePos =
          document.findCursorPosition(currentStep + heightLookAheadSteps, !contentComplete);
      currentHeight = futurePos[3];
    } else {
      currentHeight = typewriterAutoHeight ? cursorPosition[3] : contentHeight;
    }
  }

  /** 读取动画状态快照 */
  public final AnimationSnapshot snapshotState() {
    // Copies the four fields into a new object, so later changes to the node do not alter the
    // returned snapshot.
    AnimationSnapshot snap = new AnimationSnapshot();
    snap.step = currentStep;
    snap.paused = paused;
    snap.drawStarted = drawStarted;
    snap.drawEnded = drawEnded;
    return snap;
  }

  /** 检查是否订阅了指定事件 */
  public final boolean hasExposeEvent(String eventName) {
    // True only when the p map exists and has a key for the event name.
    Map<String, EventHandler> eventListeners = this.p;
    return eventListeners != null && eventListeners.containsKey(eventName);
  }

  public void postToUi(Runnable runnable) {
    if (looper != null) {
      // Posts to the Handler bound to the constructing thread's looper. Threads without a looper
      // fall back to n_2.c.
      handler.post(runnable);
    } else {
      n_2.c(runnable);
    }
  }

  @Override
  public final void p() {
    // Setters and the typeface callback call p(); it is ignored while the o flag is set.
    if (this.o) {
      return;
    }
    super.p();
  }

  @Override
  public void s() {
    postToUi(new RefreshTask(this));
  }

  @Override
  public Object l() {
    // Each result is returned once; later calls return null until measure sets hasPendingResult
    // again.
    if (hasPendingResult) {
      hasPendingResult = false;
      return layoutResult;
    }
    return null;
  }

  public void setStepListener(StepListener listener) {
    this.stepListener = listener;
  }

  @d0_2(name = "markdown-style")
  public void setStyleSheet(com.zenlafen.react.bridge.ReadableMap styleSheet) {
    this.styleSheet = styleSheet;
    // Style changes fonts and the cursor setting, so the next measure must reparse.
    this.needsReparse = true;
    p();
  }

  @d0_2(name = "content-complete")
  public void setContentComplete(boolean contentComplete) {
    this.contentComplete = contentComplete;
    this.needsReparse = true;
    p();
  }

  @d0_2(name = "content")
  public void setContent(String content) {
    // Also arms the one-time parseEnd event sent from measure.
    this.content = content;
    this.parseEndPending = true;
    this.needsReparse = true;
    p();
  }

  @d0_2(name = "content-id")
  public void setContentID(String contentId) {
    this.contentId = contentId;
  }

  @d0_2(name = "image-sync-load")
  public void setImageSyncLoad(boolean syncLoad) {
    this.imageSyncLoad = syncLoad;
  }

  @d0_2(name = "image-downsampling")
  public void setImageDownSampling(boolean downSampling) {
    this.imageDownSampling = downSampling;
  }

  @d0_2(name = "content-range")
  public void setMarkdownContentRange(ReadableArray range) {
    // Only the elements present are applied, so a one-element array keeps the previous end.
    // Nothing requests layout here; the range is used at the next rebuild.
    if (range.size() > 0) {
      this.contentStart = range.getInt(0);
    }
    if (range.size() > 1) {
      this.contentEnd = range.getInt(1);
    }
  }

  @d0_2(name = "text-maxline")
  public void setTextMaxLine(int maxLine) {
    this.maxLine = maxLine;
    this.needsReparse = true;
    p();
  }

  @d0_2(name = "markdown-max-height")
  public void setMarkdownMaxHeight(float maxHeight) {
    // No reparse flag is set, but measure still rebuilds because it compares the height bound
    // derived from this value.
    this.maxHeight = maxHeight;
    p();
  }

  @d0_2(name = "animation-type")
  public void setAnimationType(String animationType) {
    // Any string other than "typewriter" turns animation off (0).
    this.animationType = animationType.equals("typewriter") ? 1 : 0;
    this.needsReparse = true;
    p();
  }

  @d0_2(name = "animation-velocity")
  public void setAnimationVelocity(float animationVelocity) {
    // A negative velocity is replaced by 1.0, so stepping code never sees a negative value from
    // this setter.
    this.animationVelocity = animationVelocity >= 0 ? animationVelocity : 1.0f;
    p();
  }

  @d0_2(name = "animation-frame-rate")
  public void setAnimationFrameRate(float animationFrameRate) {
    this.animationFrameRate = animationFrameRate;
  }

  @d0_2(name = "initial-animation-step")
  public void setInitialAnimationStep(int initialStep) {
    this.initialAnimationStep = initialStep;
    // Also moves the live step, so the animation resumes from this point after the reparse.
    this.currentStep = initialStep;
    this.needsReparse = true;
    p();
  }

  @d0_2(name = "typewriter-dynamic-height")
  public void setTypewriterAutoHeight(boolean typewriterAutoHeight) {
    this.typewriterAutoHeight = typewriterAutoHeight;
    p();
  }

  @d0_2(name = "typewriter-height-transition-duration")
  public void setTypewriterHeightTransitionDuration(float heightTransitionDuration) {
    this.heightTransitionDuration = heightTransitionDuration;
  }

  @d0_2(name = "exposure-tags")
  public void setExposureTags(ReadableArray tags) {
    // Each call replaces the whole set with the array's strings.
    this.exposureTags = new HashSet<>();
    for (int i = 0; i < tags.size(); i++) {
      this.exposureTags.add(tags.getString(i));
    }
  }

  @d0_2(name = "allow-break-around-punctuation")
  public void setAllowBreakAroundPunctuation(boolean allow) {
    this.allowBreakAroundPunctuation = allow;
  }

  @d0_2(name = "enable-region-view")
  public void setVSyncAnimation(boolean vSyncAnimation) {
    this.regionViewEnabled = vSyncAnimation;
  }

  /** Advances the typewriter step for one frame and posts a FrameTask when the state changed. */
  public void advanceFrame(long frameTime) {
    // Only runs in typewriter mode after measure has built a document.
    if (animationType == 0 || (document == null)) {
      return;
    }

    boolean isFirstFrame = !drawStarted;
    if (!drawStarted) {
      drawStarted = true;
      MarkdownEvents.sendEvent(this, "drawStart");
    }

    long now = frameTime;

    int stepsAdvanced = 0;
    // Stepping stops once currentStep reaches totalSteps, and also when velocity is 0 or the
    // animation is paused.
    if (animationVelocity > 0 && !paused && currentStep < totalSteps) {
      long stepInterval = Math.max(1L, (long) (1000.0 / animationVelocity));
      if (now - lastStepTime >= stepInterval) {
        // The first step sets lastStepTime to now. Later ones advance it by whole intervals and
        // keep the remainder. For example, with lastStepTime 1000, now 1130 and a 50 ms interval,
        // 2 steps are taken and lastStepTime becomes 1100.
        if (lastStepTime == 0) {
          stepsAdvanced = 1;
          lastStepTime = now;
        } else {
          stepsAdvanced = (int) ((now - lastStepTime) / stepInterval);
          lastStepTime += stepsAdvanced * stepInterval;
        }
      }
      currentStep += stepsAdvanced;
      // Clamps overshoot to the last step and clears the timer.
      if (currentStep > totalSteps) {
        currentStep = totalSteps;
        lastStepTime = 0;
      }
    }
    if (stepsAdvanced > 0 && stepListener != null) {
      stepListener.onStep(currentStep);
    }

    if (reportedStep != currentStep) {
      reportedStep = currentStep;
      MarkdownEvents.sendAnimationStep(this, currentStep, totalSteps, textLength);
    }

    // drawEnded is set when the last step is reached even for incomplete content, but drawEnd is
    // sent only if content is complete. A later reparse clears the flag again.
    if (!drawEnded && currentStep >= totalSteps) {
      if (contentComplete) {
        MarkdownEvents.sendEvent(this, "drawEnd");
      }
      drawEnded = true;
    }

    // No state change — skip allocation and posting.
    // Force tick at least once so first-frame setup executes.
    boolean dirty =
        stepsAdvanced > 0
            || isFirstFrame
            || (heightTransitionDuration > 0
                && Float.compare(heightAnimator.currentValue, heightAnimator.toValue) != 0);
    if (!dirty) {
      return;
    }

    // Hands the frame's step count and first-frame flag to the UI thread.
    postToUi(new FrameTask(this, now, stepsAdvanced, isFirstFrame));
  }

  /** Syncs the cursor position and height animation; requests layout only when the height changed. */
  public void syncTypewriter(int targetStep, long now, boolean isFirstFrame) {
    float previousHeight = currentHeight;

    // Recomputes the cursor and target height from currentStep before animating toward it.
    updateCursorHeight();

    updateHeight(now, isFirstFrame);

    // Only request layout when height actually changed.
    if (previousHeight != currentHeight) {
      p();
    }
  }

  /**
   * Only active when a transition duration is set; otherwise currentHeight keeps the value just
   * computed. A new target on the first frame snaps at once. Later targets animate from the
   * current animated value over the full duration, and currentHeight then takes the animated
   * value.
   */
  public final void updateHeight(long now, boolean isFirstFrame) {
    if (heightTransitionDuration > 0) {
      if (currentHeight != heightAnimator.toValue) {
        if (isFirstFrame) {
          heightAnimator.fromValue = heightAnimator.currentValue;
          heightAnimator.toValue = currentHeight;
          heightAnimator.durationMs = 0;
          heightAnimator.startTime = heightAnimator.lastFrameTime;
          heightAnimator.currentValue = currentHeight;
        } else {
          heightAnimator.fromValue = heightAnimator.currentValue;
          heightAnimator.toValue = currentHeight;
          heightAnimator.durationMs = (long) (heightTransitionDuration * 1000);
          heightAnimator.startTime = heightAnimator.lastFrameTime;
        }
      }
      heightAnimator.advance(now);
      currentHeight = heightAnimator.currentValue;
    }
  }
}
