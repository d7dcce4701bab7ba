/*
 * Drives the course purchase end to end through the lesson list's promo banner under Robolectric,
 * using a BillingClient whose static test hooks decide whether the store reports the course as
 * owned. The test taps the buy cover while nothing is granted and checks that the purchase flag,
 * the stored has_purchased preference and the locked lesson cards stay unchanged. It then grants
 * the product and repeats the same tap to see all three flip. Grants live in the BillingClient's
 * static test state, so the teardown clears them after every test.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.databinding.MainDrawerBinding;
import app.prefs.PreferenceStore;
import com.android.billingclient.api.BillingClient;
import com.fendavo.HHApplication;
import com.fendavo.activity.MainActivity;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J17 purchase, from the lesson list's promo (LessonFragment, BillingFragment). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    /**
     * Runs after every test so that a purchase granted here cannot carry into the next test's
     * unpaid store.
     */
    @After
    public void ownNothing() {
        BillingClient.clearPurchasesForTest();
    }

    @Test
    public void theUnpaidStoreKeepsLessonsLockedAndAGrantedPurchaseUnlocksTheList() {
        MainActivity activity = LessonListJobsTest.start();
        LessonFragment fragment = LessonListJobsTest.openList(activity);
        MainDrawerBinding binding = fragment.getBinding();
        // Billing connected; the promo reads "COMPLETE COURSE / ONLY" and the course's price.
        assertTrue(fragment.billingClient.isReady());
        assertEquals(View.VISIBLE, binding.coverImage.getVisibility());
        assertEquals("COMPLETE COURSE", binding.titleText.getText().toString());
        assertEquals("ONLY", binding.subtitleText.getText().toString());
        assertEquals("$9.99", binding.statusText.getText().toString());

        // The store answers unpaid: the flow ends cancelled and all stays locked.
        binding.coverImage.performClick();
        // One second of main-looper time lets the billing flow's posted callbacks finish; without
        // it the asserts would read the state from before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(HHApplication.instance.hasPurchased);
        assertFalse(PreferenceStore.getPreferences().getBoolean("has_purchased", false));
        // A locked card is drawn at 0.3 alpha, and the delta of 0 demands that exact value.
        assertEquals(0.3f, LessonListJobsTest.card(binding, 1).icon.getAlpha(), 0f);
        LessonListJobsTest.card(binding, 1).itemView.performClick();
        // Tapping a locked card loads nothing, so lessonData stays null.
        assertEquals(null, fragment.lessonData);

        // The user paid (the test's own grant): the same buy tap now completes and unlocks.
        BillingClient.grantPurchaseForTest(BaseFragment.COURSE_PRODUCT_ID);
        // This is the same tap as before and only the store's answer has changed, so the grant
        // alone explains the unlock.
        binding.coverImage.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(HHApplication.instance.hasPurchased);
        assertTrue(PreferenceStore.getPreferences().getBoolean("has_purchased", false));
        assertEquals(View.GONE, binding.coverImage.getVisibility());
        assertEquals(1.0f, LessonListJobsTest.card(binding, 1).icon.getAlpha(), 0f);
        LessonListJobsTest.card(binding, 1).itemView.performClick();
        // The second card (index 1) now opens, carrying lesson id 2.
        assertEquals(2, fragment.lessonData.getLessonId());
    }
}
