/*
 * Checks the product detail screen for a logged-in user and for a guest. It covers opening a
 * product from the store tab, the quantity limits in the buy popup, the login and silver card
 * gates, and sharing. Most tests open a product through open, which starts ProductDetailAct with
 * the id and from extras and returns only after the product has loaded and the screen has settled.
 * The test changes sku rows in the store under its lock before a screen opens, so the screen loads
 * the changed stock.
 */
package com.cyreto.compass.renren.ui.store;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.common.OrderConfirmAct;
import com.cyreto.compass.renren.ui.home.BrowseCase;
import com.cyreto.compass.renren.ui.login.LoginAct;
import com.cyreto.compass.renren.ui.mine.vip.VipYingAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailTest extends BrowseCase {

    @Test
    public void aStoreProductOpensWithItsPicturesPriceSpecAndDetail() {
        loginAs("user", "1");
        TabHomeActivity home = start(TabHomeActivity.class);
        click(home, R.id.tvTab1);
        RecyclerView list = storeList(home);
        // More than one row must exist before row 1 is tapped.
        waitFor("the store's products", () -> list.getAdapter().getItemCount() > 1);
        click(row(list, 1));
        ProductDetailAct detail = next(ProductDetailAct.class);
        waitFor("the product", () -> text(detail, R.id.tvTitle).equals("不锈钢保温杯"));
        assertEquals("59.00", text(detail, R.id.tvPrice));
        // The banner counter shows the first of 2 pictures.
        assertEquals("1/2", text(detail, R.id.tvBannerCount));
        assertEquals("已选：红色   500ml   ", text(detail, R.id.tvType));
        WebView html = detail.findViewById(R.id.wvHtml);
        // The detail HTML is checked through the shadow WebView's last loadDataWithBaseURL data.
        assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.contains("304不锈钢内胆"));

    }

    @Test
    public void quantityStaysWithinStockAndBuyingPricesTheOrder() {
        loginAs("user", "1");
        synchronized (store) {
            // Stock is set to 2 before the screen opens, so the popup caps the quantity at 2.
            store.sku("101").put("stock", "2");
        }
        ProductDetailAct detail = open("101", "直销");
        click(detail, R.id.tvBuy);
        View pop = popup().getContentView();
        // The count starts at 1, so minus shows the lower-bound toast. Then the first plus makes
        // it 2, and the second goes past stock, shows the toast and leaves "2".
        click(pop.findViewById(R.id.ivJian));
        assertEquals("购买数量不能小于1", toast());
        click(pop.findViewById(R.id.ivAdd));
        click(pop.findViewById(R.id.ivAdd));
        assertEquals("购买数量不能大于库存", toast());
        assertEquals("2", text(pop, R.id.etCount));
        click(pop.findViewById(R.id.tvSubmit));
        // Submitting starts OrderConfirmAct with a "dataList" list of ProductBean. Its first bean
        // carries the total for the 2 pieces.
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderConfirmAct.class.getName(), order.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ProductBean bean = ((List<ProductBean>) order.getSerializableExtra("dataList")).get(0);
        assertEquals("128.00", bean.getBuyTotalPrice());

        synchronized (store) {
            store.sku("101").put("stock", "0");
        }
        // A fresh screen is opened after stock is set to 0, and submitting must show the
        // out-of-stock toast.
        ProductDetailAct empty = open("101", "直销");
        click(empty, R.id.tvBuy);
        click(popup().getContentView().findViewById(R.id.tvSubmit));
        assertEquals("当前商品已经没有库存了", toast());
    }

    @Test
    public void guestsAreAskedToLogInAndSilverCardGoodsToUpgrade() {
        // No login has happened yet, so adding to the cart meets the login dialog.
        ProductDetailAct detail = open("101", "直销");
        click(detail, R.id.tvAddCart);
        answer("您还没有登录，请先登录", true);
        assertEquals(LoginAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        synchronized (store) {
            loginAs("user", "1");
        }
        ProductDetailAct tea = open("105", "直销");
        // Product 105 is priced for silver card members.
        assertEquals("银卡会员价", text(tea, R.id.tvPriceName));
        click(tea, R.id.tvBuy);
        answer("只有银卡会员可以购买，您还不是银卡会员，点击去升级", true);
        assertEquals(VipYingAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The same tea screen is reused after VIP_TYPE is saved as "2", so the screen must read
        // the member type when tvBuy is tapped, not when it opened.
        DataManager.getInstance(app).saveTempData("VIP_TYPE", "2");
        click(tea, R.id.tvBuy);
        assertEquals("99.00", text(popup().getContentView(), R.id.tvPrice));
    }

    @Test
    public void shareCopiesTheProductLinkAndSharesThroughTheStandIn() {
        loginAs("user", "1");
        // The saved CODE must end up as the code parameter of the copied link.
        DataManager.getInstance(app).saveTempData("CODE", "RR1001");
        // Opened with from "团购", the screen shows the group price and the remaining stock.
        ProductDetailAct detail = open("106", "团购");
        assertEquals("19.90", text(detail, R.id.tvPriceTG));
        assertEquals("仅剩30件", text(detail, R.id.tvKucun));
        click(detail, R.id.llShare);
        // tvShare7 copies the link to the clipboard, while tvShare2 goes through sharing and
        // toasts its result.
        click(popup().getContentView().findViewById(R.id.tvShare7));
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().endsWith("?type=2&sku_id=106&code=RR1001"));
        click(detail, R.id.llShare);
        click(popup().getContentView().findViewById(R.id.tvShare2));
        assertEquals("分享成功", toast());
    }

    /**
     * Opens a product once all its loads have come: the spec replies that follow the product's own update the shared
     * spec popup (price, product) even after another product's popup has replaced it.
     */
    private ProductDetailAct open(String id, String from) {
        Intent intent = new Intent(app, ProductDetailAct.class).putExtra("id", id).putExtra("from", from);
        ProductDetailAct detail = start(intent, ProductDetailAct.class);
        waitFor("the product", () -> !text(detail, R.id.tvTitle).isEmpty());
        settle("the product " + id);
        return detail;
    }

    /**
     * Takes any View, so it reads popup content as well as activities.
     */
    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Finds the StoreFrag among home's fragments and returns its list. It throws an AssertionError
     * when the tab has not been added.
     */
    private RecyclerView storeList(TabHomeActivity home) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFrag) {
                return f.getView().findViewById(R.id.rvCommonRefresh);
            }
        }
        throw new AssertionError("no store tab");
    }
}
