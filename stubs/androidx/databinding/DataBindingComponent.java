package androidx.databinding;

/**
 * Stands in for androidx.databinding.DataBindingComponent of the data-binding runtime (not served
 * here). The generated interface lists the binding-adapter holders; this project declares none, so
 * it is empty and every caller passes null.
 */
public interface DataBindingComponent {
}
