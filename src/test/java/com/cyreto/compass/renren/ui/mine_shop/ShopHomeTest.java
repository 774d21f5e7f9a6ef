/*
 * Checks a logged-in shop's home screen: the banner header and its three-item list, the count of
 * shops, and the banner's link to a shop page. It then checks the shop's own tab and the rows it
 * opens to business details, customer service and settings.
 */
package com.cyreto.compass.renren.ui.mine_shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeShopActivity;
import com.cyreto.compass.renren.ui.common.KefuAct;
import com.cyreto.compass.renren.ui.home.ShopDetailAct;
import com.cyreto.compass.renren.ui.mine.BusinessDetailAct;
import com.cyreto.compass.renren.ui.mine.SettingAct;

import org.junit.Test;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ShopHomeTest extends ShopTestCase {

    @Test
    public void theShopHomeShowsTheShopBannersAndTheShopsOwnPage() {
        shopLogin();
        TabHomeShopActivity home = start(TabHomeShopActivity.class);
        View header = listRow(home, 0);
        BGABanner banner = header.findViewById(R.id.banner);
        // The header is list row 0; the banner and the list fill from separate replies, so both
        // are waited for together.
        waitFor("the shop banners", () -> banner.getItemCount() == 1 && listSize(home) == 3);
        // the shops' count comes with its own reply
        waitFor("the shops' count", () -> "2".equals(((TextView) header.findViewById(R.id.tvNum3)).getText().toString()));
        click(banner.getItemView(0));
        // The banner's only item opens shop 1's page.
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopDetailAct.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("id"));

        click(home, R.id.tvTab4);
        waitFor("the shop's name", () -> "鲜果小铺".equals(text(home, R.id.tvName)));
        View page = home.getWindow().getDecorView();
        // Rows are found by their label on the tab's window, which is reused for the later taps.
        tapRow(page, "商家个人中心");
        BusinessDetailAct detail = next(BusinessDetailAct.class);
        waitFor("the shop's details", () -> find(detail.getWindow().getDecorView(), "商家名称") != null);
        assertEquals("南京市玄武区中山路1号", rowValue(detail.getWindow().getDecorView(), "详细地址"));
        // The shop's own details are read-only, with submit hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tvSubmit).getVisibility());

        tapRow(page, "联系客服");
        KefuAct kefu = next(KefuAct.class);
        waitFor("the shops' service number", () -> "000-0000000001".equals(text(kefu, R.id.tvPhone)));

        tapRow(page, "设置");
        SettingAct setting = next(SettingAct.class);
        // Settings offer a shop no member logout row.
        assertNull(find(setting.getWindow().getDecorView(), "退出会员"));
    }
}
