/*
 * Routes a row click to one of four behaviours chosen by mode, casting target and owner to the
 * types that mode expects. Mode 0 passes the position to the language adapter's listener when the
 * language is not yet selected. Mode 1 flips a card and reports the position, mode 2 opens a
 * lesson or asks for a purchase, and any other mode animates an image and reports the position.
 * The first constructor fixes mode 2 with the adapter as target and the holder as owner; the
 * second takes all four values.
 */
package adapter;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.FragmentHolder;
import app.lesson.LessonFragment;
import app.lesson.PurchaseCallback;
import app.util.ViewHelper;

import com.fendavo.HHApplication;
import com.fendavo.data.AvailableLangData;
import com.fendavo.data.LessonData;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class ItemClickListener implements View.OnClickListener {
    // selects which adapter and holder types target and owner hold
    public final int mode;
    public final Object target;
    public final int position;
    public final Object owner;

    public ItemClickListener(LessonAdapter2 target, int position, LessonViewHolder holder) {
        mode = 2;
        this.target = target;
        this.position = position;
        owner = holder;
    }

    /**
     * Callers must pair mode with matching types; a mismatch only surfaces on click, as a
     * ClassCastException. LanguageAdapter passes the AvailableLangData as target and itself as
     * owner for mode 0.
     */
    public ItemClickListener(Object target, RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                AvailableLangData data = (AvailableLangData) target;
                LanguageAdapter adapter = (LanguageAdapter) owner;
                N2.a_2.m(data, "$item");
                N2.a_2.m(adapter, "this$0");
                // Tapping the language that is already selected does nothing.
                if (!data.isSelected()) {
                    adapter.listener.onProgress(position);
                    return;
                }
                return;
            }

            case 1: {
                FlipCardHolder2 holder = (FlipCardHolder2) target;
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                N2.a_2.m(holder, "$holder");
                N2.a_2.m(adapter, "this$0");
                // The card flips first, then the adapter's listener hears the position.
                holder.binding.flipView.flipTheView();
                adapter.listener.onProgress(position);
                return;
            }

            case 2: {
                LessonAdapter2 adapter = (LessonAdapter2) target;
                LessonViewHolder holder = (LessonViewHolder) owner;
                N2.a_2.m(adapter, "this$0");
                N2.a_2.m(holder, "$holder");
                View root = (CardView) holder.binding.root;
                N2.a_2.l(root, "getRoot(...)");
                FragmentHolder fragmentHolder = adapter.fragmentHolder;
                // The discarded getClass call dereferences fragmentHolder, so a null one fails
                // here with a NullPointerException.
                fragmentHolder.getClass();

                HHApplication application = HHApplication.instance;
                // HHApplication.instance has to be set before any lesson click, or this read
                // throws.
                boolean purchased = application.hasPurchased;
                LessonFragment fragment = fragmentHolder.fragment;
                // only the first lesson is open without a purchase
                if (purchased || N2.a_2.a(((LessonData) fragment.lessons.get(position)).getLessonOrder(), "1")) {
                    // While lessonData is set, further taps on open lessons do nothing.
                    if (fragment.lessonData == null) {
                        fragment.lessonData = (LessonData) fragment.lessons.get(position);
                        int[] locationOnScreen = new int[2];
                        // getLocationInWindow fills x then y; only y, index 1, the tapped card's
                        // vertical position in the window, goes to the page animation.
                        root.getLocationInWindow(locationOnScreen);

                        LessonFragment.startPageAnimation(fragment, locationOnScreen[1]);
                    }
                } else {
                    fragment.showDialog(13, new PurchaseCallback(fragment, 0));
                }
                return;
            }
            default: {
                ImageHolder holder = (ImageHolder) target;
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                N2.a_2.m(holder, "$holder");
                N2.a_2.m(adapter, "this$0");
                ViewHelper.startImageAnimation(holder.image);
                adapter.listener.onProgress(position);
                return;
            }
        }
    }
}
