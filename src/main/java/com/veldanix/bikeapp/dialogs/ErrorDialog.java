/*
 * Shows a modal error popup built from the dialog_error layout. The constructor looks up the
 * title, message and button views once, and the button click dismisses the dialog. show(title,
 * message, buttonText) fills those views on every call and then displays the dialog.
 */
package com.veldanix.bikeapp.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.veldanix.R;

public class ErrorDialog extends ModalPopupDialog
{
    private final TextView titleTextTv;
    private final TextView errorMessageTV;
    private final TextView gotItButton;

    public ErrorDialog(Context context)
    {
        super(context, R.layout.dialog_error);
        titleTextTv = (TextView) view.findViewById(R.id.titleText);
        errorMessageTV = (TextView) view.findViewById(R.id.errorMessage);
        gotItButton = (TextView) view.findViewById(R.id.gotItButton);
        gotItButton.setOnClickListener(view -> dismiss());
    }

    public void show(String title, String errorMessage, String buttonText)
    {
        // A transparent window background lets only the inflated layout's own drawing show around
        // the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        titleTextTv.setText(title);
        errorMessageTV.setText(errorMessage);
        gotItButton.setText(buttonText);
        show();
    }
}
