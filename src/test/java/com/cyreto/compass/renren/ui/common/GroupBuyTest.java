/*
 * Drives a group-buy product ("104") from its detail screen as user 1, through the group-buy
 * popup, the confirm screen and the pay screen, then checks the order the in-test store recorded.
 * detail() logs in and waits for the product to load. order() goes from an already opened popup to
 * the stored order, and checks the 29.90 total, order type 4 and state 1. Each test opens the
 * popup its own way and checks which group the order joins: a new group has is_pt_type 1 and an
 * empty group id, while an existing group has is_pt_type 2 and id 7. The freight test stops at the
 * confirm screen.
 */
package com.cyreto.compass.renren.ui.common;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.cart.BuyerTestCase;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;
import com.cyreto.compass.server.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GroupBuyTest extends BuyerTestCase {

    /**
     * Logs in before the screen starts, so the detail request is made as user 1. Waiting for the
     * "29.90起" group price means the product's reply has reached the screen; clicks made before
     * that would act on an empty page.
     */
    private ProductDetailAct detail() {
        loginAs("user", "1");
        ProductDetailAct detail = start(new Intent(app, ProductDetailAct.class).putExtra("from", "拼团").putExtra("id", "104"),
                ProductDetailAct.class);
        waitFor("the product", () -> text(detail, R.id.tvPricePing).equals("29.90起"));
        return detail;
    }

    /** From the group-buy popup on: the confirm screen, the order on the server and the pay screen. */
    private JSONObject order() {
        // Expects the caller to have opened a group-buy popup already; its submit leads to the
        // confirm screen.
        click(popup().getContentView().findViewById(R.id.tvSubmit));
        OrderConfirmAct confirm = next(OrderConfirmAct.class);
        assertEquals("29.90", confirm.tvPriceTotal.getText().toString());
        waitFor("the default address", () -> text(confirm, R.id.tvName).equals("张三"));
        click(confirm, R.id.tvSubmit);
        // The confirm screen finishing is the sign that the order request has returned; the pay
        // screen it starts carries the order code that keys the stored order.
        waitFor("the order", confirm::isFinishing);
        String code = next(OrderPayAct.class).getIntent().getStringExtra("order_code");
        // Works on a clone of the stored order, taken inside read(), rather than on the store's
        // own object.
        JSONObject o = read(() -> (JSONObject) store.order(code).clone());
        assertEquals("4", o.getString("order_type"));
        assertEquals("29.90", o.getString("pay_price"));
        assertEquals("1", o.getString("order_state"));
        return o;
    }

    @Test
    public void opensAGroup() {
        ProductDetailAct detail = detail();
        click(detail, R.id.tvSubmitPing);
        JSONObject o = order();
        // Opening a new group: the buyer is the leader (is_pt_type 1) and no existing group id is
        // attached.
        assertEquals("1", o.getString("is_pt_type"));
        assertEquals("", o.getString("tg_group_id"));
    }

    @Test
    public void aGroupOrderIsOneItemAndLeavesTheProductsOwnPriceToANormalBuy() {
        // Gives product 104 a 5.00 freight under the store lock, before any screen asks for it.
        synchronized (store) {
            store.sku("104").put("is_free_shipping", "0");
            store.sku("104").put("freight_price", "5.00");
        }
        ProductDetailAct detail = detail();
        click(detail, R.id.tvBuy);
        // Raises the quantity in the normal-buy popup and then closes it. The group order must
        // ignore that quantity: the confirm total is 34.90, which is one item at 29.90 plus 5.00
        // freight.
        click(popup().getContentView().findViewById(R.id.ivAdd));
        click(popup().getContentView().findViewById(R.id.ivClose));
        click(detail, R.id.tvSubmitPing);
        click(popup().getContentView().findViewById(R.id.tvSubmit));
        assertEquals("34.90", next(OrderConfirmAct.class).tvPriceTotal.getText().toString());
        click(detail, R.id.tvBuy);
        // Reopening normal buy must still show the product's own 39.90, not the group price.
        assertEquals("39.90", text(popup().getContentView(), R.id.tvPrice));
    }

    @Test
    public void joinsAnOpenGroupThroughItsPopup() {
        // Builds open group 7 on product 104, led by user 2, which ends an hour from now (3600000
        // ms) so it is still open. With ct_rs 3 and pt_rs 1, both the list row and the popup are
        // expected to read 2人. The leader is the only member, with is_pt_type 1.
        JSONObject g = new JSONObject(true);
        g.put("tg_group_id", "7");
        g.put("tg_group_sku_id", "104");
        g.put("tg_group_sku_code", "SP104");
        g.put("tg_group_user_id", "2");
        g.put("tg_group_ct_rs", "3");
        g.put("tg_group_pt_rs", "1");
        g.put("tg_group_end_time", Store.fmt(System.currentTimeMillis() + 3600000L));
        g.put("tg_group_state", "1");
        JSONObject leader = new JSONObject();
        leader.put("user_id", "2");
        leader.put("is_pt_type", "1");
        g.put("_members", new JSONArray());
        g.getJSONArray("_members").add(leader);
        store.t("groups").add(g);

        ProductDetailAct detail = detail();
        View list = detail.findViewById(R.id.rvPing);
        // Rows are found by the leader's shown name. The group list fills only after the detail
        // reply, so the test waits for that name first.
        waitFor("the open group", () -> find(list, "李四") != null);
        assertEquals("2人", text(row(list, "李四"), R.id.tvCount));
        clickIn(list, "李四", R.id.tvSubmit);
        // popup() can still return an earlier popup for a moment; the join popup is the one that
        // has a tvTime view.
        waitFor("the group popup", () -> popup() != null && popup().getContentView().findViewById(R.id.tvTime) != null);
        View pop = popup().getContentView();
        assertEquals("2人", text(pop, R.id.tvCount));
        click(pop.findViewById(R.id.tvSubmit));
        JSONObject o = order();
        // Joining: the buyer is a member (is_pt_type 2) and the order names group 7.
        assertEquals("2", o.getString("is_pt_type"));
        assertEquals("7", o.getString("tg_group_id"));
    }
}
