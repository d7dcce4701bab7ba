package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Stands in for androidx.databinding.ViewDataBinding of the data-binding runtime (not served here):
 * the base of every generated binding. It finds the layout's views (mapBindings), keeps the root,
 * tags it with the binding, observes the bound observables, and runs executeBindings on the main
 * looper after a change (requestRebind). mapBindings and requestRebind are public here because the
 * project's mapper and fragments call them from outside the binding classes.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /**
     * R.id.dataBinding: the view tag key that holds the binding of a root view.
     */
    private static final int DATA_BINDING_TAG = com.fendavo.R.id.dataBinding;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    /**
     * One observed object and its callback per local field (e.g. the view model's ObservableBoolean).
     */
    private final Observable[] mLocalFieldObservables;
    private final Observable.OnPropertyChangedCallback[] mLocalFieldCallbacks;
    /**
     * Bound to the main looper here. The library binds its Handler to the creating thread's looper
     * and throws when that thread has none; on current Android it posts rebinds as Choreographer
     * frame callbacks instead of Handler posts.
     */
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This stub binds at once. The library's runnable first waits, through an attach-state
            // listener, until the root view is attached to a window.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservables = new Observable[localFieldCount];
        mLocalFieldCallbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Writes the current values of the bound expressions into the views.
     */
    protected abstract void executeBindings();

    /**
     * True while some bound value has changed and executeBindings has not run since.
     */
    public abstract boolean hasPendingBindings();

    /**
     * Called when the observable of local field localFieldId reports property fieldId; true means
     * the binding is now dirty and must rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * The outermost view of the layout.
     */
    public View getRoot() {
        return mRoot;
    }

    /**
     * Stores this binding on its root view, so the view is not bound twice.
     */
    protected void setRootTag(View view) {
        view.setTag(DATA_BINDING_TAG, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object tag = view.getTag(DATA_BINDING_TAG);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    /**
     * Schedules one executePendingBindings on the main looper; further requests before it runs are
     * merged into it.
     */
    public void requestRebind() {
        // The library also skips a rebind while its lifecycle owner has not reached STARTED, and
        // passes the request to a containing binding. This stub has neither check.
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * Runs executeBindings now if anything is pending. A request made while bindings execute is
     * scheduled again instead.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // The library notifies its OnRebindCallbacks at this point, and they can halt the rebind.
        // This stub has no such callbacks and always runs executeBindings.
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Makes local field localFieldId observe observable (null stops observing). A change reported
     * by it goes to onFieldChange, and a true result requests a rebind. Returns true when the
     * observed object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        if (mLocalFieldObservables[localFieldId] == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        Observable.OnPropertyChangedCallback callback = new WeakPropertyListener(this, localFieldId);
        mLocalFieldObservables[localFieldId] = observable;
        mLocalFieldCallbacks[localFieldId] = callback;
        observable.addOnPropertyChangedCallback(callback);
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        Observable observable = mLocalFieldObservables[localFieldId];
        if (observable == null) {
            return false;
        }
        observable.removeOnPropertyChangedCallback(mLocalFieldCallbacks[localFieldId]);
        mLocalFieldObservables[localFieldId] = null;
        mLocalFieldCallbacks[localFieldId] = null;
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Holds the binding weakly, so an observable that outlives the views does not keep them.
     */
    private static final class WeakPropertyListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinder;
        private final int mLocalFieldId;

        WeakPropertyListener(ViewDataBinding binder, int localFieldId) {
            mBinder = new WeakReference<>(binder);
            mLocalFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binder = mBinder.get();
            if (binder == null) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            binder.handleFieldChange(mLocalFieldId, sender, propertyId);
        }
    }

    /**
     * Inflates layoutId and returns its binding (through DataBindingUtil and the mapper).
     */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Collects the layout's bound views into numBindings slots: the root tagged "layout/<name>_N"
     * goes to slot N, a view tagged "binding_N" to slot N, a view whose id is a key of viewsWithIds
     * to that slot. The tree is walked parent first; the first view found for a slot keeps it.
     * includes stands in for IncludedLayouts: this project's bindings have none and pass null.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // A view that already carries a binding belongs to that binding.
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            int index = underscoreIndex > 0 ? parseTagInt(tag, underscoreIndex + 1) : -1;
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /**
     * The decimal number from start to the end of tag, or -1 when there is none.
     */
    private static int parseTagInt(String tag, int start) {
        int end = tag.length();
        if (start >= end) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < end; i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
