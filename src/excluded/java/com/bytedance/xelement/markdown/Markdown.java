/*
 * Declares an "x-markdown" behavior whose factory methods create a MarkdownUI and a
 * MarkdownShadowNode, and prepares the native markdown support through one lazily created shared
 * initializer. Both init() and ensureInitialized() delegate to that initializer. Its doInitialize
 * loads the native libraries, initializes text and document support, and returns false if any
 * Exception or LinkageError is thrown.
 */
package com.bytedance.xelement.markdown;

import androidx.annotation.Keep;

import com.bytedance.librarian.NativeLibraryLoader;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.base.TraceEvent;
import com.zenlafen.tasm.behavior.a_2;
import com.zenlafen.tasm.behavior.r_2;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.textra.TTText;
import com.zenlafen.textra.TTTextDefinition;

import initializer.OnceInitializer;

@Keep
public class Markdown {

  /**
   * Volatile so the unlocked first check in getInitializer sees a fully constructed instance.
   */
  private static volatile MarkdownInitializer sInitializer;

  private static MarkdownInitializer getInitializer() {
    if (sInitializer == null) {
      synchronized (MarkdownInitializer.class) {
        if (sInitializer == null) {
          sInitializer = new MarkdownInitializer();
        }
      }
    }
    return sInitializer;
  }

  public static void ensureInitialized() {
    Markdown.getInitializer().ensureInitialized();
  }

  public static void init() {
    Markdown.getInitializer().initialize();
  }

  public static a_2 markdownBehavior() {
    // Each call builds a new behavior object.
    return new a_2("x-markdown", false, true, false) {

      @Override
      public final LynxUI e(r_2 lynxContext, Object param) {
        return new MarkdownUI(lynxContext, param);
      }

      @Override
      public final ShadowNode c() {
        return new MarkdownShadowNode();
      }
    };
  }

  public static final class MarkdownInitializer extends OnceInitializer {
    @Override
    public final boolean doInitialize() {
      boolean enabled = true;
      try {
        TraceEvent.a("x-markdown.init");
        // When the environment has a configured library loader, it loads only lynx_markdown;
        // otherwise three libraries are loaded directly.
        if (com.zenlafen.tasm.LynxEnv.inst().getLibraryLoader() != null) {
          com.zenlafen.tasm.LynxEnv.inst().getLibraryLoader().loadLibrary("lynx_markdown");
        } else {
          NativeLibraryLoader.loadLibrary("tttext_lite");
          NativeLibraryLoader.loadLibrary("lynxbase");
          NativeLibraryLoader.loadLibrary("lynx_markdown");
        }
        TTText.Initial();
        MarkdownDocument.initial();
        // Forces TTTextDefinition to load and run its static initialization now, so failures
        // surface inside this catch.
        Class.forName(TTTextDefinition.class.getName());
        // Build a throwaway document to warm up the parser.
        LynxLog.c(2, "Markdown",
            "MarkdownParser warm:" + new MarkdownDocument(null, null).hashCode());
      } catch (Exception | LinkageError e) {
        // Any Exception or linkage error makes initialization report false.
        enabled = false;
        LynxLog.c(4, "Markdown", "load library fail: " + e.toString());
      } finally {
        // Closes the trace section opened above on both the success and failure paths.
        TraceEvent.h("x-markdown.init");
      }
      return enabled;
    }
  }
}
