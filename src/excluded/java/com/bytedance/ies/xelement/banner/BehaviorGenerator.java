/*
 * Builds a new list of three behaviors on every call, each pairing a tag name with a factory for a
 * swiper UI. The x-swiper tag creates a LynxSwiperView through d, while swiper-item and
 * x-swiper-item both create a LynxSwiperItemView through e, passing on its extra argument. All
 * three receive the same three boolean flags.
 */
package com.bytedance.ies.xelement.banner;

import androidx.annotation.Keep;

import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

/**
 * The Keep annotation stops code shrinkers from removing or renaming this class.
 */
@Keep
public class BehaviorGenerator {
    public static List<Behavior> getBehaviors() {
        ArrayList<Behavior> arrayList = new ArrayList<>();
        arrayList.add(new Behavior("x-swiper", false, true, false) {
            @Override
            public final LynxUI d(LynxContext lynxContext) {
                return new LynxSwiperView(lynxContext);
            }
        });
        arrayList.add(new Behavior("swiper-item", false, true, false) {
            @Override
            public final LynxUI e(LynxContext lynxContext, Object obj) {
                return new LynxSwiperItemView(lynxContext, obj);
            }
        });
        // A second tag name mapped to the same item view as swiper-item, so both spellings produce
        // the same UI.
        arrayList.add(new Behavior("x-swiper-item", false, true, false) {
            @Override
            public final LynxUI e(LynxContext lynxContext, Object obj) {
                return new LynxSwiperItemView(lynxContext, obj);
            }
        });
        return arrayList;
    }
}
