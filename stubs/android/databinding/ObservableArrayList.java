// Stands in for the data-binding runtime's android.databinding.ObservableArrayList (not served).
package android.databinding;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private final transient CallbackRegistry<OnListChangedCallback, ObservableList, Integer> mListeners =
            new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, Integer>() {
                @Override
                @SuppressWarnings("unchecked")
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender, int start, Integer count) {
                    callback.onItemRangeInserted(sender, start, count);
                }
            });

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mListeners.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mListeners.remove(callback);
    }

    /**
     * Only this addAll tells listeners here; add, remove, set and clear change the list silently,
     * unlike the data-binding runtime, which reports each.
     */
    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) {
            mListeners.notifyCallbacks(this, start, size() - start);
        }
        return added;
    }
}
