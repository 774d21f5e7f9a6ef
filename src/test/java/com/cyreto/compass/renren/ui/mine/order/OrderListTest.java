/*
 * Drives the buyer's order list against the stub server. Each test logs in, places or edits orders
 * in the shared store, opens the tabbed list and checks rows, dialogs, toasts and the stored
 * result. buy posts a real order call with the login's token and maps the returned parent code to
 * its first stored order's code. tabs opens the screen and blocks until every tab holds its
 * expected count, so rows are read only after the lists have loaded. Direct store edits are made
 * under the store's lock, and the seed data holds UNPAID plus one more order.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyreto.compass.renren.Payments;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.cart.BuyerTestCase;
import com.cyreto.compass.renren.ui.common.OrderPayAct;
import com.cyreto.compass.server.Store;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.cyreto.compass.renren.ui.mine.order.Orders.count;
import static com.cyreto.compass.renren.ui.mine.order.Orders.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderListTest extends BuyerTestCase {
    /**
     * Code of the seed's unpaid order; the tests expect it in the unpaid tab and as the code
     * handed to the pay screen.
     */
    private static final String UNPAID = "202401010000001";

    /** Buys lines of the seed shops' products as the logged-in buyer; returns the order code. */
    private String buy(String sku, int num) throws Exception {
        String parent = Orders.call(server, DataManager.getInstance(app).readTempData("token_znz"), "skuOrder/saveOrder", "address_id", "1",
                "goods_order_detail_list", "[{\"sku_id\":\"" + sku + "\",\"num\":\"" + num + "\"}]");
        // The save call returns a parent code, and the first order the store keeps under it is the
        // one whose code the tests track.
        return read(() -> store.ordersOf(parent).get(0).getString("order_code"));
    }

    /** Opens my orders and waits for each tab (all, unpaid, paid, shipped, done) to hold the given number of orders. */
    private ViewPager tabs(int... counts) {
        ViewPager pager = start(OrderTabAct.class).findViewById(R.id.commonViewPager);
        // Every tab is checked on each poll, and the poll fails while a page is not made yet,
        // since count returns -1 then. For example, tabs(4, 1, 1, 1, 0) passes only once the all
        // tab holds 4 and the done tab holds 0.
        waitFor("tabs holding " + java.util.Arrays.toString(counts), () -> {
            for (int i = 0; i < counts.length; i++) {
                if (count(pager, i) != counts[i]) {
                    return false;
                }
            }
            return true;
        });
        return pager;
    }

    @Test
    public void tabsFollowTheStoredStatesAndAnUnpaidOrderIsPaidAgain() throws Exception {
        loginAs("user", "1");
        String paid = buy("101", 2);
        String shipped = buy("103", 1);
        // Payment and shipping go straight into the store, so the list sees them on its first load
        // without any pay screen.
        synchronized (store) {
            Payments.confirmPayment(store, paid, "1");
            Payments.confirmPayment(store, shipped, "2");
            Payments.ship(store, shipped, "顺丰速运", "SF1001");
        }
        // Four orders in all: the two seed orders plus the two just bought. The unpaid tab holds
        // the seed order, the paid and shipped tabs hold one each, and none is done.
        ViewPager pager = tabs(4, 1, 1, 1, 0);
        View row = Orders.row(pager, 2);
        assertEquals("待发货", shown(row, R.id.tvState));
        assertEquals("128.00", shown(row, R.id.tvPriceTotal));
        // The piece count is looked up inside llTotal, the row's totals block.
        assertEquals("共2件", shown(row.findViewById(R.id.llTotal), R.id.tvCount));
        assertEquals("待收货", shown(Orders.row(pager, 3), R.id.tvState));

        row = Orders.row(pager, 1);
        assertEquals("64.00", shown(row, R.id.tvPriceTotal));
        // The countdown must read between 00:20:00 and 00:29:59; the row's text serves as the
        // failure message.
        assertTrue(shown(row, R.id.tvTimeLimit), shown(row, R.id.tvTimeLimit).matches("00:2\\d:\\d\\d"));
        click(row.findViewById(R.id.tvPay));
        // The pay screen starts only after an asynchronous step, so the test waits until an
        // activity is queued before taking it.
        waitFor("the pay screen", () -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = next(OrderPayAct.class).getIntent();
        assertEquals(UNPAID, pay.getStringExtra("order_code"));
        assertEquals("混合支付", pay.getStringExtra("from"));
    }

    @Test
    public void anOrderPastItsDeadlineIsCancelledThenDeleted() {
        loginAs("user", "1");
        // Five seconds ahead, so the unpaid tab still lists the order when it loads, and the
        // deadline passes soon after.
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (store) {
            store.order(UNPAID).put("last_pay_time", Store.fmt(deadline));
        }
        ViewPager pager = tabs(2, 1, 0, 0, 0);
        // Waits one second past the deadline so the tap meets a countdown that has already ended.
        waitFor("the deadline", () -> System.currentTimeMillis() > deadline + 1000);
        click(Orders.row(pager, 1).findViewById(R.id.tvPay));
        assertEquals("订单倒计时已结束，该订单将被取消", dialogMessage());
        confirm();
        waitFor("the refresh", () -> count(pager, 1) == 0);
        // The server stores "0" for the cancelled order.
        assertEquals("0", read(() -> store.order(UNPAID).getString("order_state")));
        // the 全部 tab reloads with a reply of its own, which rebinds its rows: wait for it before tapping one
        waitFor("both orders cancelled in the 全部 tab", () -> "0,0".equals(Orders.states(pager, 0)));
        View row = Orders.row(pager, 0);
        assertEquals("已取消", shown(row, R.id.tvState));
        assertEquals(View.GONE, row.findViewById(R.id.tvPay).getVisibility());
        click(row.findViewById(R.id.tvDelete));
        confirm();
        // One row is left: the seed's other order is marked _deleted in the store, while UNPAID
        // stays listed.
        waitFor("the delete", () -> count(pager, 0) == 1);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertEquals("1", read(() -> store.order("202401010000002").getString("_deleted")));
    }

    @Test
    public void aShippedOrderShowsItsLogisticsAndIsConfirmedReceived() throws Exception {
        loginAs("user", "1");
        String code = buy("103", 1);
        synchronized (store) {
            Payments.confirmPayment(store, code, "2");
            Payments.ship(store, code, "顺丰速运", "SF1001");
        }
        // Three in all: the two seed orders and the new one, which sits in the shipped tab.
        ViewPager pager = tabs(3, 1, 0, 1, 0);
        View row = Orders.row(pager, 3);
        click(row.findViewById(R.id.tvWuliu));
        WuliuListAct wuliu = next(WuliuListAct.class);
        RecyclerView list = wuliu.findViewById(R.id.rvRecycler);
        waitFor("the logistics", () -> list.getChildCount() == 1);
        assertEquals("顺丰速运", shown(list.getChildAt(0), R.id.tvName));
        // The tracking number is shown followed by two spaces and a copy label.
        assertEquals("SF1001  [复制]", shown(list.getChildAt(0), R.id.tvNo));
        assertEquals("共1件商品", shown(list.getChildAt(0), R.id.tvCount));

        click(row.findViewById(R.id.tvConfirm));
        confirm();
        // Confirming moves the order into the done tab; the toast and the stored state "5" follow.
        waitFor("the refresh", () -> count(pager, 4) == 1);
        assertTrue(ShadowToast.showedToast("确认成功"));
        assertEquals("5", read(() -> store.order(code).getString("order_state")));
        waitFor("no order left in the 待收货 tab", () -> count(pager, 3) == 0);
    }

    @Test
    public void theServerRefusesToConfirmAnOrderNoLongerShipped() throws Exception {
        loginAs("user", "1");
        String code = buy("103", 1);
        synchronized (store) {
            Payments.confirmPayment(store, code, "2");
            Payments.ship(store, code, "顺丰速运", "SF1001");
        }
        ViewPager pager = tabs(3, 1, 0, 1, 0);
        synchronized (store) {
            // Changes the stored state behind the already loaded list, so the row still offers
            // confirm but the server's check sees "3".
            store.order(code).put("order_state", "3");
        }
        click(Orders.row(pager, 3).findViewById(R.id.tvConfirm));
        confirm();
        waitFor("the answer", () -> "该订单不能确认收货".equals(toast()));
        // The refused call leaves the stored state as the test set it.
        assertEquals("3", read(() -> store.order(code).getString("order_state")));
    }
}
