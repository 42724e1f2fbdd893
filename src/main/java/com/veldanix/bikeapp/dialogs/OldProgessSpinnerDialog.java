/*
 * Shows a modal progress popup from the progress_popup layout, with one header text view. Both
 * show(String) and setHeader update the header and call show().
 */
package com.veldanix.bikeapp.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.veldanix.R;

public class OldProgessSpinnerDialog extends ModalPopupDialog
{
    private final TextView progressHeaderTextTV;

    public OldProgessSpinnerDialog(Context context)
    {
        super(context, R.layout.progress_popup);
        progressHeaderTextTV = (TextView) view.findViewById(R.id.progressHeaderText);
    }

    public void show(String headerText)
    {
        // setHeader skips this line, so only show(String) makes the window background transparent.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressHeaderTextTV.setText(headerText);
        show();
    }

    /** only set text and call show() */
    public void setHeader(String headerText)
    {
        progressHeaderTextTV.setText(headerText);
        show();
    }
}
