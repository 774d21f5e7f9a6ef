/*
 * Exercises the cart as logged-in buyer user 1 against the seeded store. The tests cover adding
 * from a product's spec popup, count limits in the cart, selection totals, deleting, and checking
 * out to the payment screen. Each test drives real screens by clicks, then compares what they show
 * with the store's rows. Rows are read under the store's lock, since the server writes them on its
 * own threads. cart() keeps the store's row order, so index 0 is the cup and index 1 the
 * strawberries.
 */
package com.cyreto.compass.renren.ui.cart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.common.OrderConfirmCartAct;
import com.cyreto.compass.renren.ui.common.OrderPayAct;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CartTest extends BuyerTestCase {

    /** The buyer's cart lines, read under the store's lock. */
    private List<JSONObject> cart() {
        return read(() -> store.rows("carts", "user_id", "1"));
    }

    @Test
    public void addToCartTakesTheChosenSpecAndTheQuantityShown() {
        loginAs("user", "1");
        ProductDetailAct detail = start(new Intent(app, ProductDetailAct.class).putExtra("from", "直销").putExtra("id", "101"),
                ProductDetailAct.class);
        // Waits for the loaded product, whose default specs are red and 500ml.
        waitFor("the product", () -> text(detail, R.id.tvType).equals("已选：红色   500ml   "));
        click(detail, R.id.tvAddCart);
        View pop = popup().getContentView();
        int gray = app.getResources().getColor(R.color.znz_text_gray);
        // The spec options fill in asynchronously. Waiting until "1L" exists and is no longer
        // drawn in znz_text_gray keeps the later click from landing before the options are
        // recolored.
        waitFor("the specs", () -> find(pop, "1L") != null && ((TextView) find(pop, "1L")).getCurrentTextColor() != gray);
        // Three taps on plus, starting from a count of 1, give 4.
        for (int i = 0; i < 3; i++) {
            click(pop.findViewById(R.id.ivAdd));
        }
        assertEquals("4", text(pop, R.id.etCount));
        // Switching to the 1L sku resets the count to 1, as the asserts show, and the price
        // becomes 79.00.
        click(find(pop, "1L"));
        waitFor("the 1L sku", () -> text(pop, R.id.tvPrice).equals("79.00"));
        assertEquals("已选：红色   1L   ", text(detail, R.id.tvType));
        assertEquals("1", text(pop, R.id.etCount));
        // Starting from 1, plus, plus and minus leave 2, which is the num the stored line must
        // carry.
        click(pop.findViewById(R.id.ivAdd));
        click(pop.findViewById(R.id.ivAdd));
        click(pop.findViewById(R.id.ivJian));
        click(pop.findViewById(R.id.tvSubmit));
        waitFor("the add", () -> "加入成功".equals(toast()));
        // The third cart line is the new one for sku 103. It is cloned inside the lock so the
        // checks read a fixed copy.
        JSONObject line = read(() -> (JSONObject) cart().get(2).clone());
        assertEquals("103", line.getString("sku_id"));
        assertEquals("2", line.getString("num"));
    }

    @Test
    public void aTypedCountOutsideOneToStockIsRefusedAndKeepsThePopupOpen() {
        loginAs("user", "1");
        // With stock 2, a typed 3 must be refused for exceeding stock, and a 0 for being below 1.
        store.sku("101").put("stock", "2");
        TabHomeActivity home = start(TabHomeActivity.class);
        click(home, R.id.tvTab3);
        View list = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        waitFor("the cart", () -> find(list, "不锈钢保温杯") != null);
        clickIn(list, "不锈钢保温杯", R.id.tvCount);
        View pop = popup().getContentView();
        ((TextView) pop.findViewById(R.id.etCount)).setText("3");
        click(pop.findViewById(R.id.tvSubmit));
        assertEquals("购买数量不能大于库存", toast());
        ((TextView) pop.findViewById(R.id.etCount)).setText("0");
        click(pop.findViewById(R.id.tvSubmit));
        assertEquals("购买数量不能小于1", toast());
        // A refused count keeps the popup open and leaves both the row's shown count and the
        // stored num at 1.
        assertTrue(popup().isShowing());
        assertEquals("1", text(row(list, "不锈钢保温杯"), R.id.tvCount));
        assertEquals("1", read(() -> cart().get(0).getString("num")));
    }

    @Test
    public void cartTabSelectsChangesCountsDeletesAndChecksOut() {
        loginAs("user", "1");
        store.user("1").put("_lb", "1");
        store.sku("101").put("stock", "2");
        TabHomeActivity home = start(TabHomeActivity.class);
        click(home, R.id.tvTab3);
        View list = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        waitFor("the cart", () -> find(list, "丹东草莓 2斤") != null);
        // The seeded cart holds one cup and two strawberry boxes, three items in all.
        assertEquals("共3件商品", text(home, R.id.tvCountTotal));

        clickIn(list, "不锈钢保温杯", R.id.llSelect);
        assertEquals("64.00", text(home, R.id.tvPriceTotal));
        clickIn(list, "不锈钢保温杯", R.id.ivAdd);
        // Stock 2 lets the cup reach 2, giving 2 × 64.00 = 128.00. The next plus is refused, and
        // the store keeps 2.
        waitFor("plus", () -> "128.00".equals(text(home, R.id.tvPriceTotal)));
        clickIn(list, "不锈钢保温杯", R.id.ivAdd);
        assertEquals("购买数量不能大于库存", toast());
        assertEquals("2", read(() -> cart().get(0).getString("num")));
        click(home, R.id.llAll);
        // Selecting all adds the two strawberry boxes: 128.00 + 2 × 27.90 = 183.80 for 4 items.
        // One minus on the strawberries then leaves 183.80 − 27.90 = 155.90.
        assertEquals("183.80", text(home, R.id.tvPriceTotal));
        assertEquals("结算(4)", text(home, R.id.tvSubmit));
        clickIn(list, "丹东草莓 2斤", R.id.ivJian);
        waitFor("minus", () -> "1".equals(read(() -> cart().get(1).getString("num"))));
        waitFor("the total 155.90 after the minus reply", () -> "155.90".equals(text(home, R.id.tvPriceTotal)));

        // In manager mode, submit deletes the selected rows behind a confirm dialog.
        click(home, R.id.tvManager);
        clickIn(list, "丹东草莓 2斤", R.id.llSelect);
        click(home, R.id.tvSubmit);
        confirm();
        waitFor("the delete", () -> cart().size() == 1 && find(list, "丹东草莓 2斤") == null);

        // Checking out the two remaining cups reserves them, taking stock from 2 to 0, and empties
        // the cart.
        click(home, R.id.llAll);
        click(home, R.id.tvSubmit);
        OrderConfirmCartAct confirm = next(OrderConfirmCartAct.class);
        waitFor("the default address", () -> text(confirm, R.id.tvName).equals("张三"));
        assertEquals("128.00", text(confirm, R.id.tvPriceTotal));
        click(confirm, R.id.tvSubmit);
        waitFor("the order", confirm::isFinishing);
        OrderPayAct pay = next(OrderPayAct.class);
        JSONObject order = read(() -> (JSONObject) store.ordersOf(pay.getIntent().getStringExtra("order_code")).get(0).clone());
        assertEquals("128.00", order.getString("pay_price"));
        assertEquals("0", read(() -> store.sku("101").getString("stock")));
        assertEquals(0, cart().size());
    }
}
