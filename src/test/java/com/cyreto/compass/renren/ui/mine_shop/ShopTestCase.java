package com.cyreto.compass.renren.ui.mine_shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop account's tests: the saved shop login, rows by title, list rows and the system picker. */
public abstract class ShopTestCase extends AppTestCase {

    /** The shop login LoginAct saves for business 1 (its BUSINESS_ID included). */
    protected void shopLogin() {
        loginAs("business", "1");
        DataManager.getInstance(app).saveTempData("BUSINESS_ID", "1");
    }

    /** Taps the row titled title (ZnzRowGroupView) under root. */
    protected void tapRow(View root, String title) {
        View v = find(root, title);
        assertNotNull("no row " + title, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The value shown in the row titled title. */
    protected static String rowValue(View root, String title) {
        View v = find(root, title);
        assertNotNull("no row " + title, v);
        return ((TextView) ((View) v.getParent()).findViewById(R.id.znzRowValue)).getText().toString();
    }

    /** Row i of a list screen, laid out. */
    protected View listRow(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    protected int listSize(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rvCommonRefresh)).getAdapter().getItemCount();
    }

    /** Taps the item of the latest choice sheet that reads item. */
    protected void pickSheetItem(String item) {
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = sheet.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i).toString())) {
                shadowOf(sheet).clickOnItem(i);
            }
        }
        idle();
    }

    /** Confirms the latest dialog. */
    protected void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Answers the system picker the screen opened with a picture of one colour. */
    protected void pickPicture(Activity a, int color) throws Exception {
        idle();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), "picked" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
