/*
 * Tests the buyer's group-buy orders against the stub server. groupBuy places a group order with a
 * token the store issues for that user, then records payment in the store. Type "1" opens a group
 * and type "2" joins the given group id. The tests then open the group order tabs, the group
 * progress screen, the pay screen or a refused order. One test swaps PayTask.answer for a stub
 * that reports success, so unpaid keeps the answer in place when the test object is built, and
 * restoreBilling puts it back after each test.
 */
package com.cyreto.compass.renren.ui.mine.order_group;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cyreto.compass.renren.Payments;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.cart.BuyerTestCase;
import com.cyreto.compass.renren.ui.common.OrderPayAct;
import com.cyreto.compass.renren.ui.mine.order.Orders;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.cyreto.compass.renren.ui.mine.order.Orders.count;
import static com.cyreto.compass.renren.ui.mine.order.Orders.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupOrderTest extends BuyerTestCase {
    /**
     * Captured per test instance, before any test body changes the static answer.
     */
    private final PayTask.Answer unpaid = PayTask.answer;

    @After
    public void restoreBilling() {
        PayTask.answer = unpaid;
    }

    /** The buyer opens (or joins) a group of the seed's 3-person group-buy apples and pays; returns the order code. */
    private String groupBuy(String userId, String type, String groupId, String addressId) throws Exception {
        // An empty group id is passed when a new group is opened.
        String code = Orders.call(server, store.issueToken("user", userId), "skuOrder/savePtOrder", "sku_id", "104",
                "address_id", addressId, "is_pt_type", type, "tg_group_id", groupId);
        synchronized (store) {
            // Payment is recorded straight in the store, so no pay screen is involved.
            Payments.confirmPayment(store, code, "2");
        }
        return code;
    }

    @Test
    public void aGroupInProgressShowsItsMembersTimeLeftAndIsShared() throws Exception {
        String mine = groupBuy("1", "1", "", "1");
        // The opened order carries the group id the server gave it; the second buyer joins that
        // group.
        String group = read(() -> store.order(mine).getString("tg_group_id"));
        synchronized (store) {
            // Adds an address with id 2 for user 2, which the joining order names.
            store.t("addresses").add(JSONObject.parseObject("{\"address_id\":\"2\",\"user_id\":\"2\",\"name\":\"李四\",\"phone\":\"13900000002\","
                    + "\"province\":\"江苏省\",\"city\":\"南京市\",\"area\":\"鼓楼区\",\"address\":\"北京西路1号\",\"def\":\"1\"}"));
        }
        groupBuy("2", "2", group, "2");
        loginAs("user", "1");
        ViewPager pager = start(OrderGroupTabAct.class).findViewById(R.id.commonViewPager);
        // Tabs 0 and 2 are waited for together because each tab loads with its own reply; tabs 1
        // and 3 must then be empty.
        waitFor("the group tabs", () -> count(pager, 0) == 1 && count(pager, 2) == 1);
        assertEquals(0, count(pager, 1) + count(pager, 3));
        View row = Orders.row(pager, 2);
        assertEquals("惠购中", shown(row, R.id.tvState));
        click(row.findViewById(R.id.tvJindu));

        GroupJiinduAct act = next(GroupJiinduAct.class);
        RecyclerView users = act.findViewById(R.id.rvUser);
        // Three member rows are expected for the three-person group, waited for once the adapter
        // is set.
        waitFor("the members", () -> users.getAdapter() != null && users.getChildCount() == 3);
        assertEquals("鲜果小铺", text(act, R.id.tvShopName));
        assertEquals("张三", text(act, R.id.tvName));
        // the product (title, price, group size) comes with a reply of its own
        waitFor("the product 有机苹果 5斤装", () -> "有机苹果 5斤装".equals(text(act, R.id.tvTitle)));
        assertEquals("29.90", text(act, R.id.tvPrice));
        // The group size comes from the product reply, and the count field reads "1人".
        assertEquals("3", text(act, R.id.tvPingCountCheng));
        assertEquals("1人", text(act, R.id.tvCount));
        // The remaining time must read between 23:50:00 and 23:59:59, followed by the end label.
        assertTrue(text(act, R.id.tvTime), text(act, R.id.tvTime).matches("23:5\\d:\\d\\d 后结束"));
        // The first member row shows the ivKai marker, and the third shows llWehao.
        assertEquals(View.VISIBLE, users.getChildAt(0).findViewById(R.id.ivKai).getVisibility());
        assertEquals(View.VISIBLE, users.getChildAt(2).findViewById(R.id.llWehao).getVisibility());

        click(act, R.id.tvSubmit);
        // tvShare7 copies the share link to the clipboard; the link must end with the type, sku
        // and group id parameters.
        click(popup().getContentView().findViewById(R.id.tvShare7));
        assertEquals("链接已复制", toast());
        String url = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(url, url.endsWith("?type=3&sku_id=104&tg_group_id=" + group));
        click(act, R.id.tvSubmit);
        // tvShare2 reports success with a toast instead.
        click(popup().getContentView().findViewById(R.id.tvShare2));
        assertTrue(ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void anUnpaidGroupOrderPaidAgainFromTheListGoesOnToTheGroupOrders() throws Exception {
        // Placed without recording payment, so the order stays in the unpaid tab at index 1.
        Orders.call(server, store.issueToken("user", "1"), "skuOrder/savePtOrder", "sku_id", "104", "address_id", "1", "is_pt_type", "1", "tg_group_id", "");
        // Makes the payment SDK answer resultStatus 9000 for any order info; restoreBilling undoes
        // this after the test.
        PayTask.answer = orderInfo -> java.util.Collections.singletonMap("resultStatus", "9000");
        loginAs("user", "1");
        ViewPager pager = start(OrderGroupTabAct.class).findViewById(R.id.commonViewPager);
        waitFor("the unpaid group order", () -> count(pager, 1) == 1);
        click(Orders.row(pager, 1).findViewById(R.id.tvPay));
        waitFor("the pay screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        OrderPayAct pay = next(OrderPayAct.class);
        assertEquals("拼团支付", pay.getIntent().getStringExtra("from"));
        click(pay, R.id.tvSubmit);
        // The pay screen finishes once the stubbed answer returns and then opens the group order
        // tabs, which is checked by the started activity's class name.
        waitFor("the Alipay answer", pay::isFinishing);
        assertEquals(OrderGroupTabAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderTheServerRefusesHidesTheLoadingAndItsShopAndShareTapsDoNothing() {
        loginAs("user", "1");
        // The store holds no order with this id, so the server answers with an error.
        GroupJiinduAct act = start(new Intent(app, GroupJiinduAct.class).putExtra("id", "202401019999999"), GroupJiinduAct.class);
        waitFor("the refusal", () -> "订单不存在".equals(toast()));
        ViewGroup content = act.findViewById(android.R.id.content);
        // The loading view is taken as the last child of the content frame; it must be a
        // ProgressBar that is no longer shown.
        View loading = content.getChildAt(content.getChildCount() - 1);
        assertTrue(loading instanceof ProgressBar && loading.getVisibility() != View.VISIBLE);
        click(act, R.id.llShop);
        click(act, R.id.tvSubmit);
        // With no order loaded, neither tap starts an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
