/*
 * Runs buy-now from a product's detail screen through the spec popup to the confirm screen, then
 * reads the order the store recorded. It covers a product with freight and a changed address, a
 * remark cleared before submit, a cross-border product that needs an ID card, and a virtual
 * product with no address. buyNow() logs in user 1 and returns the confirm screen. order() waits
 * for that screen to finish and reads the first order stored under the pay screen's code.
 */
package com.cyreto.compass.renren.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.cart.BuyerTestCase;
import com.cyreto.compass.renren.ui.mine.address.AddressListAct;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderConfirmTest extends BuyerTestCase {

    /** Buys now from the product detail (spec popup, quantity) and lands on the confirm screen. */
    private OrderConfirmAct buyNow(String skuId, int plus) {
        loginAs("user", "1");
        store.user("1").put("_lb", "1");
        ProductDetailAct detail = start(new Intent(app, ProductDetailAct.class).putExtra("from", "直销").putExtra("id", skuId),
                ProductDetailAct.class);
        // A non-empty title means the product reply has arrived, so the buy button acts on a
        // loaded product.
        waitFor("the product", () -> !text(detail, R.id.tvTitle).isEmpty());
        click(detail, R.id.tvBuy);
        if (plus >= 0) {
            View pop = popup().getContentView();
            for (int i = 0; i < plus; i++) {
                click(pop.findViewById(R.id.ivAdd));
            }
            click(pop.findViewById(R.id.tvSubmit));
        }
        return next(OrderConfirmAct.class);
    }

    private JSONObject order(OrderConfirmAct confirm) {
        waitFor("the order", confirm::isFinishing);
        String code = next(OrderPayAct.class).getIntent().getStringExtra("order_code");
        // Takes the first order stored under the pay code and clones it inside read().
        return read(() -> (JSONObject) store.ordersOf(code).get(0).clone());
    }

    @Test
    public void buyNowTakesTheDefaultOrAChosenAddressRemarksAndFreight() {
        // Adds address 2 as a non-default copy of address 1. The confirm screen must first show
        // the default (address 1's name), and the pick must then replace it.
        JSONObject other = (JSONObject) store.row("addresses", "address_id", "1").clone();
        other.put("address_id", "2");
        other.put("name", "李四");
        other.put("def", "0");
        store.t("addresses").add(other);
        OrderConfirmAct confirm = buyNow("103", 1);
        waitFor("the default address", () -> text(confirm, R.id.tvName).equals("张三"));
        assertEquals("共2件", confirm.tvCount.getText().toString());
        // For two items the screen total is 170.00. The stored order later has the same 170.00 as
        // pay_price, with 12.00 kept as freight_price.
        assertEquals("170.00", confirm.tvPriceTotal.getText().toString());

        click(confirm, R.id.llAddress);
        AddressListAct list = next(AddressListAct.class);
        waitFor("the addresses", () -> find(list.getWindow().getDecorView(), "李四") != null);
        click(row(list.getWindow().getDecorView(), "李四"));
        // Tapping a row closes the address list at once and writes the chosen name into the
        // confirm screen, with no wait needed.
        assertTrue(list.isFinishing());
        assertEquals("李四", text(confirm, R.id.tvName));
        type(confirm, R.id.etRemark, "周末送");
        click(confirm, R.id.tvSubmit);

        JSONObject order = order(confirm);
        assertEquals("170.00", order.getString("pay_price"));
        assertEquals("12.00", order.getString("freight_price"));
        assertEquals("李四", order.getString("add_name"));
        assertEquals("周末送", order.getString("remark"));
        // After this two-item order, the store's stock for product 103 reads 18.
        assertEquals("18", read(() -> store.sku("103").getString("stock")));
    }

    @Test
    public void aRemarkClearedBeforeSubmitIsNotSent() {
        OrderConfirmAct confirm = buyNow("103", 0);
        waitFor("the default address", () -> text(confirm, R.id.tvName).equals("张三"));
        type(confirm, R.id.etRemark, "周末送");
        // Typing an empty remark after a real one must leave the order's remark empty, not the
        // earlier text.
        type(confirm, R.id.etRemark, "");
        click(confirm, R.id.tvSubmit);
        assertEquals("", order(confirm).getString("remark"));
    }

    @Test
    public void crossBorderAsksAnIdCardToAddEditAndOrderWith() {
        OrderConfirmAct confirm = buyNow("201", 0);
        waitFor("the default address", () -> text(confirm, R.id.tvName).equals("张三"));
        // A cross-border product shows the add-card entry, and submitting without a card only
        // toasts.
        assertTrue(confirm.findViewById(R.id.tvAdd).isShown());
        click(confirm, R.id.tvSubmit);
        assertEquals("请先添加身份证信息", toast());

        click(confirm, R.id.llAdd);
        // The number is entered with a lowercase x, and the screen shows it uppercased. The second
        // fill edits the same card: the popup comes back prefilled, and the idcards table still
        // holds one row.
        fillIdCard(popup().getContentView(), "王五", "32010219900101001x");
        waitFor("the card", () -> text(confirm, R.id.tvIdCard).equals("王五  32010219900101001X"));
        click(confirm, R.id.llAdd);
        assertEquals("王五", text(popup().getContentView(), R.id.etName));
        fillIdCard(popup().getContentView(), "王五", "320102199001010028");
        waitFor("the edit", () -> text(confirm, R.id.tvIdCard).equals("王五  320102199001010028"));
        assertEquals(1, (int) read(() -> store.t("idcards").size()));
        click(confirm, R.id.tvSubmit);

        JSONObject order = order(confirm);
        // The order is marked cross-border (is_ht 2) and carries the edited number, with a 248.00
        // total.
        assertEquals("2", order.getString("is_ht"));
        assertEquals("320102199001010028", order.getString("idcard_no"));
        assertEquals("248.00", order.getString("pay_price"));
    }

    @Test
    public void aVirtualProductOrdersWithoutAnAddress() {
        // Clears all addresses. The virtual product 107 goes straight to the confirm screen (plus
        // -1) and hides the address block, yet it still orders as type 3 with an empty add_name.
        store.t("addresses").clear();
        OrderConfirmAct confirm = buyNow("107", -1);
        assertFalse(confirm.findViewById(R.id.llAddress).isShown());
        click(confirm, R.id.tvSubmit);
        JSONObject order = order(confirm);
        assertEquals("3", order.getString("order_type"));
        assertEquals("68.00", order.getString("pay_price"));
        assertEquals("", order.getString("add_name"));
    }

    /**
     * Sets the fields' text directly and then submits the card popup.
     */
    private void fillIdCard(View pop, String name, String no) {
        ((TextView) pop.findViewById(R.id.etName)).setText(name);
        ((TextView) pop.findViewById(R.id.etIdCardNo)).setText(no);
        click(pop.findViewById(R.id.tvSubmit));
    }
}
