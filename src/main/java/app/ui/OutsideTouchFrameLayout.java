/*
 * A content frame that lets its ActivityDelegate handle keys first and closes the delegate's panel
 * 0 when a touch begins outside its bounds.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

public final class OutsideTouchFrameLayout extends ContentFrameLayout {

   public final ActivityDelegate owner;

   public OutsideTouchFrameLayout(ActivityDelegate d, ContextThemeWrapper themedContext) {
      super(themedContext, null);
      this.owner = d;
   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent key) {
      // Only keys the delegate leaves unhandled reach normal view dispatch.
      return owner.handleKeyEvent(key) || super.dispatchKeyEvent(key);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
         int iX = (int) motionEvent.getX();
         int iY = (int) motionEvent.getY();
         // The bounds get a 5 px margin: a down event at x = -6 closes the panel and consumes the
         // touch, while one at x = -5 passes through.
         if (iX < (-5) || iY < (-5) || iX > (getWidth() + 5) || iY > (getHeight() + 5)) {
            ActivityDelegate activityDelegate = owner;
            activityDelegate.closePanel(activityDelegate.getPanel(0), true);
            return true;
         }
      }
      return super.onInterceptTouchEvent(motionEvent);
   }

   @Override
   public final void setBackgroundResource(int i) {
      // Resolves the resource through AppCompatResources with this view's context rather than the
      // framework loader.
      Drawable d = AppCompatResources.getDrawable(getContext(), i);
      setBackgroundDrawable(d);
   }
}
