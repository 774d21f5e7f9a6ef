package com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * A list of choices with a cancel button: new UIActionSheetDialog(context).builder()
 * .addSheetItemList(items, title, which -> ..).show(). The listener gets the index of the tapped
 * item; the title may be null.
 */
public class UIActionSheetDialog {
    private final Context context;
    private AlertDialog.Builder builder;

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public UIActionSheetDialog(Context context) {
        this.context = context;
    }

    public UIActionSheetDialog builder() {
        builder = new AlertDialog.Builder(context).setNegativeButton("取消", null);
        return this;
    }

    public UIActionSheetDialog addSheetItemList(List<String> items, String title, OnSheetItemClickListener listener) {
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setItems(items.toArray(new String[0]), (dialog, which) -> {
            if (listener != null) {
                listener.onClick(which);
            }
        });
        return this;
    }

    public void show() {
        builder.create().show();
    }
}
