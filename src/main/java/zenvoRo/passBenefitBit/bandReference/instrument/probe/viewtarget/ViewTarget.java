/*
 * Contract for pushing progress to a view that may disappear, with checks and accessors that still
 * work once the view is gone.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget;

import android.view.View;

public interface ViewTarget {

  /**
   *  在主线程中更新目标View的进度，非主线程或View已回收时不更新.
   *
   * @param progress 进度
   * @return true 更新UI成功，false更新UI失败
   */
  boolean postProgress(int progress);

  boolean isViewGone();

  void setViewVisibility(int visibility);

  int viewHashCode();

  View getView();
}
