package com.cyreto.compass.renren.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;

import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the browsing screens' tests: list rows, their titles, the latest alert dialog. */
public abstract class BrowseCase extends AppTestCase {

    /** The row at an adapter position, scrolled into view and laid out. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected String title(View row) {
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    protected void waitRows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** Checks the latest alert's message and taps its positive (true) or negative button. */
    protected void answer(String message, boolean positive) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE));
    }

    /** Runs the app's one-second timers for some seconds of clock and real time. */
    protected void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
