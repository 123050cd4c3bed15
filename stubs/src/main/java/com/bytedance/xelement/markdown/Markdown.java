// Stand-in for the Lynx markdown element's start-up (x-markdown; its parser and layout are a native
// engine no registry serves): the stand-in's plain text layout loads no native library, so there is
// nothing to start.
package com.bytedance.xelement.markdown;

public class Markdown {
  private Markdown() {
  }

  public static void ensureInitialized() {
  }
}
