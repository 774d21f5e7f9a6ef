package com.cyreto.compass.renren.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the browsing screens' tests: list rows, their titles, the latest alert dialog. */
public abstract class BrowseCase extends AppTestCase {
    private final AtomicInteger rxWork = new AtomicInteger();
    private Func1<Action0, Action0> savedHook;

    /** Counts the work the app hands to Rx's threads (each request, each Rx timer) until it has run. */
    @Before
    public void countRxWork() {
        AtomicInteger work = rxWork;
        Func1<Action0, Action0> saved = savedHook = RxJavaHooks.getOnScheduleAction();
        RxJavaHooks.setOnScheduleAction(action -> {
            Action0 inner = saved == null ? action : saved.call(action);
            work.incrementAndGet();
            return () -> {
                try {
                    inner.call();
                } finally {
                    work.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopCountingRxWork() {
        RxJavaHooks.setOnScheduleAction(savedHook);
    }

    /**
     * Waits until no request or Rx timer is running and every reply has reached its screen. Screens whose first
     * list reply loads their header again (home, store, local life) replace the header's adapters then, so their
     * header rows are only tapped once the screen has settled.
     */
    protected void settle(String what) {
        waitFor(what + " to settle", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return rxWork.get() == 0;
        });
    }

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

    /** Waits for the alert with this message and taps its positive (true) or negative button. */
    protected void answer(String message, boolean positive) {
        waitFor("the dialog \"" + message + "\"", () -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            return shown != null && shown.isShowing() && message.equals(String.valueOf(shadowOf(shown).getMessage()));
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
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
