/*
 * Launches MainActivity under Robolectric against a local account server and captures the screen
 * at two moments: half a second in, and 3 s after that. start() writes the server's address to the
 * "account_server" preference before the activity is built, so the address is already stored when
 * the activity starts. show() prints the fragments and visible texts, then lays out the window at
 * a fixed pixel size and saves it as a PNG under the given name. texts() is the recursive walk
 * that does the printing.
 */
package com.fendavo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import accountserver.AccountServer;
import app.prefs.PreferenceStore;
import com.fendavo.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way the launcher does (Robolectric is the Android host): MainActivity shows the splash,
 * then, after its 2 s, the start screen. Prints the texts each screen shows and writes a PNG of it to
 * target/screens/. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The account server's stand-in with one account; the "account_server" setting points the app at it.
        AccountServer accounts = AccountServer.start(0).addAccount("learner@example.com", "hello123");
        PreferenceStore.getPreferences().edit().putString("account_server", accounts.getAddress()).apply();
        // setup() runs create, start, postCreate, resume and makes the window visible, so the
        // first screen is in place before the fake clock moves.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // idleMainLooper advances Robolectric's clock and runs whatever falls due. The first 500
        // ms lands inside the splash's 2 s; the further 3 s (3.5 s in all) lands past it.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        show(activity, "splash");
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        show(activity, "start");
        accounts.stop();
    }

    static void show(MainActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The fragment list identifies the screen even when it shows no text.
        System.out.println("== " + name + ": " + activity.getSupportFragmentManager().getFragments());
        texts(root, new StringBuilder());
        // 720×1280 px is the w360dp-h640dp screen of the @Config qualifiers at xhdpi, which is 2
        // px per dp. Measuring and laying out by hand gives the decor view that size before it is
        // drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Under GraphicsMode NATIVE, Robolectric draws real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk that prints the text of each non-empty TextView (buttons included) in child
     * order, indented two spaces. A view that is not VISIBLE is skipped along with its whole
     * subtree, so INVISIBLE and GONE panes print nothing.
     */
    static void texts(View view, StringBuilder seen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), seen);
            }
        }
    }
}
