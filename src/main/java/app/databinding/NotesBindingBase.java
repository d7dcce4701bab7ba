/*
 * Gives the notes dialog one object holding its views. inflate builds it from dialog_note_fragmet,
 * and the constructor, run by the concrete subclass, stores each view as passed. noteEt is stored
 * twice, as noteEt and as noteText, so both names reach one editor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fendavo.R;
import com.fendavo.view.LinedEditText;

/**
 * Base of the notes binding (dialog_note_fragmet): the search field and saved-notes list, the
 * note editor with its previous / next navigation, the bottom bar of note actions and the sort
 * texts. All views are fixed at construction; nothing is observed.
 */
public abstract class NotesBindingBase extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order; noteText, the last one, is not a parameter
     * but a second reference to noteEt.
     */
    public final MaterialButton menuBackBtn;
    public final LinedEditText noteEt;
    public final EditText searchEt;
    public final ImageView deleteBtn;
    public final ImageView cancelBtn;
    public final ImageView nextNoteBtn;
    public final ImageView previousNoteBtn;
    public final ImageView editBtn;
    public final LinearLayout bottomBarLayout;
    public final LinearLayout noteNavigationLayout;
    /**
     * The root view.
     */
    public final ConstraintLayout container;
    public final LinearLayout searchLayout;
    public final RecyclerView noteListRv;
    public final TextView editNoteTv;
    public final TextView clearTextBtn;
    public final TextView showAddBtn;
    public final MaterialButton saveBtn;
    /**
     * noteEt under the name the share action reads it by.
     */
    public final LinedEditText noteText;

    /**
     * Seventeen views are passed by position, several ImageViews and TextViews in a row, so a
     * swapped argument compiles and binds the wrong button.
     */
    public NotesBindingBase(View view, MaterialButton menuBackBtn, LinedEditText noteEt, EditText searchEt,
            ImageView deleteBtn, ImageView cancelBtn, ImageView nextNoteBtn, ImageView previousNoteBtn,
            ImageView editBtn, LinearLayout bottomBarLayout, LinearLayout noteNavigationLayout,
            ConstraintLayout container, LinearLayout searchLayout, RecyclerView noteListRv, TextView editNoteTv,
            TextView clearTextBtn, TextView showAddBtn, MaterialButton saveBtn) {
        super(null, view, 0);
        this.menuBackBtn = menuBackBtn;
        this.noteEt = noteEt;
        this.searchEt = searchEt;
        this.deleteBtn = deleteBtn;
        this.cancelBtn = cancelBtn;
        this.nextNoteBtn = nextNoteBtn;
        this.previousNoteBtn = previousNoteBtn;
        this.editBtn = editBtn;
        this.bottomBarLayout = bottomBarLayout;
        this.noteNavigationLayout = noteNavigationLayout;
        this.container = container;
        this.searchLayout = searchLayout;
        this.noteListRv = noteListRv;
        this.editNoteTv = editNoteTv;
        this.clearTextBtn = clearTextBtn;
        this.showAddBtn = showAddBtn;
        this.saveBtn = saveBtn;
        // Same object as noteEt, not a copy: text set or read through either name is the one
        // editor's text.
        this.noteText = noteEt;
    }

    /**
     * Inflates dialog_note_fragmet through the data binding library and returns its binding; with
     * attachToRoot true the view is also added to root.
     */
    public static NotesBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_note_fragmet, root, attachToRoot, null);
    }
}
