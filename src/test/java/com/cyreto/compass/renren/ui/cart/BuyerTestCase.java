package com.cyreto.compass.renren.ui.cart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.renren.AppTestCase;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Finds views of list rows, popups and dialogs by their text, as a user sees them. */
public abstract class BuyerTestCase extends AppTestCase {

    /** The list row holding the view with this text. */
    protected static View row(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view with id in the row holding text. */
    protected void clickIn(View root, String text, int id) {
        click(row(root, text).findViewById(id));
    }

    /** Waits for a message dialog (not a progress dialog) to show and returns the latest one. */
    protected AlertDialog dialog() {
        waitFor("a dialog", () -> shownDialog() != null);
        return shownDialog();
    }

    private static AlertDialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** Taps the positive button of the dialog on screen. */
    protected void confirm() {
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected String dialogMessage() {
        return shadowOf(dialog()).getMessage().toString();
    }
}
