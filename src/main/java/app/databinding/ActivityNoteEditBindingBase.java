/*
 * Keeps four typed view references, a button, an edit field, a container layout and a list, each
 * set once by the constructor; the zero passed to ViewDataBinding means no observable data is
 * tracked, and ItemCardBinding fills these fields from its own layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityNoteEditBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton button;
    public final EditText editText;
    public final ConstraintLayout container;
    public final RecyclerView list;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityNoteEditBindingBase(View view, MaterialButton button, EditText editText, ConstraintLayout container,
            RecyclerView list) {
        super(null, view, 0);
        this.button = button;
        this.editText = editText;
        this.container = container;
        this.list = list;
    }
}
