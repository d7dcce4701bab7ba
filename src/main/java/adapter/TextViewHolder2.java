/*
 * Wraps a row binding's root and keeps only its text view, checked non-null once, so binds set
 * text without looking it up.
 */
package adapter;

import android.widget.TextView;

import app.databinding.ItemFooterBinding;
import intrinsics.KotlinUtils;
import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView text;

    public TextViewHolder2(ItemFooterBinding ifbBinding) {
        super(ifbBinding.root);
        TextView text = ifbBinding.text;
        KotlinUtils.checkNotNullExpressionValue(text, "text");
        this.text = text;
    }
}
