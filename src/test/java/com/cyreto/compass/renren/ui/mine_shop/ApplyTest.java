/*
 * Tests a shop's application for direct promotion. openApply logs in as shop 2, which has not
 * applied yet, and reaches the apply screen from the shop's own tab. Each test fills the form and
 * submits. shop2 returns a copy of the stored shop taken under the store's lock, so the assertions
 * read the state after the server has handled the submit. A bank card and an Alipay account store
 * different fields in the shop's _account object.
 */
package com.cyreto.compass.renren.ui.mine_shop;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeShopActivity;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ApplyTest extends ShopTestCase {

    /** Shop 2 has not applied yet (shop 1's promotion is already open). */
    private ApplyAct openApply() {
        loginAs("business", "2");
        DataManager.getInstance(app).saveTempData("BUSINESS_ID", "2");
        TabHomeShopActivity home = start(TabHomeShopActivity.class);
        click(home, R.id.tvTab4);
        tapRow(home.getWindow().getDecorView(), "直销申请");
        return next(ApplyAct.class);
    }

    private JSONObject shop2() {
        synchronized (store) {
            return (JSONObject) store.business("2").clone();
        }
    }

    @Test
    public void applyingWithABankCardSendsTheAccountForReview() {
        ApplyAct apply = openApply();
        type(apply, R.id.etCompanyName, "阳光超市有限公司");
        type(apply, R.id.etName, "阳光超市有限公司");
        type(apply, R.id.etAccount, "6222020000000001");
        type(apply, R.id.etBankName, "工商银行南京分行");
        click(apply, R.id.tvSubmit);
        waitFor("the application", apply::isFinishing);
        assertEquals("申请成功,请耐心等待审核", toast());
        JSONObject acc = shop2().getJSONObject("_account");
        // A successful application moves zxtg_state from "1" to "2", and zh_type "1" marks a bank
        // account.
        assertEquals("2", shop2().getString("zxtg_state"));
        assertEquals("1", acc.getString("zh_type"));
        assertEquals("6222020000000001", acc.getString("bank_no"));
        assertEquals("工商银行南京分行", acc.getString("kh_bank"));
    }

    @Test
    public void aBlankAccountIsRefusedOnTheScreenAndAlipayTakesItsOwnFieldsAndTheLicence() throws Exception {
        ApplyAct apply = openApply();
        type(apply, R.id.etCompanyName, "阳光超市有限公司");
        type(apply, R.id.etName, "阳光超市有限公司");
        type(apply, R.id.etBankName, "工商银行南京分行");
        click(apply, R.id.tvSubmit);
        // A blank account is refused on the screen before anything is sent.
        assertEquals("请输入银行账号", toast());

        click(apply, R.id.llPayWay);
        // Switching to Alipay brings its own name and account fields; the bank account typed next
        // is not the value that gets stored.
        pickSheetItem("支付宝对公账户");
        assertEquals("支付宝对公账户", text(apply, R.id.tvPayWay));
        type(apply, R.id.etAccount, "6222020000000001");
        type(apply, R.id.etNameAli, "阳光超市");
        click(apply, R.id.tvSubmit);
        assertEquals("请输入支付宝账号", toast());
        assertFalse(apply.isFinishing());
        // Still "1": the refused submits left the shop's state unchanged.
        assertEquals("1", shop2().getString("zxtg_state"));

        type(apply, R.id.etAccountAli, "pay@yangguang.cn");
        ImageView licence = apply.findViewById(R.id.ivImage);
        Drawable none = licence.getDrawable();
        click(licence);
        pickPicture(apply, Color.BLUE);
        // The image view's drawable changes to a new object once the picked picture is uploaded
        // and shown, and the wait detects this by identity.
        waitFor("the licence upload", () -> licence.getDrawable() != none);
        click(apply, R.id.tvSubmit);
        waitFor("the application", apply::isFinishing);
        JSONObject acc = shop2().getJSONObject("_account");
        assertEquals("2", acc.getString("zh_type"));
        assertEquals("阳光超市", acc.getString("bank_name"));
        // In Alipay mode, bank_name and bank_no take the Alipay name and account, kh_bank is
        // absent, and zh_type is "2".
        assertEquals("pay@yangguang.cn", acc.getString("bank_no"));
        assertTrue(!acc.containsKey("kh_bank"));
        // The licence path is the store's host plus /app/ plus the key of the single upload.
        assertEquals(read(() -> store.host + "/app/" + store.uploads.keySet().iterator().next()), acc.getString("org_img_path"));
    }
}
