package com.cyreto.compass.renren.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Like the tui-count-13 listener but without a product. Only the text field and the image travel
 * with each click.
 */
final class ShowPopTuiCount14Listener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final EditText editText;
    private final ImageView imageView;

    private ShowPopTuiCount14Listener(PopupWindowManager popupWindowManager, EditText editText, ImageView imageView) {
        this.manager = popupWindowManager;
        this.editText = editText;
        this.imageView = imageView;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, EditText editText, ImageView imageView) {
        return new ShowPopTuiCount14Listener(manager, editText, imageView);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, EditText editText, ImageView imageView) {
        return new ShowPopTuiCount14Listener(manager, editText, imageView);
    }

    /**
     * Passes the text field, the image and then the clicked view, in that order.
     */
    @Override
    public void onClick(View view) {
        this.manager._lambda$showPopTuiCount$14(this.editText, this.imageView, view);
    }
}
