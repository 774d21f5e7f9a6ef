package com.cyreto.compass.renren.ui.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.renren.AppTestCase;

/** Finds views of list rows and popups by their text, as a user sees them. */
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
}
