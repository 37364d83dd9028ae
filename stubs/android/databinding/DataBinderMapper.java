// Stands in for the data-binding runtime's android.databinding.DataBinderMapper (not served).
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** The binding of layoutId for its inflated root view, or null when the layout has no binding class. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
