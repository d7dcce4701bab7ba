package androidx.databinding;

/**
 * Stands in for androidx.databinding.Observable of the data-binding runtime (not served here): an
 * object that tells registered callbacks when one of its properties changes.
 */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /**
     * Told the sender and the changed property id (0, BR._all, means every property).
     */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
