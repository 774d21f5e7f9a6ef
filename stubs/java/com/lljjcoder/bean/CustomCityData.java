// Stand-in for the city picker library's CustomCityData (com.lljjcoder): one province, city or
// district (id, name) with its children.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CustomCityData {
    private String name;
    private List<CustomCityData> list = new ArrayList<>();

    public CustomCityData(String id, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return name;
    }
}
