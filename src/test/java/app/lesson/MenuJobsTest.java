/*
 * Exercises two menus: the left drawer of the lesson list and the sliding header menu on the
 * dashboard. The helpers open the drawer with its share image, tap an item, then settle the slide
 * by idling and drawing. After each tap the test checks where the item led, using back-stack
 * counts and the screen LessonListJobsTest reports as shown. The binding is read again whenever
 * the list's view may have been rebuilt.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.SlidingDrawer;
import androidx.core.view.GravityCompat;
import app.databinding.ControlsBinding;
import app.databinding.MainDrawerBinding;
import com.android.billingclient.api.BillingClient;
import com.fendavo.HHApplication;
import com.fendavo.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** J18 menus: the lesson list's left drawer and the dashboard's header menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /** Lets the drawer's slide run to its end (DrawerLayout settles it while drawing). */
    private static void settle(MainDrawerBinding binding) {
        // A phone-sized bitmap gives the draw calls a real canvas; three one-second rounds leave
        // the slide time to finish.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // After an item swaps the screen, the drawer may be detached with no parent, and then
            // there is nothing to draw.
            if (binding.drawerLayout.getParent() != null) {
                ((android.view.View) binding.drawerLayout.getParent()).draw(canvas);
            }
        }
    }

    private static void openDrawer(MainDrawerBinding binding) {
        // The share image is what opens the start drawer, and settle is needed before isDrawerOpen
        // reports true.
        binding.shareImage.performClick();
        settle(binding);
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /**
     * The assertion accepts either outcome: the drawer left the window with its screen, or it
     * stayed and closed.
     */
    private static void tap(android.view.View item, MainDrawerBinding binding) {
        item.performClick();
        settle(binding);
        // A screen that replaced the list took the drawer with it; else it has closed.
        assertFalse(binding.drawerLayout.isAttachedToWindow() && binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void leftDrawerItemsOpenWhatTheyNameAndCloseTheDrawer() {
        MainActivity activity = LessonListJobsTest.start();
        LessonFragment list = LessonListJobsTest.openList(activity);
        MainDrawerBinding binding = list.getBinding();
        // The back-stack size when the list is shown is the reference for every later count.
        int entries = activity.getSupportFragmentManager().getBackStackEntryCount();
        // Lessons on the lesson list itself: nothing new, the drawer closes.
        openDrawer(binding);
        tap(binding.headerBinding.drawerLessons, binding);
        // An unchanged count means the Lessons item added no screen when the list is already
        // showing.
        assertEquals(entries, activity.getSupportFragmentManager().getBackStackEntryCount());

        openDrawer(binding);
        tap(binding.headerBinding.drawerSettings, binding);
        assertTrue(LessonListJobsTest.shown(activity) instanceof ReminderEditFragment);
        activity.handleBack();
        ShadowLooper.idleMainLooper();
        assertTrue(LessonListJobsTest.shown(activity) == list);
        // Coming back through the back stack rebuilds the list's view, so the old binding no
        // longer belongs to the shown screen.
        binding = list.getBinding();

        openDrawer(binding);
        tap(binding.headerBinding.drawerPurchase, binding);
        // The purchase item opens no completed purchase in the test, so the purchased flag stays
        // false.
        assertFalse(HHApplication.instance.hasPurchased);

        openDrawer(binding);
        tap(binding.headerBinding.drawerWebsite, binding);
        // The website item starts an outside view intent rather than a fragment, so it is read
        // from the activity's started intents.
        Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.actfl.org", browser.getDataString());

        openDrawer(binding);
        tap(binding.headerBinding.drawerLanguages, binding);
        // The dashboard is already on the back stack: the app goes back to it.
        assertTrue(LessonListJobsTest.shown(activity) instanceof DashboardFragment);
        // One entry fewer than the reference shows the list was popped back to the dashboard, not
        // that a new dashboard was added.
        assertEquals(entries - 1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Reopening the list adds its entry again, so Home popping back leaves the same count, one
        // below the reference.
        binding = LessonListJobsTest.openList(activity).getBinding();
        openDrawer(binding);
        tap(binding.headerBinding.drawerHome, binding);
        assertEquals(entries - 1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(LessonListJobsTest.shown(activity) instanceof DashboardFragment);
    }

    @Test
    public void headerMenuOpensSettingsRefreshesAndHelpOffersThePurchase() {
        MainActivity activity = LessonListJobsTest.start();
        DashboardFragment home = (DashboardFragment) LessonListJobsTest.shown(activity);
        // The header menu lives in the dashboard's emptyState controls, as a SlidingDrawer opened
        // directly with open.
        ControlsBinding header = home.getBinding().emptyState;
        SlidingDrawer menu = header.slidingDrawer;
        int entries = activity.getSupportFragmentManager().getBackStackEntryCount();

        menu.open();
        header.menuHome.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isOpened());
        // Home on the dashboard itself only closes the menu and adds no back-stack entry.
        assertEquals(entries, activity.getSupportFragmentManager().getBackStackEntryCount());

        menu.open();
        header.menuRefresh.performClick();
        assertFalse(menu.isOpened());
        // Refresh leaves the menu labels in place, checked here through the Home label.
        assertEquals("Home", header.menuHome.getText().toString());

        menu.open();
        header.menuHelp.performClick();
        // One second of idling lets the delayed work behind Help run before its logged "Help"
        // event is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(menu.isOpened());
        assertTrue(FirebaseAnalytics.getLoggedEventsForTest().stream().anyMatch(e -> e.first.equals("Help")));
        assertFalse(HHApplication.instance.hasPurchased);

        menu.open();
        header.menuSettings.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isOpened());
        assertTrue(LessonListJobsTest.shown(activity) instanceof ReminderEditFragment);
    }
}
