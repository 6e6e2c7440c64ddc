/*
 * Holds a view only through a weak reference, so progress updates never keep it alive.
 * postProgress hands an update to the subclass hook only on the main thread and only while the
 * view still exists. The other accessors do nothing or fall back once the view has been collected.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget;

import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * View更新抽象：弱引用View，由子类实现具体更新操作.
 */

public abstract class WeakViewTarget implements ViewTarget {
    protected Reference<View> viewRef;

    public WeakViewTarget(View view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * 由子类实现UI更新，仅在主线程中调用.
     */
    public abstract void applyProgress(int progress, View view);

    @Override
    public boolean postProgress(int progress) {
        // Comparing loopers keeps UI changes on the main thread; from any other thread the method
        // returns false without touching the view.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View cacheView = viewRef.get();
            if (cacheView != null) {
                applyProgress(progress, cacheView);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isViewGone() {
        return viewRef.get() == null;
    }

    @Override
    public void setViewVisibility(int visibility) {
        View cacheView = viewRef.get();
        if (cacheView != null) {
            cacheView.setVisibility(visibility);
        }
    }

    @Override
    public int viewHashCode() {
        View cacheView = viewRef.get();
        // After collection the target's own identity hash stands in, so the result can still serve
        // as a key.
        return cacheView == null ? super.hashCode() : cacheView.hashCode();
    }

    @Override
    public View getView() {
        return viewRef.get();
    }
}
