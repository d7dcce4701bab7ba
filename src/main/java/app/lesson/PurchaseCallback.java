package app.lesson;

import android.util.Log;

import app.audio.FinishListener;
import app.audio.PlayerControls;
import app.coroutine.CoroutineLauncher;

/**
 * Billing callback for LessonFragment. Action 0 is the product-info path; any other value is the
 * purchase path.
 */
public final class PurchaseCallback implements PlayerControls, FinishListener
{
   // 0 requests product info, anything else purchases the course
   public final int action;
   public final LessonFragment fragment;
   
   public PurchaseCallback(final LessonFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }
   
   @Override
   public void onFinished() {
      // Both branches reconnect billing with action 1, so a finish always leads to the purchase
      // path.
      switch (this.action) {
         case 0: {
            final int lessonType = LessonFragment.LESSON_TYPE;
            final LessonFragment fragment = this.fragment;
            fragment.getClass();
            fragment.connectBilling(new PurchaseCallback(fragment, 1));
            return;
         }
         default: {
            final int lessonType = LessonFragment.LESSON_TYPE;
            final LessonFragment fragment2 = this.fragment;
            fragment2.getClass();
            fragment2.connectBilling(new PurchaseCallback(fragment2, 1));
            return;
         }
      }
   }
   
   @Override
	public void pause() {
		// Failure only logs. The message names which request failed.
		switch (action) {
		default:
			Log.e("In-App-Purchase", "purchaseCourse onFailure");
			break;
		case 0:
			Log.e("In-App-Purchase", "getProductInfo onFailure");
			break;
		}
	}
   
   @Override
	public void start() {
		// Both coroutines run in the fragment's coroutineScope.
		switch (action) {
		default:
			CoroutineLauncher.launch(fragment.coroutineScope,
					new PurchaseCourseCoroutine(fragment, null));
			break;
		case 0:
			CoroutineLauncher.launch(fragment.coroutineScope, new ProductInfoCoroutine(fragment,
					null));
			break;
		}
	}
}
