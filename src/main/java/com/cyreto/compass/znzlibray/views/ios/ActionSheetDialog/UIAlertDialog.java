/*
 * Wraps an AlertDialog.Builder in a chain of setters that must start with builder(), since every
 * setter writes to the builder it creates. show() builds and shows the dialog, then replaces the
 * click handling of the positive and negative buttons with its own, so that closing on a tap
 * depends on the isCancal flag rather than on the dialog's default behaviour.
 */
package com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * A message dialog built in a chain: new UIAlertDialog(context).builder().setMsg(..)
 * .setPositiveButton(.., listener).show(). A button runs its listener (which may be null) and
 * closes the dialog, unless setIsCancal(true) keeps it open (a forced prompt).
 */
public class UIAlertDialog {
    private final Context context;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private boolean isCancal;

    public UIAlertDialog(Context context) {
        this.context = context;
    }

    public UIAlertDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public UIAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public UIAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public UIAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        // The builder gets a null listener; the real listener is kept here and attached to the
        // Button itself after show().
        builder.setPositiveButton(text, null);
        positiveListener = listener;
        return this;
    }

    public UIAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, null);
        negativeListener = listener;
        return this;
    }

    public UIAlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** true: tapping a button does not close the dialog. */
    public UIAlertDialog setIsCancal(boolean isCancal) {
        this.isCancal = isCancal;
        return this;
    }

    public void show() {
        dialog = builder.create();
        dialog.show();
        // getButton is called only after show() because the dialog's buttons are set up once it
        // has been shown.
        bindButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
        bindButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
    }

    private void bindButton(Button button, View.OnClickListener listener) {
        if (button == null) {
            return;
        }
        // Setting the Button's own click listener replaces the dialog's handler, which would
        // otherwise close the dialog on every tap; here it closes only when isCancal is false, and
        // it closes before the caller's listener runs.
        button.setOnClickListener(v -> {
            if (!isCancal) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
