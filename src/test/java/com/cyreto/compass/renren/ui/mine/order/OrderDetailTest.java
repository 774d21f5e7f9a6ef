/*
 * Opens OrderDetailAct for orders in different states and checks its state text, address, shop,
 * item lines, price and info rows, and which action buttons show. Orders are created through
 * server calls and moved along with Payments inside the store's lock. They are then reached as a
 * user would, through OrderTabAct's tabs, or directly by code. detail() returns the screen only
 * after its order bean has arrived, so rows() reads filled rows.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyreto.compass.renren.Payments;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.cart.BuyerTestCase;
import com.cyreto.compass.renren.ui.common.OrderPayAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;

import java.util.concurrent.FutureTask;

import static com.cyreto.compass.renren.ui.mine.order.Orders.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderDetailTest extends BuyerTestCase {

    /** Opens my orders, then the first order of tab i, as a user taps it. */
    private OrderDetailAct detail(int tab) {
        // Waits for the tab's list to have a row before tapping it, then for the screen's bean.
        // The tests use tab 1 for the unpaid order, 2 for the voucher under refund and 3 for the
        // shipped order.
        ViewPager pager = start(OrderTabAct.class).findViewById(R.id.commonViewPager);
        waitFor("the tab", () -> Orders.count(pager, tab) > 0);
        click(Orders.row(pager, tab));
        OrderDetailAct act = next(OrderDetailAct.class);
        waitFor("the order", () -> act.bean != null);
        return act;
    }

    /** The price and info rows as "title=value" lines. */
    private String rows(OrderDetailAct act) {
        StringBuilder sb = new StringBuilder();
        ViewGroup group = act.findViewById(R.id.commonRowGroup);
        // Each row gives one line in screen order, so the assertions can match the price rows
        // first and the info rows after them.
        for (int i = 0; i < group.getChildCount(); i++) {
            sb.append(shown(group.getChildAt(i), R.id.znzRowTitle)).append('=').append(shown(group.getChildAt(i), R.id.znzRowValue)).append('\n');
        }
        return sb.toString();
    }

    private boolean shows(OrderDetailAct act, int id) {
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aShippedOrderShowsAddressShopLinesAndPricesAndIsConfirmedReceived() throws Exception {
        loginAs("user", "1");
        // saveOrder makes a parent order for two of sku 103 with a remark. Its first child's
        // order_code is the one the detail screen shows.
        String parent = Orders.call(server, DataManager.getInstance(app).readTempData("token_znz"), "skuOrder/saveOrder", "address_id", "1",
                "goods_order_detail_list", "[{\"sku_id\":\"103\",\"num\":\"2\"}]", "remarks_map", "{\"1\":\"放门口\"}");
        String code = read(() -> store.ordersOf(parent).get(0).getString("order_code"));
        synchronized (store) {
            // Paying and shipping under the store's lock put the order in the 待收货 tab before the
            // screen opens.
            Payments.confirmPayment(store, code, "1");
            Payments.ship(store, code, "顺丰速运", "SF1001");
        }
        OrderDetailAct act = detail(3);
        assertEquals("待收货", text(act, R.id.tvState));
        assertEquals("张三", text(act, R.id.tvName));
        assertEquals("13900000001", text(act, R.id.tvPhone));
        assertEquals("江苏省南京市玄武区中山路100号", text(act, R.id.tvAddress));
        assertEquals("鲜果小铺", text(act, R.id.tvShopName));
        RecyclerView lines = act.findViewById(R.id.rvRecycler);
        assertEquals(1, lines.getChildCount());
        assertEquals("x2", shown(lines.getChildAt(0), R.id.tvCount));
        String rows = rows(act);
        // 158.00 for the goods plus 12.00 freight make the 170.00 paid.
        assertTrue(rows, rows.startsWith("商品金额=¥158.00\n运费金额=¥12.00\n付款金额=¥170.00\n支付方式=支付宝支付\n"));
        assertTrue(rows, rows.contains("订单编号=" + code + "  [复制]\n订单备注=放门口\n"));
        assertTrue(shows(act, R.id.tvWuliu) && shows(act, R.id.tvSubmitTui) && shows(act, R.id.tvSubmit));
        assertEquals("申请退货", text(act, R.id.tvSubmitTui));

        click(act, R.id.tvWuliu);
        next(WuliuListAct.class);
        click(act, R.id.tvSubmit);
        // Confirming receipt reloads the order: the store has order_state 5, the screen shows 已完成,
        // the confirm button hides and logistics stays.
        confirm();
        waitFor("the reload", () -> "已完成".equals(text(act, R.id.tvState)));
        assertEquals("5", read(() -> store.order(code).getString("order_state")));
        assertTrue(!shows(act, R.id.tvSubmit) && shows(act, R.id.tvWuliu));
    }

    @Test
    public void anUnpaidOrderCountsDownAndIsPaidFromItsDetail() {
        loginAs("user", "1");
        OrderDetailAct act = detail(1);
        assertEquals("待付款", text(act, R.id.tvState));
        // The countdown must read 00:2x:xx, so minutes in the twenties are left to pay.
        assertTrue(text(act, R.id.tvTimeLimit), text(act, R.id.tvTimeLimit).matches("00:2\\d:\\d\\d"));
        String rows = rows(act);
        // 59.00 for the goods plus 5.00 freight make the 64.00 to pay.
        assertTrue(rows, rows.startsWith("商品金额=¥59.00\n运费金额=¥5.00\n付款金额=¥64.00\n创建时间="));
        assertTrue(!shows(act, R.id.tvWuliu) && !shows(act, R.id.tvSubmitTui) && shows(act, R.id.tvSubmit));
        click(act, R.id.tvSubmit);
        // The pay screen is started asynchronously, so its intent is awaited before next() takes
        // it.
        waitFor("the pay screen", () -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = next(OrderPayAct.class).getIntent();
        assertEquals("202401010000001", pay.getStringExtra("order_code"));
        assertEquals("混合支付", pay.getStringExtra("from"));
    }

    @Test
    public void anOrderWithoutATypeShowsItsRowsAsARegularOrder() {
        synchronized (store) {
            // Without order_type, the detail must still show the regular price rows and raise no
            // toast.
            store.order("202401010000001").remove("order_type");
        }
        loginAs("user", "1");
        OrderDetailAct act = start(new Intent(app, OrderDetailAct.class).putExtra("id", "202401010000001"), OrderDetailAct.class);
        waitFor("the order", () -> act.bean != null);
        String rows = rows(act);
        assertTrue(rows, rows.startsWith("商品金额=¥59.00\n运费金额=¥5.00\n付款金额=¥64.00\n创建时间="));
        assertNull(toast());
    }

    @Test
    public void aVoucherWithARefundUnderWayKeepsItsCodeHidden() throws Exception {
        loginAs("user", "1");
        String token = DataManager.getInstance(app).readTempData("token_znz");
        // saveXnOrder makes a single-sku order for sku 107. After payment, refundOrder asks to
        // refund its one unit.
        String code = Orders.call(server, token, "skuOrder/saveXnOrder", "sku_id", "107", "num", "1");
        synchronized (store) {
            Payments.confirmPayment(store, code, "1");
        }
        Orders.call(server, token, "skuOrder/refundOrder", "order_code", code, "order_detail_list", "[{\"sku_id\":\"107\",\"t_num\":\"1\"}]");
        OrderDetailAct act = detail(2);
        // the screen's code task runs on AsyncTask's serial executor: a task queued after it ends after it
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        // get() blocks until the marker task has run, so the code task has ended, and idle() then
        // runs whatever it posted to the main thread.
        after.get();
        idle();
        assertEquals("退款中", text(act, R.id.tvState));
        // While the refund is under way, both the code area and the return button stay hidden.
        assertTrue(!shows(act, R.id.llCode) && !shows(act, R.id.tvSubmitTui));
    }
}
