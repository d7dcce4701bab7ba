/*
 * Routes clicks on the notes screen's controls to NotesFragment, with kind picking the action. The
 * actions save and close, save and return to the list, start a new note, confirm deletion through
 * a custom dialog, share the note text, step between notes, and switch the list order between name
 * and date. The delete dialog passes an ItemActionListener of kind 2 to both button listeners.
 * That listener's onFinished deletes the note at selectedIndex, so the selection must still be
 * current when the user confirms.
 */
package app.lesson;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.NotesBindingBase;
import app.util.ViewHelper;
import dialog.AudioBinding;

import com.google.android.material.button.MaterialButton;
import androidx.core.content.ContextCompat;

public final class ToolbarActionListener implements View.OnClickListener {
    /**
     * 0 is save and close, 1 save and show list, 2 new note, 3 delete dialog, 4 share, 5 previous,
     * 6 next, 7 order by name. Anything else orders by date.
     */
    public final int kind;
    public final NotesFragment owner;

    public ToolbarActionListener(NotesFragment notesFragment, int i) {
        this.kind = i;
        this.owner = notesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WindowManager.LayoutParams attributes = null;
        switch (this.kind) {
            case 0:
                int i = NotesFragment.MODE_LIST;
                NotesFragment notesFragment = this.owner;
                N2.a_2.m(notesFragment, "this$0");
                notesFragment.saveNote();
                notesFragment.dismiss();
                break;
            case 1:
                int i2 = NotesFragment.MODE_LIST;
                NotesFragment notesFragment2 = this.owner;
                N2.a_2.m(notesFragment2, "this$0");
                notesFragment2.saveNote();
                notesFragment2.showNoteList();
                break;
            case 2:
                int i3 = NotesFragment.MODE_LIST;
                NotesFragment notesFragment3 = this.owner;
                N2.a_2.m(notesFragment3, "this$0");
                notesFragment3.showNewNoteInput();
                break;
            case 3:
                int i4 = NotesFragment.MODE_LIST;
                NotesFragment notesFragment4 = this.owner;
                N2.a_2.m(notesFragment4, "this$0");
                ItemActionListener itemActionListener = new ItemActionListener(2, notesFragment4);
                AlertDialog alertDialogCreate = new AlertDialog.Builder(notesFragment4.requireContext(), 2131951913).create();
                LayoutInflater inflater = notesFragment4.getLayoutInflater();
                // A null inflater falls back to onGetLayoutInflater, so the dialog layout can
                // still be inflated.
                if (inflater == null) {
                    inflater = notesFragment4.onGetLayoutInflater(null);
                }
                AudioBinding audioBinding = AudioBinding.inflate(inflater);
                alertDialogCreate.setView((RelativeLayout) audioBinding.rootView);
                ((TextView) audioBinding.titleView).setText(ViewHelper.getLocalizedString(122));
                ((TextView) audioBinding.messageView).setText(ViewHelper.getLocalizedString(123));
                ((MaterialButton) audioBinding.confirmButton).setText(ViewHelper.getLocalizedString(124));
                ((MaterialButton) audioBinding.cancelButton).setText(ViewHelper.getLocalizedString(125));
                ((MaterialButton) audioBinding.confirmButton).setOnClickListener(new DialogDismissListener(alertDialogCreate, itemActionListener, 2));
                ((MaterialButton) audioBinding.cancelButton).setOnClickListener(new DialogDismissListener(alertDialogCreate, itemActionListener, 3));
                alertDialogCreate.show();
                // The width is 80% of the shorter screen side, truncated to an int, and is set
                // after show: a shorter side of 1080 gives 864. A dialog with no window keeps its
                // default width.
                int minScreenSide = (int) (ViewHelper.getMinScreenSide() * 0.8);
                Window window = alertDialogCreate.getWindow();
                if (window != null) {
                    attributes = window.getAttributes();
                }
                if (attributes != null) {
                    attributes.width = minScreenSide;
                }
                Window window2 = alertDialogCreate.getWindow();
                if (window2 != null) {
                    window2.setAttributes(attributes);
                }
                break;
            case 4:
                int i5 = NotesFragment.MODE_LIST;
                NotesFragment notesFragment6 = this.owner;
                N2.a_2.m(notesFragment6, "this$0");
                NotesBindingBase notesBindingBase = notesFragment6.binding;
                N2.a_2.j(notesBindingBase);
                String string = String.valueOf(notesBindingBase.noteText.getText());
                // An empty note shares nothing. Otherwise the text goes out as a plain-text SEND
                // intent through the system chooser, which has no title.
                if (!TextUtils.isEmpty(string)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", string);
                    intent.setType("text/plain");
                    notesFragment6.startActivity(Intent.createChooser(intent, null));
                }
                break;
            case 5:
                int i6 = NotesFragment.MODE_LIST;
                NotesFragment notesFragment7 = this.owner;
                N2.a_2.m(notesFragment7, "this$0");
                // Previous stops at index 0, so stepping back from the first note shows the same
                // note again.
                if (notesFragment7.selectedIndex > 0) {
                    notesFragment7.selectedIndex--;
                }
                notesFragment7.showNoteDetail();
                break;
            case 6:
                int i7 = NotesFragment.MODE_LIST;
                NotesFragment notesFragment8 = this.owner;
                N2.a_2.m(notesFragment8, "this$0");
                // Next stops at the last index: with 3 notes, next from index 2 stays at 2. With
                // an empty list the limit is -1, so the index is not raised.
                if (notesFragment8.selectedIndex < notesFragment8.notes.size() - 1) {
                    notesFragment8.selectedIndex++;
                }
                notesFragment8.showNoteDetail();
                break;
            case 7: {
                int i8 = NotesFragment.MODE_LIST;
                NotesFragment notesFragment9 = this.owner;
                N2.a_2.m(notesFragment9, "this$0");
                // Name order: the two order buttons get the exact reverse of the colour pairs used
                // in the date branch below, and then the notes are reloaded.
                notesFragment9.orderBy = "NotesName";
                NotesBindingBase notesBindingBase2 = notesFragment9.binding;
                N2.a_2.j(notesBindingBase2);
                Context context = notesFragment9.requireContext();
                notesBindingBase2.showAddBtn.setTextColor(ContextCompat.getColor(context, 2131100452));
                NotesBindingBase notesBindingBase3 = notesFragment9.binding;
                N2.a_2.j(notesBindingBase3);
                notesBindingBase3.showAddBtn.setBackgroundColor(ContextCompat.getColor(notesFragment9.requireContext(), 2131100427));
                NotesBindingBase notesBindingBase4 = notesFragment9.binding;
                N2.a_2.j(notesBindingBase4);
                notesBindingBase4.clearTextBtn.setTextColor(ContextCompat.getColor(notesFragment9.requireContext(), 2131099762));
                NotesBindingBase notesBindingBase5 = notesFragment9.binding;
                N2.a_2.j(notesBindingBase5);
                notesBindingBase5.clearTextBtn.setBackgroundColor(ContextCompat.getColor(notesFragment9.requireContext(), 2131100426));
                notesFragment9.loadNotes();
                break;
            }
            default: {
                int i9 = NotesFragment.MODE_LIST;
                NotesFragment notesFragment10 = this.owner;
                N2.a_2.m(notesFragment10, "this$0");
                // Date order uses descending dates, and the button colours swap back to the
                // opposite of the name branch.
                notesFragment10.orderBy = "date Desc";
                NotesBindingBase notesBindingBase6 = notesFragment10.binding;
                N2.a_2.j(notesBindingBase6);
                Context context = notesFragment10.requireContext();
                notesBindingBase6.clearTextBtn.setTextColor(ContextCompat.getColor(context, 2131100452));
                NotesBindingBase notesBindingBase7 = notesFragment10.binding;
                N2.a_2.j(notesBindingBase7);
                notesBindingBase7.clearTextBtn.setBackgroundColor(ContextCompat.getColor(notesFragment10.requireContext(), 2131100427));
                NotesBindingBase notesBindingBase8 = notesFragment10.binding;
                N2.a_2.j(notesBindingBase8);
                notesBindingBase8.showAddBtn.setTextColor(ContextCompat.getColor(notesFragment10.requireContext(), 2131099762));
                NotesBindingBase notesBindingBase9 = notesFragment10.binding;
                N2.a_2.j(notesBindingBase9);
                notesBindingBase9.showAddBtn.setBackgroundColor(ContextCompat.getColor(notesFragment10.requireContext(), 2131100426));
                notesFragment10.loadNotes();
                break;
            }
        }
    }
}
