/*
 * Serves as the base for app popups: it inflates a layout into an AlertDialog and exposes the
 * inflated view to subclasses. Back presses and outside taps do not close it, so a subclass must
 * call dismiss itself. On dismiss, the view is detached from its parent.
 */
package com.veldanix.bikeapp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ModalPopupDialog extends AlertDialog {
    protected final  Context context;
    protected final  View view;

    public ModalPopupDialog(Context context, int layout) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // A null root means the layout's root view has no parent yet when it is given to setView.
        view = inflater.inflate(layout, null);
        setView(view);
        setCancelable(false);

        // now capture the dismiss of the dialog so we can un-parent the view
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Removing the view on dismiss leaves it parentless. Android's ViewGroup refuses
                // to add a view that already has a parent.
                if (view.getParent() != null)
                    ((ViewGroup) view.getParent()).removeView(view);
            }
        });
    }
}
