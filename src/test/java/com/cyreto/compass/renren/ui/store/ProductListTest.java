/*
 * Checks how product lists page and filter. In ProductListAct, the first page grows on scroll, and
 * choosing a subclass reloads the list. In the silver card area, ProductVipListAct, the checked
 * class and subclass pick the products. Before any screen starts, each test clones seeded sku rows
 * under the store's lock and changes their ids and classes, so the extra products are in place
 * when the first request is answered.
 */
package com.cyreto.compass.renren.ui.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.home.BrowseCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ProductListTest extends BrowseCase {

    @Test
    public void classListPagesOnScrollAndASubclassRefreshReplacesIt() {
        synchronized (store) {
            // Eleven clones of sku 104 go into subclass 12. Their sku_id is "50" + i, running
            // "501" to "5011", and their names "茶叶1" to "茶叶11" keep them apart.
            for (int i = 1; i <= 11; i++) {
                JSONObject p = (JSONObject) store.sku("104").clone();
                p.put("sku_id", "50" + i);
                p.put("sku_code", "T" + i);
                p.put("sku_name", "茶叶" + i);
                p.put("classify_two_id", "12");
                store.t("products").add(p);
            }
        }
        Intent intent = new Intent(app, ProductListAct.class).putExtra("id", "1").putExtra("from", "生鲜水果");
        ProductListAct act = start(intent, ProductListAct.class);
        RecyclerView list = act.findViewById(R.id.rvCommonRefresh);
        // The first page shows 10 rows. Scrolling far past the end must load the rest, up to 12,
        // with the last clone at index 11.
        waitRows(list, 10);
        list.scrollBy(0, 100000);
        waitRows(list, 12);
        assertEquals("茶叶11", title(row(list, 11)));

        // The subclass strip holds 3 entries. Tapping the one at index 1 must replace the list
        // with a single product, not add to it.
        RecyclerView types = act.findViewById(R.id.rvType);
        waitRows(types, 3);
        click(row(types, 1));
        waitRows(list, 1);
        assertEquals("有机苹果 5斤装", title(row(list, 0)));
    }

    @Test
    public void silverCardAreaFiltersByTheCheckedClassAndSubclass() {
        synchronized (store) {
            // Clone 601 keeps sku 105's class with subclass 11, while clone 602 moves to class 2,
            // subclass 21.
            JSONObject p = (JSONObject) store.sku("105").clone();
            p.put("sku_id", "601");
            p.put("sku_code", "Y1");
            p.put("sku_name", "银卡苹果");
            p.put("classify_two_id", "11");
            store.t("products").add(p);
            JSONObject home = (JSONObject) store.sku("105").clone();
            home.put("sku_id", "602");
            home.put("sku_code", "Y2");
            home.put("sku_name", "银卡水杯");
            home.put("classify_one_id", "2");
            home.put("classify_two_id", "21");
            store.t("products").add(home);
        }
        TabHomeActivity home = start(TabHomeActivity.class);
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        // Home's menu must have loaded before the zone entry ivZhuanqu is tapped.
        waitRows(menu, 3);
        click(home, R.id.ivZhuanqu);
        ProductVipListAct act = next(ProductVipListAct.class);
        RecyclerView list = act.findViewById(R.id.rvCommonRefresh);
        RecyclerView one = act.findViewById(R.id.rvType1);
        RecyclerView two = act.findViewById(R.id.rvType2);
        // The class strip rvType1 shows 2 classes and the subclass strip rvType2 shows 3. The
        // products of the first checked class are awaited before they are counted.
        waitRows(one, 2);
        waitRows(two, 3);
        settle("the first class's products");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("茶饮", ((android.widget.TextView) row(two, 2).findViewById(R.id.tvType)).getText().toString());
        // Checking the subclass "茶饮" at index 2 narrows the list to one product.
        click(row(two, 2));
        waitRows(list, 1);
        assertEquals("明前龙井 250g", title(row(list, 0)));
    }
}
