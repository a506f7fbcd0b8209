package app.adapter;

import androidx.collection.SparseArrayCompat;

/**
 * Keeps adapter delegates registered by their view type.
 */
public class AdapterDelegatesManager<T> {

    public SparseArrayCompat<AdapterDelegate<T>> delegates = new SparseArrayCompat<>();
    /**
     * Adds a new delegate to the manager.
     * @param delegate the delegate to add, expected to be an {@link AbstractAdapterDelegate}
     * @return self
     * @throws IllegalArgumentException if a delegate is already registered for the delegate's view type
     */
    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        // The cast is unconditional, so a delegate that does not extend AbstractAdapterDelegate
        // fails here with ClassCastException.
        int viewType = ((AbstractAdapterDelegate) delegate).viewType;
        // On a duplicate view type the throw happens first, so the following call never runs and
        // the manager is left unchanged.
        if(delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An AdapterDelegate is already registered for the viewType = "+viewType+". Already registered AdapterDelegate is "+delegates.get(viewType));
        }
        delegates.put(viewType, delegate);
        return this;
    }

}
