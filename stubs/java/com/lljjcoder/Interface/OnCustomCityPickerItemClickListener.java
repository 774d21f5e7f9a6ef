// Stand-in for the city picker library's listener (com.lljjcoder): receives the three picks.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public interface OnCustomCityPickerItemClickListener {
    void onSelected(CustomCityData province, CustomCityData city, CustomCityData district);
}
