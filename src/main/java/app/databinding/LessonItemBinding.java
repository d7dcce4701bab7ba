/*
 * Finds the eight items of the left drawer inside an already inflated include and keeps them as
 * fields for the drawer listeners; bind is the only way to get an instance, since the constructor
 * is private. Each lookup sets id first and leaves the labelled block on the first missing item,
 * so the error always names exactly the item that was not found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Views of the left navigation drawer include (layout menu_left_drawer, included with id
 * menu_left_drawer 0x7f0a018e): the lesson items (DrawerLessonListener modes 0 lessons, 1 learning
 * language, 2 language options) and the menu items (DrawerMenuListener kinds 0 home, 1 settings,
 * 2 languages, 3 purchase, 4 website).
 */
public final class LessonItemBinding {

    /**
     * The include's root, returned by getRoot; private, unlike the items.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView drawerHome;

    @NonNull
    public final TextView drawerLanguage;

    @NonNull
    public final TextView drawerLanguageOptions;

    @NonNull
    public final TextView drawerLanguages;

    @NonNull
    public final TextView drawerLessons;

    @NonNull
    public final TextView drawerPurchase;

    @NonNull
    public final TextView drawerSettings;

    @NonNull
    public final TextView drawerWebsite;

    /**
     * Takes the items in alphabetical order of their ids, the same order bind passes them; all
     * eight are TextViews, so a swap still compiles.
     */
    private LessonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView drawerHome,
            @NonNull TextView drawerLanguage, @NonNull TextView drawerLanguageOptions, @NonNull TextView drawerLanguages,
            @NonNull TextView drawerLessons, @NonNull TextView drawerPurchase, @NonNull TextView drawerSettings,
            @NonNull TextView drawerWebsite) {
        this.rootView = rootView;
        this.drawerHome = drawerHome;
        this.drawerLanguage = drawerLanguage;
        this.drawerLanguageOptions = drawerLanguageOptions;
        this.drawerLanguages = drawerLanguages;
        this.drawerLessons = drawerLessons;
        this.drawerPurchase = drawerPurchase;
        this.drawerSettings = drawerSettings;
        this.drawerWebsite = drawerWebsite;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Finds the drawer's items under the included root; a missing one throws, naming its id.
     */
    @NonNull
    public static LessonItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return and falls through to the throw, with id
        // still set to the item whose lookup came back null.
        missingId: {
            // Lookups run in field order; if, say, drawerHome and drawerLanguage are both missing,
            // only drawerHome is reported.
            id = R.id.drawerHome;
            TextView drawerHome = ViewBindings.findChildViewById(rootView, id);
            if (drawerHome == null) {
                break missingId;
            }
            id = R.id.drawerLanguage;
            TextView drawerLanguage = ViewBindings.findChildViewById(rootView, id);
            if (drawerLanguage == null) {
                break missingId;
            }
            id = R.id.drawerLanguageOptions;
            TextView drawerLanguageOptions = ViewBindings.findChildViewById(rootView, id);
            if (drawerLanguageOptions == null) {
                break missingId;
            }
            id = R.id.drawerLanguages;
            TextView drawerLanguages = ViewBindings.findChildViewById(rootView, id);
            if (drawerLanguages == null) {
                break missingId;
            }
            id = R.id.drawerLessons;
            TextView drawerLessons = ViewBindings.findChildViewById(rootView, id);
            if (drawerLessons == null) {
                break missingId;
            }
            id = R.id.drawerPurchase;
            TextView drawerPurchase = ViewBindings.findChildViewById(rootView, id);
            if (drawerPurchase == null) {
                break missingId;
            }
            id = R.id.drawerSettings;
            TextView drawerSettings = ViewBindings.findChildViewById(rootView, id);
            if (drawerSettings == null) {
                break missingId;
            }
            id = R.id.drawerWebsite;
            TextView drawerWebsite = ViewBindings.findChildViewById(rootView, id);
            if (drawerWebsite == null) {
                break missingId;
            }
            // Reached only when none of the eight lookups returned null; the cast needs the
            // include's root to be a LinearLayout.
            return new LessonItemBinding((LinearLayout) rootView, drawerHome, drawerLanguage, drawerLanguageOptions,
                    drawerLanguages, drawerLessons, drawerPurchase, drawerSettings, drawerWebsite);
        }
        // Built from the resource name of id, so a missing drawerWebsite reports the drawerWebsite
        // id after seven successful lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
