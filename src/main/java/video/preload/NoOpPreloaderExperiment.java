/*
 * Implements IPreloaderExperiment with fixed behaviour. Every void method has an empty body, and
 * each value method returns a constant: null from H, -1 from a0, true from l0, 5 from b0 and
 * MediaLoader from f0. The class keeps no fields, so instances hold no state and the methods can
 * be called in any order.
 */
package video.preload;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;

import com.ss.android.ugc.aweme.video.preload.PreloadTask;

public class NoOpPreloaderExperiment implements IPreloaderExperiment {
    /**
     * Like every void override below, this ignores the call and returns at once.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void m() {
    }

    @Override
    public final void n() {
    }

    @Override
    public final void o() {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void q() {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void u() {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void w() {
    }

    @Override
    public final void x() {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z() {
    }

    @Override
    public final void A() {
    }

    @Override
    public final void B() {
    }

    @Override
    public final void C() {
    }

    @Override
    public final void D() {
    }

    @Override
    public final void E() {
    }

    @Override
    public final void F() {
    }

    @Override
    public final void G() {
    }

    /**
     * Callers always get null here, never a PreloadTask.
     */
    @Override
    public final PreloadTask H() {
        return null;
    }

    @Override
    public final void I() {
    }

    @Override
    public final void J() {
    }

    @Override
    public final void K() {
    }

    @Override
    public final void L() {
    }

    @Override
    public final void M() {

    }

    @Override
    public final void N() {
    }

    @Override
    public final void O() {
    }

    @Override
    public final void P() {
    }

    @Override
    public final void Q() {
    }

    @Override
    public final void R() {
    }

    /**
     * This is the only method here not marked final, and the class itself is not final, so a
     * subclass can return something other than -1 while every other result stays fixed.
     */
    @Override
    public int a0() {
        return -1;
    }

    /**
     * The literal true is autoboxed, so callers receive a non-null Boolean that unboxes without
     * error.
     */
    @Override
    public final Boolean l0() {
        return true;
    }

    @Override
    public final void T() {
    }

    @Override
    public final void U() {
    }

    @Override
    public final void V() {
    }

    @Override
    public final void W() {
    }

    @Override
    public final void X() {
    }

    @Override
    public final void Y() {

    }

    @Override
    public final void Z() {

    }

    @Override
    public final void c0() {

    }

    @Override
    public final void d0() {

    }

    @Override
    public final void e0() {

    }

    /**
     * Returns a fixed 5; no field or argument can change it.
     */
    @Override
    public final int b0() {
        return 5;
    }

    @Override
    public final void g0() {

    }

    @Override
    public final void i0() {

    }

    @Override
    public final void j0() {

    }

    @Override
    public final void k0() {

    }

    @Override
    public final void m0() {

    }

    @Override
    public final void o0() {

    }

    @Override
    public final void p0() {

    }

    @Override
    public final void q0() {

    }

    @Override
    public final void r0() {

    }

    /**
     * Always reports the MediaLoader type, regardless of any other call.
     */
    @Override
    public final IVideoPreloadManager.Type f0() {
        return IVideoPreloadManager.Type.MediaLoader;
    }
}
