/*
 * Animation callback bound to one layout: when the animation starts it triggers the shared
 * refresh, and when it ends it marks the animation done and hides the layout.
 */
package melroRex.pseSli.poRuntime;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class AnimationEndListener implements Animation.AnimationListener {
  final FrameLayout layout;
  AnimationEndListener(final FrameLayout layout){
    this.layout = layout;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
      // The flag is set before hideLayout, so it stays recorded even if hiding fails.
      qualParallelAss.animationDone = true;
      qualParallelAss.hideLayout(layout, qualParallelAss.removeOnEnd);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
      qualParallelAss.refreshable.refresh();
  }
}
