package androidx.databinding;

/**
 * Stands in for androidx.databinding.ObservableBoolean of the data-binding runtime (not served
 * here): a boolean whose set() notifies the registered callbacks (the bindings that read it) when
 * the value changes.
 */
public class ObservableBoolean extends BaseObservable {
    /**
     * Unlike the library's ObservableBoolean, this stub is neither Parcelable nor Serializable.
     */
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    /**
     * Stores value; only a change notifies.
     */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
