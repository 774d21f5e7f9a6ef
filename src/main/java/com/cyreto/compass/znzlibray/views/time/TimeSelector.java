package com.cyreto.compass.znzlibray.views.time;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date picker bounded by a start and an end date ("yyyy-MM-dd", optionally followed by a time).
 * The picked date goes to the ResultHandler in the output format; "error" is handed back when the
 * bounds cannot be read or the start lies after the end.
 */
public class TimeSelector {
    private static final String[] IN_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd"};

    /** YMD: year, month and day are picked (the only mode; no hour column). */
    public enum MODE {
        YMD
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Date startDate;
    private final Date endDate;
    private String title;
    private String selectText = "确定";
    private int selectColor;
    private String formatOut = "yyyy-MM-dd HH:mm";
    private boolean isAfterNow;
    private boolean defaultTimeNow = true;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.startDate = parse(startDate);
        this.endDate = parse(endDate);
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String format : IN_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.CHINA).parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Text and colour of the confirm button. */
    public void setTVSelect(String text, int color) {
        this.selectText = text;
        this.selectColor = color;
    }

    public void setMode(MODE mode) {
    }

    /** Output as "yyyy-MM-dd HH" unless setFormatOut names another pattern. */
    public void setFormatYMDH() {
        this.formatOut = "yyyy-MM-dd HH";
    }

    /** Wrapping columns; the calendar picker used here has none. */
    public void setIsLoop(boolean isLoop) {
    }

    /** true: dates before today cannot be picked. */
    public void setIsAfterNow(boolean isAfterNow) {
        this.isAfterNow = isAfterNow;
    }

    /** true: the picker opens on today (kept within the bounds); false: on the end date. */
    public void setDefaultTimeNow(boolean defaultTimeNow) {
        this.defaultTimeNow = defaultTimeNow;
    }

    public void setFormatOut(String pattern) {
        this.formatOut = pattern;
    }

    public void show() {
        long now = System.currentTimeMillis();
        long min = startDate == null ? Long.MIN_VALUE : startDate.getTime();
        long max = endDate == null ? Long.MAX_VALUE : endDate.getTime();
        if (isAfterNow) {
            min = Math.max(min, now);
        }
        if (startDate == null || endDate == null || min > max) {
            handler.handle("error");
            return;
        }
        long initial = defaultTimeNow ? Math.min(Math.max(now, min), max) : max;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initial);
        DatePickerDialog dialog = new DatePickerDialog(context, null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        picker.setMinDate(min);
        picker.setMaxDate(max);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, selectText, (d, which) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            handler.handle(new SimpleDateFormat(formatOut, Locale.CHINA).format(picked.getTime()));
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, which) -> {
        });
        dialog.show();
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null && selectColor != 0) {
            button.setTextColor(selectColor);
        }
    }
}
