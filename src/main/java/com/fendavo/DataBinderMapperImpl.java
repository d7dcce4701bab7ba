/*
 * Turns an inflated layout's root view into its generated binding object for the Android data
 * binding framework. layoutIds maps each supported layout id to a case number from 1 to 19.
 * getDataBinder looks that number up, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the matching binding class. It throws when the tag is
 * missing or does not match. Case 15 assembles its binding in place instead of through a
 * one-argument constructor. collectDependencies adds the library's base adapter mapper, so the
 * framework consults it as well.
 */
package com.fendavo;



import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ActivityMainBinding;
import app.databinding.AudioBinding;
import app.util.StringUtils;
import app.databinding.ActivityNoteEditBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentListBinding;
import app.databinding.FragmentPlayerBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.ItemHeaderBinding2;
import app.databinding.ItemHeaderBindingImpl;
import app.databinding.ItemTrackBinding;
import app.databinding.LessonDetailHeader;
import app.databinding.LoginFormBindingImpl;
import app.databinding.MainDrawerBindingImpl;
import app.databinding.MainScreenBindingImpl;
import app.databinding.PlayerControlsBindingImpl;
import app.databinding.ProgressItemBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.VideoBindingImpl;
import app.databinding.VideoPlayerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block and only read afterwards. A layout id absent from it reads
     * back as 0.
     */
    public static final SparseIntArray layoutIds;

    @Override
    public final List collectDependencies() {
        // Holds exactly one entry, the base adapters mapper. Without it, layouts known only to
        // that mapper would not be found.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get returns 0 for an unknown key, so any layout not in the table yields
        // null instead of an exception.
        int layoutId = layoutIds.get(i);
        if (layoutId <= 0) {
            return null;
        }
        // A known layout whose root view carries no tag is treated as an error, not as "not mine".
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only case 15 uses this flag. Every other case tests the tag directly.
        boolean z = true;
        switch (layoutId) {
            case 1:
                // Each case accepts only its own tag string. A view inflated from a different
                // layout, or a tag with another suffix than "_0", throws and reports the tag it
                // received.
                if ("layout/activity_full_screen_video_0".equals(tag)) {
                    return new VideoBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_full_screen_video is invalid. Received: ", tag));
            case 2:
                if ("layout/dialog_note_fragmet_0".equals(tag)) {
                    return new ActivityNoteEditBinding(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_note_fragmet is invalid. Received: ", tag));
            case 3:
                if ("layout/dialog_search_fragmet_0".equals(tag)) {
                    return new ItemCardBinding(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_search_fragmet is invalid. Received: ", tag));
            case 4:
                if ("layout/fragment_build_your_vocab_0".equals(tag)) {
                    return new ItemHeaderBinding2(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_build_your_vocab is invalid. Received: ", tag));
            case 5:
                if ("layout/fragment_category_0".equals(tag)) {
                    return new FragmentPlayerBinding(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_category is invalid. Received: ", tag));
            case 6:
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new FragmentListBinding(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_dashboard is invalid. Received: ", tag));
            case 7:
                if ("layout/fragment_learn_0".equals(tag)) {
                    return new FragmentHomeBinding(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_learn is invalid. Received: ", tag));
            case 8:
                if ("layout/fragment_lesson_detail_0".equals(tag)) {
                    return new ActivityMainBinding(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lesson_detail is invalid. Received: ", tag));
            case 9:
                if ("layout/fragment_lesson_intro_0".equals(tag)) {
                    return new ItemTrackBinding(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lesson_intro is invalid. Received: ", tag));
            case 10:
                if ("layout/fragment_lesson_list_0".equals(tag)) {
                    return new MainDrawerBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lesson_list is invalid. Received: ", tag));
            case 11:
                if ("layout/fragment_lesson_listen_now_0".equals(tag)) {
                    return new ItemHeaderBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lesson_listen_now is invalid. Received: ", tag));
            case 12:
                if ("layout/fragment_lesson_read_now_0".equals(tag)) {
                    return new ItemDetailBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lesson_read_now is invalid. Received: ", tag));
            case 13:
                if ("layout/fragment_lesson_say_it_0".equals(tag)) {
                    return new PlayerControlsBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lesson_say_it is invalid. Received: ", tag));
            case 14:
                if ("layout/fragment_lesson_video_text_0".equals(tag)) {
                    return new VideoPlayerBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lesson_video_text is invalid. Received: ", tag));
            case 15:
                // The flag turns false on a mismatch, which sends control to the throw after the
                // block.
                if (!"layout/fragment_lesson_write_it_0".equals(tag)) {
                    z = false;
                }
                if (z) {
                    // Collects 8 views from the hierarchy into an array using the binding's id
                    // map. Index 0 is the root ConstraintLayout. Indices 1 and 2 are included
                    // layouts. The rest are the EditText, ImageViews and TextViews passed below.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, SearchBindingImpl.viewIdMap);
                    // The included layouts at indices 1 and 2 are bound only when present, so
                    // either may reach the constructor as null.
                    SearchBindingImpl binding = new SearchBindingImpl(view, (EditText) bindings[3], (ImageView) bindings[7], (ImageView) bindings[4], bindings[2] != null ? AudioBinding.bind((View) bindings[2]) : null, bindings[1] != null ? LessonDetailHeader.bind((View) bindings[1]) : null, (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[6]);
                    // The flags are set to -1 before the tag changes, then reset to 1 under the
                    // binding's lock just before requestRebind, so the first rebind starts from
                    // one known flag value.
                    binding.dirtyFlags = -1L;
                    binding.root.setTag(null);
                    // Stores the binding on the root view under a fixed tag key. The root's plain
                    // tag was cleared just before this.
                    view.setTag(2131361947, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    // Schedules the first evaluation of the binding's expressions before it is
                    // returned.
                    binding.requestRebind();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lesson_write_it is invalid. Received: ", tag));
            case 16:
                if ("layout/fragment_login_0".equals(tag)) {
                    return new LoginFormBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_login is invalid. Received: ", tag));
            case 17:
                if ("layout/fragment_practice_0".equals(tag)) {
                    return new MainScreenBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_practice is invalid. Received: ", tag));
            case 18:
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new SettingsBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_setting is invalid. Received: ", tag));
            case 19:
                if ("layout/fragment_splash_0".equals(tag)) {
                    return new ProgressItemBindingImpl(view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_splash is invalid. Received: ", tag));
            // The table only holds the values 1 to 19, so this branch is reached only if an entry
            // is added to the table without a matching case.
            default:
                return null;
        }
    }

    /**
     * No path here builds a binding. An empty array, a layout missing from the table, or a tagged
     * first view all give null. A known layout with an untagged first view throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    static {
        // The capacity of 19 matches the number of entries below. Values run from 1 to 19 in the
        // same order as the switch cases in getDataBinder.
        SparseIntArray sparseIntArray = new SparseIntArray(19);
        layoutIds = sparseIntArray;
        sparseIntArray.put(2131558428, 1);
        sparseIntArray.put(2131558446, 2);
        sparseIntArray.put(2131558447, 3);
        sparseIntArray.put(2131558448, 4);
        sparseIntArray.put(2131558449, 5);
        sparseIntArray.put(2131558451, 6);
        sparseIntArray.put(2131558452, 7);
        sparseIntArray.put(2131558453, 8);
        sparseIntArray.put(2131558454, 9);
        sparseIntArray.put(2131558455, 10);
        sparseIntArray.put(2131558456, 11);
        sparseIntArray.put(2131558457, 12);
        sparseIntArray.put(2131558458, 13);
        sparseIntArray.put(2131558459, 14);
        sparseIntArray.put(2131558460, 15);
        sparseIntArray.put(2131558461, 16);
        sparseIntArray.put(2131558462, 17);
        sparseIntArray.put(2131558463, 18);
        sparseIntArray.put(2131558464, 19);
    }
}
