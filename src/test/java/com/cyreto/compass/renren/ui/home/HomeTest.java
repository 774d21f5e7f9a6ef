/*
 * Tests the home and store tabs with their header counts, banner, menu, hot products, hot shops,
 * paging and refresh. It also covers the local-life menu, the table that routes a banner tap, and
 * the flash-sale countdown. Tests start TabHomeActivity and wait for rows to appear, then call
 * settle() before tapping header rows: the first list reply reloads the header and replaces its
 * adapters, so earlier taps could hit views that are about to be dropped. Store edits made while
 * screens may be running are done under the store's lock.
 */
package com.cyreto.compass.renren.ui.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.renren.ui.common.WebContentViewAct;
import com.cyreto.compass.renren.ui.common.WebViewAct;
import com.cyreto.compass.renren.ui.group.GroupFrag;
import com.cyreto.compass.renren.ui.mine_shop.publish.PublishDetailAct;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;
import com.cyreto.compass.renren.ui.store.ProductListAct;
import com.cyreto.compass.renren.ui.store.StoreFrag;
import com.cyreto.compass.renren.utils.AppUtils;
import com.cyreto.compass.server.Store;

import org.junit.Test;

import java.lang.reflect.Field;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends BrowseCase {

    @Test
    public void homeShowsCountsBannerMenuHotProductsAndShops() {
        // Sets a user count of 1000 and adds a login dated one day back (86400000 ms). The header
        // is then expected to show 1 and 1002.
        synchronized (store) {
            store.settings.put("xn_user_count", "1000");
            JSONObject login = new JSONObject();
            login.put("date", Store.date(System.currentTimeMillis() - 86400000L));
            store.t("logins").add(login);
        }
        TabHomeActivity home = start(TabHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.rvCommonRefresh);
        // Three rows: the header at 0, then the two hot shops.
        waitRows(list, 3);
        settle("the home");
        View header = row(list, 0);
        assertEquals("1", ((TextView) header.findViewById(R.id.tvNum1)).getText().toString());
        assertEquals("1002", ((TextView) header.findViewById(R.id.tvNum2)).getText().toString());
        // The shop-count block stays hidden.
        assertEquals(View.GONE, header.findViewById(R.id.llShopCount).getVisibility());
        assertEquals("鲜果小铺", title(row(list, 1)));
        assertEquals("阳光超市", title(row(list, 2)));
        RecyclerView hot = home.findViewById(R.id.rvRecycler);
        waitRows(hot, 2);
        assertEquals("生鲜水果", title(row(hot, 0)));
        // Each hot-class row holds its own nested product list.
        RecyclerView apples = row(hot, 0).findViewById(R.id.rvRecycler);
        assertEquals("有机苹果 5斤装", title(row(apples, 0)));

        BGABanner banner = home.findViewById(R.id.banner);
        waitFor("the banner", () -> banner.getItemCount() == 1);
        click(banner.getItemView(0));
        ProductDetailAct detail = next(ProductDetailAct.class);
        waitFor("the product", () -> text(detail, R.id.tvTitle).equals("不锈钢保温杯"));

        RecyclerView menu = home.findViewById(R.id.rvMenu);
        waitRows(menu, 3);
        // Menu position 0 opens the product list for that class, which here lists the apple
        // product.
        click(row(menu, 0));
        ProductListAct products = next(ProductListAct.class);
        RecyclerView fruit = products.findViewById(R.id.rvCommonRefresh);
        waitRows(fruit, 1);
        assertEquals("有机苹果 5斤装", title(row(fruit, 0)));

        // The home list is still laid out under the started screens, so its shop row at 2 can be
        // tapped.
        click(row(list, 2));
        ShopDetailAct shop = next(ShopDetailAct.class);
        waitFor("the shop", () -> text(shop, R.id.tvTitle).equals("阳光超市"));
    }

    @Test
    public void localLifeMenuOpensJobsPostsAndShopsOfACategory() {
        TabHomeActivity home = start(TabHomeActivity.class);
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        waitRows(menu, 3);
        settle("the home");
        assertEquals("本地生活", title(row(menu, 2)));
        click(row(menu, 2));
        HomeLifeAct life = next(HomeLifeAct.class);
        RecyclerView lifeMenu = life.findViewById(R.id.rvMenu);
        // The local-life page also reloads its header after the first reply, so it must settle
        // before its menu is tapped.
        waitRows(lifeMenu, 3);
        settle("the local life page");

        click(row(lifeMenu, 2));
        JobListAct jobs = next(JobListAct.class);
        RecyclerView jobList = jobs.findViewById(R.id.rvCommonRefresh);
        waitRows(jobList, 2);
        // The two rows' order is not fixed, so the test finds the job row by title. The other row,
        // at 1 - job, is the post.
        int job = title(row(jobList, 0)).equals("招聘店员") ? 0 : 1;
        click(row(jobList, job));
        JobDetailAct jobDetail = next(JobDetailAct.class);
        assertEquals("5000-8000", text(jobDetail, R.id.tvPrice));
        waitFor("the employer", () -> text(jobDetail, R.id.tvTitle).equals("鲜果小铺"));
        click(row(jobList, 1 - job));
        PublishDetailAct post = next(PublishDetailAct.class);
        waitFor("the post", () -> text(post, R.id.tvTitle).equals("新店开业 全场九折"));

        click(row(lifeMenu, 0));
        ShopListAct shops = next(ShopListAct.class);
        RecyclerView shopList = shops.findViewById(R.id.rvCommonRefresh);
        waitRows(shopList, 1);
        assertEquals("鲜果小铺", title(row(shopList, 0)));
        click(row(shopList, 0));
        next(ShopDetailAct.class);
    }

    @Test
    public void homeLoadsMoreHotShopsOnScrollAndPullRefreshReplacesThem() throws Exception {
        synchronized (store) {
            // Makes business 3 approved and hot, and adds a fourth business cloned from business
            // 1. The first load then shows 4 rows, and scrolling to the end loads a fifth row with
            // the new shop.
            store.business("3").put("sh_state", "2");
            store.business("3").put("is_hot", "1");
            JSONObject b = (JSONObject) store.business("1").clone();
            b.put("business_id", "4");
            b.put("business_name", "第四家");
            store.t("businesses").add(b);
        }
        TabHomeActivity home = start(TabHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.rvCommonRefresh);
        waitRows(list, 4);
        settle("the home");
        list.scrollBy(0, 100000);
        waitRows(list, 5);
        assertEquals("第四家", title(row(list, 4)));
        synchronized (store) {
            // Removes the new shop before refreshing, so a refresh must replace the rows rather
            // than append to them, returning to 4.
            store.t("businesses").remove(store.business("4"));
        }
        SwipeRefreshLayout swipe = home.findViewById(R.id.mSwipeRefreshLayout);
        // Fetches the refresh listener the screen registered and calls it directly, the same call
        // a pull gesture makes.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitRows(list, 4);
        assertEquals("鲜果小铺", title(row(list, 1)));
    }

    @Test
    public void storeTabShowsClassesBannerAndHotProducts() {
        TabHomeActivity home = start(TabHomeActivity.class);
        click(home, R.id.tvTab1);
        // Keeps the last StoreFrag attached to the activity's fragment manager.
        StoreFrag storeTab = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            storeTab = f instanceof StoreFrag ? (StoreFrag) f : storeTab;
        }
        View root = storeTab.getView();
        RecyclerView list = root.findViewById(R.id.rvCommonRefresh);
        waitRows(list, 5);
        settle("the store tab");
        assertEquals("不锈钢保温杯", title(row(list, 1)));
        RecyclerView menu = root.findViewById(R.id.rvMenu);
        waitRows(menu, 3);
        BGABanner banner = root.findViewById(R.id.banner);
        waitFor("the banner", () -> banner.getItemCount() == 1);
        click(banner.getItemView(0));
        // The store banner opens web content and passes its HTML as the content extra.
        assertEquals("<p>商城全场满99包邮。</p>", next(WebContentViewAct.class).getIntent().getStringExtra("content"));
        click(row(menu, 2));
        next(HomeLifeAct.class);
    }

    @Test
    public void bannerTapRoutesByJumpType() {
        TabHomeActivity home = start(TabHomeActivity.class);
        AppUtils utils = AppUtils.getInstance(app);
        Intent i = route(utils, home, "0", "", "", "");
        assertEquals(WebContentViewAct.class.getName(), i.getComponent().getClassName());
        assertEquals("<p>x</p>", i.getStringExtra("content"));
        i = route(utils, home, "2", "", "", "http://localhost/page");
        assertEquals(WebViewAct.class.getName(), i.getComponent().getClassName());
        assertEquals("http://localhost/page", i.getStringExtra("url"));
        String[][] modules = {{"1", "直销"}, {"3", "团购"}, {"4", "拼团"}};
        for (String[] m : modules) {
            i = route(utils, home, "1", m[0], "101", "");
            assertEquals(ProductDetailAct.class.getName(), i.getComponent().getClassName());
            assertEquals("101", i.getStringExtra("id"));
            assertEquals(m[1], i.getStringExtra("from"));
        }
        assertEquals(ShopDetailAct.class.getName(), route(utils, home, "1", "5", "1", "").getComponent().getClassName());
        assertEquals(ShopStoreDetailAct.class.getName(), route(utils, home, "1", "2", "1", "").getComponent().getClassName());
        assertNull(route(utils, home, "1", "1", "", ""));
        assertNull(route(utils, home, "99", "", "", ""));
    }

    /**
     * Builds a banner with the given jump fields and routes it. Returns the next started intent,
     * or null when the tap started nothing.
     */
    private Intent route(AppUtils utils, TabHomeActivity home, String type, String module, String param, String path) {
        BannerBean bean = new BannerBean();
        bean.setJump_type(type);
        bean.setJump_module(module);
        bean.setJump_module_param(param);
        bean.setJump_path(path);
        bean.setDepict("<p>x</p>");
        bean.setTitle("t");
        utils.doBannerClick(home, bean);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void flashSaleTabCountsDownToTheEnd() {
        TabHomeActivity home = start(TabHomeActivity.class);
        // the end is set just before the tab asks for its list, so that a slow start does not eat the 8 seconds
        synchronized (store) {
            store.sku("106").put("end_time", Store.fmt(System.currentTimeMillis() + 8000));
        }
        click(home, R.id.tvTab2);
        GroupFrag group = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            group = f instanceof GroupFrag ? (GroupFrag) f : group;
        }
        RecyclerView list = group.getView().findViewById(R.id.rvCommonRefresh);
        waitRows(list, 1);
        // With about 8 s left, the countdown text reads 0天0小时0分钟. The loop ticks one real second
        // at a time, up to 12 times, until the text turns to 秒杀已结束.
        TextView time = row(list, 0).findViewById(R.id.tvTime);
        assertEquals("丹东草莓 2斤", title(row(list, 0)));
        assertEquals("仅剩30件", ((TextView) row(list, 0).findViewById(R.id.tvCount)).getText().toString());
        assertEquals("0天0小时0分钟", time.getText().toString());
        for (int i = 0; i < 12 && !time.getText().toString().equals("秒杀已结束"); i++) {
            tick(1);
        }
        assertEquals("秒杀已结束", time.getText().toString());
    }
}
