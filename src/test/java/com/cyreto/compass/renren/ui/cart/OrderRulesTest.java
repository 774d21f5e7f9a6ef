/*
 * Checks the rules around cart checkout: nothing selected, price and freight taken from the store,
 * a cleared remark, and stock limits. cartTab sets the fields home and list, so a test must call
 * it before checkoutCup or any use of the list. Store changes made while screens run are wrapped
 * in the store's lock, since the server works on the store from its own threads.
 */
package com.cyreto.compass.renren.ui.cart;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.common.OrderConfirmCartAct;
import com.cyreto.compass.renren.ui.common.OrderPayAct;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderRulesTest extends BuyerTestCase {
    private TabHomeActivity home;
    private View list;

    private void cartTab() {
        // Both steps write to the server's store, hence the lock.
        synchronized (store) {
            loginAs("user", "1");
            store.user("1").put("_lb", "1");
        }
        home = start(TabHomeActivity.class);
        click(home, R.id.tvTab3);
        list = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        waitFor("the cart", () -> find(list, "不锈钢保温杯") != null);
    }

    /** Selects the cup and checks out to the confirm screen. */
    private OrderConfirmCartAct checkoutCup() {
        clickIn(list, "不锈钢保温杯", R.id.llSelect);
        click(home, R.id.tvSubmit);
        OrderConfirmCartAct confirm = next(OrderConfirmCartAct.class);
        waitFor("the default address", () -> text(confirm, R.id.tvName).equals("张三"));
        click(confirm, R.id.tvSubmit);
        return confirm;
    }

    @Test
    public void checkoutOrDeleteWithNothingSelectedIsRefused() {
        cartTab();
        click(home, R.id.tvSubmit);
        assertEquals("请先选择商品", toast());
        click(home, R.id.tvManager);
        // Clears the first toast, so the assertion below must see a new one raised in manager
        // mode.
        ShadowToast.reset();
        click(home, R.id.tvSubmit);
        assertEquals("请先选择商品", toast());
        // Neither refused tap started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theOrderTotalComesFromStoredPricesPlusFreightAndReservesStock() {
        cartTab();
        synchronized (store) {
            // The order's pay_price must come from this stored vip_price: 69.00 plus 5.00 freight
            // gives 74.00. Stock falls by the one cup ordered, to 49.
            store.sku("101").put("vip_price", "69.00");
        }
        OrderConfirmCartAct confirm = checkoutCup();
        waitFor("the order", confirm::isFinishing);
        String code = next(OrderPayAct.class).getIntent().getStringExtra("order_code");
        JSONObject order = read(() -> (JSONObject) store.ordersOf(code).get(0).clone());
        assertEquals("74.00", order.getString("pay_price"));
        assertEquals("5.00", order.getString("freight_price"));
        assertEquals("49", read(() -> store.sku("101").getString("stock")));
    }

    @Test
    public void aShopRemarkClearedBeforeSubmitIsNotSent() {
        cartTab();
        clickIn(list, "不锈钢保温杯", R.id.llSelect);
        click(home, R.id.tvSubmit);
        OrderConfirmCartAct confirm = next(OrderConfirmCartAct.class);
        waitFor("the default address", () -> text(confirm, R.id.tvName).equals("张三"));
        // Typing text and then clearing the field checks that the empty final text is what gets
        // sent, not the earlier text.
        type(confirm, R.id.etRemark, "周末送");
        type(confirm, R.id.etRemark, "");
        click(confirm, R.id.tvSubmit);
        waitFor("the order", confirm::isFinishing);
        String code = next(OrderPayAct.class).getIntent().getStringExtra("order_code");
        assertEquals("", read(() -> store.ordersOf(code).get(0).getString("remark")));
    }

    @Test
    public void addingAgainAddsUpTheCountAndAnOrderBeyondStockIsRefused() {
        loginAs("user", "1");
        ProductDetailAct detail = start(new Intent(app, ProductDetailAct.class).putExtra("from", "直销").putExtra("id", "101"),
                ProductDetailAct.class);
        waitFor("the product", () -> !text(detail, R.id.tvType).isEmpty());
        click(detail, R.id.tvAddCart);
        // A second add with the default count of 1 merges into the existing cup line, taking its
        // num from 1 to 2.
        click(popup().getContentView().findViewById(R.id.tvSubmit));
        waitFor("the add", () -> "加入成功".equals(toast()));
        assertEquals("2", read(() -> store.row("carts", "shopping_car_id", "1").getString("num")));

        cartTab();
        synchronized (store) {
            // Stock 1 is below the line's 2, so the server must refuse the order. The order count
            // stays 2, stock stays 1, and both cart lines remain.
            store.sku("101").put("stock", "1");
        }
        OrderConfirmCartAct confirm = checkoutCup();
        waitFor("the refusal", () -> "库存不足".equals(toast()));
        assertFalse(confirm.isFinishing());
        assertEquals(2, (int) read(() -> store.t("orders").size()));
        assertEquals("1", read(() -> store.sku("101").getString("stock")));
        assertEquals(2, (int) read(() -> store.rows("carts", "user_id", "1").size()));
    }
}
