// Stand-in for the city picker library's CustomConfig (com.lljjcoder): the builder calls the app
// makes; the plain list dialog uses title, colours, visible rows and the data, the wheel-only
// settings (cyclic, line height) have nothing to act on.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

public class CustomConfig {
    public String title = "";
    public String titleTextColor = "#585858";
    public String confirmTextColor = "#585858";
    public int visibleItems = 5;
    public List<CustomCityData> cityData = new ArrayList<>();

    public static class Builder {
        private final CustomConfig config = new CustomConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItems = count;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setLineHeigh(int height) {
            return this;
        }

        public Builder setCityData(List<CustomCityData> data) {
            config.cityData = data;
            return this;
        }

        public CustomConfig build() {
            return config;
        }
    }
}
