package com.zenlafen.tasm.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenlafen.tasm.behavior.ui.LynxUI;

import d.o.h.b_2;
import d.o.j.b0.g_2;
import d.o.j.b0.j_2;
import d.o.j.v.f0;
import d.o.j.v.k_2;
import d.o.j.v.v;
import d.o.j.z.a_2;

import java.util.Map;

public class LynxImageUI extends LynxUI<j_2> {

  public final g_2 imageLoader;

  public LynxImageUI(k_2 context) {
    super(context, null);

      // Each callback fills only its own slots of a1: a() sets h, d_4 and f, and b() sets i, e and
      // g. The view is then redrawn.
      imageLoader = new g_2(context, this, new g_2.d_2() {

      @Override
      public void a(
              String url, b_2<Bitmap> bitmap, Drawable drawable, boolean isLoading) {
          j_2 view = LynxImageUI.this.a1;
        view.h  = isLoading;
        if (isLoading && view.a != null) {
          view.a.b();
        }

        view.d_4 = bitmap;
        view.f = drawable;
        if (view.f != null) {
          // Registering the view as the drawable's callback lets an animated drawable request
          // redraws. q() detaches it again.
          view.f.setCallback(view);
        }
        view.invalidate();
      }

      @Override
      public void b(
              String url, b_2<Bitmap> bitmap, Drawable drawable, boolean isLoading) {
          j_2 view = LynxImageUI.this.a1;
        view.i  = isLoading;
        if (isLoading && view.b != null) {
          view.b.b();
        }

        view.e = bitmap;
        view.g = drawable;
        if (view.g != null) {
          view.g.setCallback(view);
        }
        view.invalidate();
      }
    });

      // This runs after imageLoader is assigned, because it reads imageLoader.a.
      a1.c = this.imageLoader.a;
  }

  @Override
  public j_2 a(Context context) {
    return new j_2(context);
  }

  @Override
  public void B0() {
    super.B0();

      imageLoader.a(this.i0(), this.C(), A, C, B, D, J, I, K, L);
  }

  @Override
  public void y0() {
    super.y0();
  }

  @Override
  public void z0() {
    super.z0();
  }

  @Override
  public void a(Map<String, a_2> styles) {
    this.k = styles;
    imageLoader.a(styles);
  }

  @Override
  public void a(f0 props) {
    D0();
    x0();

      imageLoader.a(props);
  }

  @v
  public void startAnimate() {
    View view = this.a1;
    if (view != null) {
      j_2 imageView = (j_2) view;
      // Stopping first means a call during playback begins a fresh run.
      if (imageView.f instanceof Animatable) {
        ((Animatable) imageView.f).stop();
      }

      if (((j_2) this.a1).f instanceof Animatable) {
        ((Animatable) ((j_2) this.a1).f).start();
      }
    }

  }

  /**
   * Each released slot is set to null, so a repeated q() does not release it twice. Drawable
   * callbacks are cleared so the drawables stop pointing at the view. The loader and super are
   * torn down last.
   */
  @Override
  public void q() {
    if (this.a1 != null) {
      if (((j_2) this.a1).e != null) {
        ((j_2) this.a1).e.c();
        ((j_2) this.a1).e = null;
      }

      if (((j_2) this.a1).d_4 != null) {
        ((j_2) this.a1).d_4.c();
        ((j_2) this.a1).d_4 = null;
      }

      if (((j_2) this.a1).a != null) {
        ((j_2) this.a1).a.a();
        ((j_2) this.a1).a = null;
      }

      if (((j_2) this.a1).b != null) {
        ((j_2) this.a1).b.a();
        ((j_2) this.a1).b = null;
      }

      if (((j_2) this.a1).f != null) {
        ((j_2) this.a1).f.setCallback(null);
      }

      if (((j_2) this.a1).g != null) {
        ((j_2) this.a1).g.setCallback(null);
      }
    }

    this.imageLoader.a();
    super.q();
  }

  @Override
  public void a(int sign, String idSelector) {
    this.p_3 = sign;
    this.q = idSelector;
    if (this.a1 == null) {
    }
  }
}
