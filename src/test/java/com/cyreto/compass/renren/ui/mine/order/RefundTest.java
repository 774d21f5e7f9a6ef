/*
 * Runs the buyer's partial refund flow against the stub server. refundScreen places a two-cup
 * order through the server's call and records payment in the store. It then walks from my orders
 * to the paid tab, the order detail and the refund button to reach the refund screen. ask ticks
 * the order line, sets its count through the popup, submits and confirms. The tests check the
 * stored line, the refund list, and the screen refusing counts outside one to the number bought.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.Payments;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.cart.BuyerTestCase;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.cyreto.compass.renren.ui.mine.order.Orders.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RefundTest extends BuyerTestCase {
    /**
     * Set by refundScreen, which each test calls before reading it.
     */
    private String code;

    /** A paid order of two cups, opened from my orders' paid tab, its detail, then 申请退款. */
    private OrderTuiAct refundScreen() throws Exception {
        loginAs("user", "1");
        String parent = Orders.call(server, DataManager.getInstance(app).readTempData("token_znz"), "skuOrder/saveOrder", "address_id", "1",
                "goods_order_detail_list", "[{\"sku_id\":\"101\",\"num\":\"2\"}]");
        code = read(() -> store.ordersOf(parent).get(0).getString("order_code"));
        synchronized (store) {
            Payments.confirmPayment(store, code, "2");
        }
        ViewPager pager = start(OrderTabAct.class).findViewById(R.id.commonViewPager);
        // Index 2 is the paid tab; the order appears there once the store records its payment.
        waitFor("the paid tab", () -> Orders.count(pager, 2) == 1);
        click(Orders.row(pager, 2));
        OrderDetailAct detail = next(OrderDetailAct.class);
        // the layout's hidden button already says 申请退款: wait for the order's reply to show it
        waitFor("the order", () -> detail.bean != null && detail.findViewById(R.id.tvSubmitTui).getVisibility() == View.VISIBLE
                && "申请退款".equals(text(detail, R.id.tvSubmitTui)));
        click(detail, R.id.tvSubmitTui);
        return next(OrderTuiAct.class);
    }

    /** Ticks the line, types count in the count popup and submits it, then asks for the refund. */
    private void ask(OrderTuiAct act, String count) {
        View line = ((RecyclerView) act.findViewById(R.id.rvRecycler)).getChildAt(0);
        click(line.findViewById(R.id.llSelect));
        // The row is fetched again after the tick rather than reusing the earlier view.
        line = ((RecyclerView) act.findViewById(R.id.rvRecycler)).getChildAt(0);
        click(line.findViewById(R.id.tvCount));
        ((EditText) popup().getContentView().findViewById(R.id.etCount)).setText(count);
        click(popup().getContentView().findViewById(R.id.tvSubmit));
        // The popup's count must show on the line before the refund is asked, so a refused count
        // stops the test here.
        assertEquals(count, shown(((RecyclerView) act.findViewById(R.id.rvRecycler)).getChildAt(0), R.id.tvCount));
        click(act, R.id.tvSubmitTui);
        // Accepts the confirmation dialog that the refund button opens.
        confirm();
    }

    @Test
    public void aRefundOfOneOfTwoIsAskedAndListedUnderRefunds() throws Exception {
        OrderTuiAct act = refundScreen();
        ask(act, "1");
        // The refund screen closes itself once the server accepts the request.
        waitFor("the refund", act::isFinishing);
        assertTrue(ShadowToast.showedToast("退款申请成功"));
        // The line is cloned inside read(...), so the assertions below work on a copy taken while
        // the store was read.
        JSONObject line = read(() -> (JSONObject) store.order(code).getJSONArray("sku_order_detail_list").getJSONObject(0).clone());
        assertEquals("2", line.getString("is_td"));
        assertEquals("59.00", line.getString("t_total_pay_price"));

        OrderListTuiAct refunds = start(OrderListTuiAct.class);
        RecyclerView list = refunds.findViewById(R.id.rvCommonRefresh);
        // The refund list shows this request as its only row, still under review, for one item.
        waitFor("the refund list", () -> list.getChildCount() == 1);
        assertEquals("退款审核中", shown(list.getChildAt(0), R.id.tvTuiState));
        assertEquals("退款数量：x1", shown(list.getChildAt(0), R.id.tvTuiCount));
    }

    @Test
    public void aCountOutsideOneToWhatWasBoughtIsRefusedAndKeepsThePopupOpen() throws Exception {
        OrderTuiAct act = refundScreen();
        View line = ((RecyclerView) act.findViewById(R.id.rvRecycler)).getChildAt(0);
        // The count starts at the two bought, so raising it is refused at once with a toast.
        click(line.findViewById(R.id.ivAdd));
        assertEquals("退款数量不能大于购买数量", toast());
        click(line.findViewById(R.id.tvCount));
        // Each pair is a typed count and the toast it must raise: 3 exceeds the two bought, and 0
        // is below one.
        String[][] refused = {{"3", "退款数量不能大于购买数量"}, {"0", "退款数量不能小于1"}};
        for (String[] count : refused) {
            ((EditText) popup().getContentView().findViewById(R.id.etCount)).setText(count[0]);
            click(popup().getContentView().findViewById(R.id.tvSubmit));
            assertEquals(count[1], toast());
            // A refused count leaves the popup open and the line's count at 2.
            assertTrue(popup().isShowing());
            assertEquals("2", shown(((RecyclerView) act.findViewById(R.id.rvRecycler)).getChildAt(0), R.id.tvCount));
        }
    }
}
