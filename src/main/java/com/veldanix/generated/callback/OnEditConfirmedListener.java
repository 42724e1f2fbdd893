/*
 * Forwards an AppEditTextLayout edit confirmation to a shared Listener, passing the sourceId fixed
 * at construction so one listener can serve several layouts.
 */
package com.veldanix.generated.callback;

import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout;

public final class OnEditConfirmedListener implements AppEditTextLayout.OnEditConfirmedListener {
    final Listener mListener;
    final int mSourceId;
    public interface Listener {
        void _internalCallbackOnEditConfirmed(int sourceId);
    }

    public OnEditConfirmedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onEditConfirmed() {
        // No view is passed here, so only the id identifies the source.
        mListener._internalCallbackOnEditConfirmed(mSourceId);
    }
}
