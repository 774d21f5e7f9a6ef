// Stand-in for the city picker library's CustomCityPicker (com.lljjcoder): a plain dialog with three
// lists (province, city, district) filled from the config's data; 确定 reports the three picks.
package com.lljjcoder.style.citycustome;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.List;

public class CustomCityPicker {
    private final Context context;
    private final ListView[] lists = new ListView[3];
    private CustomConfig config = new CustomConfig();
    private OnCustomCityPickerItemClickListener listener;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        int rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i] = new ListView(context);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener((parent, view, position, id) -> {
                if (level < 2) {
                    show(level + 1, picked(level).getList());
                }
            });
            // Each column here is a plain list, visibleItems rows of 40 dp tall, inside an
            // AlertDialog, unlike the library, which shows the three levels as scrolling wheels;
            // that is why the cyclic and line-height settings have nothing to act on.
            row.addView(lists[i], new LinearLayout.LayoutParams(0, rowHeight * config.visibleItems, 1));
        }
        show(0, config.cityData);

        TextView title = new TextView(context);
        title.setText(config.title);
        title.setTextColor(Color.parseColor(config.titleTextColor));
        title.setTextSize(17);
        title.setPadding(rowHeight / 2, rowHeight / 3, rowHeight / 2, rowHeight / 3);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // Reported only when all three levels have a pick.
                    if (picked(2) != null && listener != null) {
                        listener.onSelected(picked(0), picked(1), picked(2));
                    }
                })
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(config.confirmTextColor));
    }

    /** Shows items at level with the first one picked, and the levels below follow it. */
    private void show(int level, List<CustomCityData> items) {
        List<CustomCityData> shown = items == null ? new ArrayList<>() : items;
        lists[level].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, shown));
        if (!shown.isEmpty()) {
            lists[level].setItemChecked(0, true);
        }
        if (level < 2) {
            show(level + 1, shown.isEmpty() ? null : shown.get(0).getList());
        }
    }

    private CustomCityData picked(int level) {
        int position = lists[level].getCheckedItemPosition();
        return position < 0 || position >= lists[level].getCount() ? null : (CustomCityData) lists[level].getItemAtPosition(position);
    }
}
