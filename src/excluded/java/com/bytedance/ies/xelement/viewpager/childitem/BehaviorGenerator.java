/*
 * Registers the view pager, fold view and tab bar element tags, each mapped to a factory that
 * builds its LynxUI from the context and param passed to createUI. Several tag names are aliases
 * that build the same class, such as the plain, "-pro" and "-ng" item tags, so removing one tag
 * leaves its siblings working. All 21 entries pass the same constructor flags and override only
 * createUI.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import androidx.annotation.Keep;

import com.bytedance.ies.xelement.viewpager.LynxFoldView;
import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.bytedance.ies.xelement.viewpager.LynxViewPager;
import com.bytedance.ies.xelement.viewpager.foldview.LynxFoldViewNG;
import com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BehaviorGenerator {
  /**
   * Each call builds a new list; entries appear in the order they are added, and each name appears
   * once.
   */
  public static List<Behavior> getBehaviors() {
    List<Behavior> behaviors = new ArrayList<>();

    // The plain, "-pro" and "-ng" item tags all build LynxViewpagerItem, so a change to that class
    // reaches all three.
    behaviors.add(new Behavior("x-viewpager-item-pro", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxViewpagerItem(context, param);
      }
    });

    behaviors.add(new Behavior("x-viewpager-item", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxViewpagerItem(context, param);
      }
    });

    behaviors.add(new Behavior("x-viewpager-item-ng", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxViewpagerItem(context, param);
      }
    });

    // Unlike the other fold view tags, the "-ng" form builds LynxFoldViewNG, a class separate from
    // LynxFoldView.
    behaviors.add(new Behavior("x-foldview-ng", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldViewNG(context, param);
      }
    });

    // The "-ng" slot builds LynxFoldSlot; the drag variant added further down uses
    // LynxFoldSlotDrag instead.
    behaviors.add(new Behavior("x-foldview-slot-ng", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldSlot(context, param);
      }
    });

    // "x-foldview" and "x-foldview-pro" share LynxFoldView.
    behaviors.add(new Behavior("x-foldview", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldView(context, param);
      }
    });

    behaviors.add(new Behavior("x-foldview-pro", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldView(context, param);
      }
    });

    // The plain, "-pro" and "-ng" toolbar tags are all backed by LynxFoldToolbar. The "-ng"
    // toolbar has no separate class, as the "-ng" fold view does.
    behaviors.add(new Behavior("x-foldview-toolbar", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldToolbar(context, param);
      }
    });

    behaviors.add(new Behavior("x-foldview-toolbar-pro", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldToolbar(context, param);
      }
    });

    behaviors.add(new Behavior("x-foldview-toolbar-ng", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldToolbar(context, param);
      }
    });
    // The header tags, in three forms, all build LynxFoldHeader.
    behaviors.add(new Behavior("x-foldview-header", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldHeader(context, param);
      }
    });

    behaviors.add(new Behavior("x-foldview-header-pro", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldHeader(context, param);
      }
    });

    behaviors.add(new Behavior("x-foldview-header-ng", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldHeader(context, param);
      }
    });

    // Tab bar items, plain and "-pro", both build LynxTabbarItem.
    behaviors.add(new Behavior("x-tabbar-item", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxTabbarItem(context, param);
      }
    });

    behaviors.add(new Behavior("x-tabbar-item-pro", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxTabbarItem(context, param);
      }
    });

    // The plain and "-pro" view pager tags build LynxViewPager, while "x-viewpager-ng" below
    // builds LynxViewPagerNG.
    behaviors.add(new Behavior("x-viewpager", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxViewPager(context, param);
      }
    });

    behaviors.add(new Behavior("x-viewpager-pro", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxViewPager(context, param);
      }
    });

    // The draggable slot is registered only under its "-ng" name.
    behaviors.add(new Behavior("x-foldview-slot-drag-ng", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxFoldSlotDrag(context, param);
      }
    });
    behaviors.add(new Behavior("x-viewpager-ng", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxViewPagerNG(context, param);
      }
    });
    // The plain and "-pro" tab bar tags both build LynxTabBarView.
    behaviors.add(new Behavior("x-tabbar", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxTabBarView(context, param);
      }
    });

    behaviors.add(new Behavior("x-tabbar-pro", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxTabBarView(context, param);
      }
    });

    return behaviors;
  }
}
