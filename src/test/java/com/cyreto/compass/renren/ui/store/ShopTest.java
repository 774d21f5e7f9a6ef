/*
 * Opens shops from the home screen's hot shop list. A shop with a store and a discount shows both,
 * along with a button that leads to its store page. On the store page, three tabs each list their
 * own products. The other shop must hide the discount and the store button. Tabs are found by the
 * exact class of their fragment, and each fragment's list is the one with id rvCommonRefresh.
 */
package com.cyreto.compass.renren.ui.store;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.renren.ui.group.GroupListFrag;
import com.cyreto.compass.renren.ui.home.BrowseCase;
import com.cyreto.compass.renren.ui.home.ShopDetailAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopTest extends BrowseCase {

    @Test
    public void hotShopOpensItsPageAndItsStoreWithThreeTabs() {
        TabHomeActivity home = start(TabHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.rvCommonRefresh);
        waitRows(list, 3);
        // Row 1 of the hot list is "鲜果小铺", the shop with a store.
        click(row(list, 1));
        ShopDetailAct shop = next(ShopDetailAct.class);
        waitFor("the shop", () -> text(shop, R.id.tvTitle).equals("鲜果小铺"));
        assertEquals("9折", text(shop, R.id.tvDiscode));
        RecyclerView activities = shop.findViewById(R.id.rvRecycler);
        waitRows(activities, 1);
        // tvSubmit is visible only for a shop that has a store, and it opens ShopStoreDetailAct.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tvSubmit).getVisibility());
        click(shop, R.id.tvSubmit);

        ShopStoreDetailAct store = next(ShopStoreDetailAct.class);
        waitFor("the store", () -> text(store, R.id.tvTitle).equals("鲜果小铺"));
        assertEquals("1/2", text(store, R.id.tvBannerCount));
        // The three tab lists must show 3, 1 and 1 rows in turn.
        waitRows(tab(store, ProductListFrag.class), 3);
        waitRows(tab(store, ProductVipListFrag.class), 1);
        assertEquals("明前龙井 250g", title(row(tab(store, ProductVipListFrag.class), 0)));
        waitRows(tab(store, GroupListFrag.class), 1);
        assertEquals("丹东草莓 2斤", title(row(tab(store, GroupListFrag.class), 0)));
    }

    @Test
    public void shopWithoutStoreOrDiscountHidesThem() {
        TabHomeActivity home = start(TabHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.rvCommonRefresh);
        waitRows(list, 3);
        synchronized (this.store) {
            // After the list has loaded but before the page opens, business 2's record gets
            // discount_id "1". The page must still hide llDiscode.
            this.store.business("2").put("discount_id", "1");
        }
        click(row(list, 2));
        ShopDetailAct shop = next(ShopDetailAct.class);
        waitFor("the shop", () -> text(shop, R.id.tvTitle).equals("阳光超市"));
        assertEquals(View.GONE, shop.findViewById(R.id.llDiscode).getVisibility());
        // A value other than VISIBLE lets both GONE and INVISIBLE pass.
        assertTrue(shop.findViewById(R.id.tvSubmit).getVisibility() != View.VISIBLE);
    }

    /**
     * Compares classes exactly, so a subclass of cls does not match. It throws an AssertionError
     * when no fragment matches.
     */
    private RecyclerView tab(ShopStoreDetailAct store, Class<? extends Fragment> cls) {
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls) {
                return f.getView().findViewById(R.id.rvCommonRefresh);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
