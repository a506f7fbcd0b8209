package app.adapter;

/**
 * Base {@link AdapterDelegate} that stores the view type it is responsible for.
 */
public abstract class AbstractAdapterDelegate<T> implements AdapterDelegate<T> {

    public int viewType;

    /**
     * The view type is fixed here; AdapterDelegatesManager reads the field directly when
     * registering.
     */
    public AbstractAdapterDelegate(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
