package com.cyreto.compass.renren.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the buyer's own pages: rows of a ZnzRowGroupView, the latest dialog, the system picker. */
public abstract class MineCase extends AppTestCase {

    /** The row of a row group titled so (its clickable content). */
    protected View row(Activity activity, String title) {
        return row((ViewGroup) activity.findViewById(R.id.commonRowGroup), title);
    }

    protected View row(ViewGroup group, String title) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View r = group.getChildAt(i);
            if (title.equals(((TextView) r.findViewById(R.id.znzRowTitle)).getText().toString())) {
                return r.findViewById(R.id.znzRowContent);
            }
        }
        fail("no row " + title);
        return null;
    }

    /** Types into the input of the row titled so. */
    protected void typeRow(Activity activity, String title, String text) {
        ((TextView) ((View) row(activity, title).getParent()).findViewById(R.id.znzRowInput)).setText(text);
    }

    /** Row at position of the screen's list (rvCommonRefresh), laid out first. */
    protected View listRow(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rvCommonRefresh);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected int listSize(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rvCommonRefresh)).getAdapter().getItemCount();
    }

    /** Checks the screen the app asked for last, without starting it. */
    protected void opened(Class<?> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** The Mine tab of the buyer's home. */
    protected MineFrag mineFrag(android.support.v4.app.FragmentActivity home) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFrag) {
                return (MineFrag) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** A screen's private field, for state the screen keeps but does not show (a reply that came back). */
    protected Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    protected String dialogMessage() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** Taps a button of the latest dialog (AlertDialog.BUTTON_POSITIVE / BUTTON_NEGATIVE). */
    protected void press(int which) {
        click(dialog().getButton(which));
    }

    /** Taps an item of the latest list dialog (an action sheet). */
    protected void pick(int position) {
        ListView list = dialog().getListView();
        list.performItemClick(null, position, position);
        idle();
    }

    /** In the open city picker (stand-in): the first province, its city and district at these places, then 确定. */
    protected void pickCity(int city, int district) {
        List<ListView> lists = new ArrayList<>();
        collect(dialog().getWindow().getDecorView(), lists);
        lists.get(1).performItemClick(null, city, city);
        lists.get(2).performItemClick(null, district, district);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    private void collect(View v, List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Answers the system picker the activity (or its fragment) opened with a picture of w x h. */
    protected void answerPicker(Activity activity, int w, int h) throws Exception {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("pick", ".png");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
