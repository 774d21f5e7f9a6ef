/*
 * Finds a view by id and casts it to the type the caller assigns; a wrong type fails at runtime.
 */
package com.cyreto.compass.znzlibray.utils;

import android.view.View;

public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T init(View root, int id) {
        return (T) root.findViewById(id);
    }
}
