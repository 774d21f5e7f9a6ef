/*
 * Covers the gift a logged-in member claims from the popup the home screen shows. giftPopup waits
 * for that popup together with its address block. claimed submits the popup, checks that the
 * user's _lb flag became 1, and returns a copy of the type 99 order the claim created.
 */
package com.cyreto.compass.renren.ui.common;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.cart.BuyerTestCase;
import com.cyreto.compass.renren.ui.mine.address.AddressListAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GiftTest extends BuyerTestCase {

    private View giftPopup() {
        loginAs("user", "1");
        start(TabHomeActivity.class);
        // The popup appears only after the app's calls return, so the wait polls until it is
        // showing and holds the llAddressYes view.
        waitFor("the gift popup", () -> popup() != null && popup().isShowing()
                && popup().getContentView().findViewById(R.id.llAddressYes) != null);
        return popup().getContentView();
    }

    private JSONObject claimed(View pop) {
        click(pop.findViewById(R.id.tvSubmit));
        waitFor("the claim", () -> "领取成功".equals(toast()));
        assertEquals("1", read(() -> store.user("1").getString("_lb")));
        return read(() -> (JSONObject) store.rows("orders", "order_type", "99").get(0).clone());
    }

    @Test
    public void aNewMemberClaimsTheGiftToTheDefaultAddress() {
        View pop = giftPopup();
        assertEquals("张三", text(pop, R.id.tvName));
        JSONObject order = claimed(pop);
        assertEquals("301", order.getJSONArray("sku_order_detail_list").getJSONObject(0).getString("sku_id"));
        assertEquals("张三", order.getString("add_name"));
    }

    @Test
    public void fromTheGiftListOneIsChosenAndSentToAnotherAddress() {
        // A second gift, cloned from sku 301, and a second, non-default address are added before
        // any screen starts. This gives the popup a gift list and the address screen a choice.
        JSONObject gift = (JSONObject) store.sku("301").clone();
        gift.put("sku_id", "302");
        gift.put("sku_name", "新人礼包 保温杯");
        store.t("products").add(gift);
        JSONObject other = (JSONObject) store.row("addresses", "address_id", "1").clone();
        other.put("address_id", "2");
        other.put("name", "李四");
        other.put("def", "0");
        store.t("addresses").add(other);

        View pop = giftPopup();
        waitFor("the gifts", () -> find(pop, "新人礼包 保温杯") != null);
        click(row(pop, "新人礼包 保温杯"));
        click(pop.findViewById(R.id.llAddress));
        AddressListAct list = next(AddressListAct.class);
        waitFor("the addresses", () -> find(list.getWindow().getDecorView(), "李四") != null);
        // Picking an address on the list screen fills the popup's name field, so the claim carries
        // that address.
        click(row(list.getWindow().getDecorView(), "李四"));
        assertEquals("李四", text(pop, R.id.tvName));
        JSONObject order = claimed(pop);
        assertEquals("302", order.getJSONArray("sku_order_detail_list").getJSONObject(0).getString("sku_id"));
        assertEquals("李四", order.getString("add_name"));
    }
}
