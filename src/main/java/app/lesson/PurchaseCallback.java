/*
 * Callback handed to the fragment's billing connection, in which action picks the request: 0
 * fetches product info, any other value purchases the course. start launches the matching
 * coroutine in the fragment's coroutine scope. pause logs the matching failure under the
 * In-App-Purchase tag. onFinished connects billing again with a purchase callback.
 */
package app.lesson;

import android.util.Log;

import app.audio.FinishListener;
import app.audio.PlayerControls;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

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
      switch (this.action) {
         case 0: {
            final LessonFragment fragment = this.fragment;
            fragment.getClass();
            // Both actions reconnect with action 1, so even a product-info callback leads to a
            // purchase callback on the next connection.
            fragment.connectBilling(new PurchaseCallback(fragment, 1));
            return;
         }
         default: {
            final LessonFragment fragment2 = this.fragment;
            fragment2.getClass();
            fragment2.connectBilling(new PurchaseCallback(fragment2, 1));
            return;
         }
      }
   }
   
   @Override
	public void pause() {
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
		switch (action) {
		default:
			BuildersKt.launch(fragment.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
					new PurchaseCourseCoroutine(fragment));
			break;
		case 0:
			BuildersKt.launch(fragment.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
					new ProductInfoCoroutine(fragment));
			break;
		}
	}
}
