// What a data-binding build generates for the app: android.databinding.generated.callback.OnClickListener.
package android.databinding.generated.callback;

import android.view.View;

/** Forwards a click to the binding with the source id of the expression it was made for. */
public final class OnClickListener implements View.OnClickListener {

    private final Listener mListener;
    private final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
