/*
 * Tests the shop's code scanning and verification against the stub server. paidVirtualOrder buys a
 * voucher with a token the store issues for buyer 1 and records payment in the store. scan opens
 * the scanner from the shop's page and feeds it QR frames of the given text, whose part after the
 * comma names a shop. The tests check the order detail a scan opens, the verification call, a code
 * naming another shop, and shop endpoints called with a buyer's token. The returned order object
 * is read again through read(...) to see the stored state after each step.
 */
package com.cyreto.compass.renren.ui.mine_shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.Payments;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeShopActivity;
import com.cyreto.compass.renren.ui.mine_shop.scan.ScanAct;
import com.cyreto.compass.renren.ui.mine_shop.scan.ScanDetailAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends ShopTestCase {

    /** Buyer demo buys shop 1's voucher (sku 107); the payment provider's confirmation is test code. */
    private JSONObject paidVirtualOrder() throws Exception {
        Request buy = new Request.Builder().url(server.getBaseUrl() + "skuOrder/saveXnOrder")
                .header("token", store.issueToken("user", "1"))
                .post(new FormBody.Builder().add("sku_id", "107").add("num", "1").build()).build();
        // The reply's object field carries the new order's code.
        String code = JSON.parseObject(new OkHttpClient().newCall(buy).execute().body().string()).getString("object");
        synchronized (store) {
            Payments.confirmPayment(store, code, "1");
            // Returned while the store's lock is held; the tests later read order_state from this
            // object through read(...).
            return store.order(code);
        }
    }

    /**
     * The shop opens the scanner from its page; the camera sees the buyer's code (as the buyer's order screen draws it)
     * frame after frame, held a little askew, until the scanner reads it: the decoder misses about one code in 60 seen
     * dead straight (which one depends on the order code, i.e. on the clock), and a read scanner ignores later frames.
     */
    private ScanAct scan(String text) {
        TabHomeShopActivity home = start(TabHomeShopActivity.class);
        click(home, R.id.tvTab4);
        tapRow(home.findViewById(R.id.commonRowGroup), "扫码核销");
        ScanAct scan = next(ScanAct.class);
        // The encoder's 360 x 360 bitmap is copied row by row into code with a stride of 360.
        int[] code = new int[360 * 360];
        QRCodeEncoder.syncEncodeQRCode(text, 360, Color.BLACK, null).getPixels(code, 0, 360, 0, 0, 360, 360);
        // Ten frames run from straight up to 25 degrees on alternating sides, so a frame the
        // decoder misses is followed by others.
        for (int angle : new int[]{0, 3, -3, 6, -6, 10, -10, 15, -15, 25}) {
            ((ZBarView) scan.findViewById(R.id.zbarview)).decodeQRCode(frame(code, angle));
        }
        // Runs pending main-thread work so that the read's result, whether finishing or the next
        // activity, is in place on return.
        idle();
        return scan;
    }

    /** A white 480 x 480 camera frame with the 360 x 360 code in its middle, turned by angle degrees. */
    private static Bitmap frame(int[] code, int angle) {
        // Each frame pixel is mapped back into the code by the inverse rotation, so every pixel
        // gets a value and none is left blank.
        double cos = Math.cos(Math.toRadians(angle));
        double sin = Math.sin(Math.toRadians(angle));
        int[] frame = new int[480 * 480];
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 480; x++) {
                // The frame centre (240, 240) maps to the code centre (180, 180). At angle 0,
                // pixel (60, 60) maps to code pixel (0, 0), which leaves a 60-pixel white margin.
                int cx = (int) Math.round(cos * (x - 240) + sin * (y - 240)) + 180;
                int cy = (int) Math.round(-sin * (x - 240) + cos * (y - 240)) + 180;
                // Pixels that fall outside the code are white.
                frame[y * 480 + x] = cx >= 0 && cy >= 0 && cx < 360 && cy < 360 ? code[cy * 360 + cx] : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(frame, 480, 480, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void aBuyersCodeIsScannedShownAndVerified() throws Exception {
        JSONObject order = paidVirtualOrder();
        shopLogin();
        // The code names shop 1, whose voucher was bought.
        ScanAct scan = scan(order.getString("order_code") + ",1");
        // A successful read finishes the scanner and opens the detail screen.
        assertTrue(scan.isFinishing());
        ScanDetailAct detail = next(ScanDetailAct.class);
        View rows = detail.findViewById(R.id.commonRowGroup);
        waitFor("the order", () -> find(rows, "订单编号") != null);
        assertEquals(order.getString("order_code"), rowValue(rows, "订单编号"));
        assertEquals("¥" + order.getString("pay_price"), rowValue(rows, "付款金额"));
        assertEquals("支付宝支付", rowValue(rows, "支付方式"));
        assertEquals("待核销", rowValue(rows, "核销状态"));
        // The detail has no freight amount row for this order.
        assertNull(find(rows, "运费金额"));
        click(detail, R.id.tvSubmit);
        confirm();
        waitFor("the verification", detail::isFinishing);
        assertEquals("核销成功", toast());
        // Verification stores state "5".
        assertEquals("5", read(() -> order.getString("order_state")));
    }

    @Test
    public void aCodeOfAnotherShopsOrderIsRefused() throws Exception {
        JSONObject order = paidVirtualOrder();
        loginAs("business", "2");
        DataManager.getInstance(app).saveTempData("BUSINESS_ID", "2");
        // The code names shop 1 while shop 2 is signed in. The scanner stays open and starts
        // nothing, and confirming its dialog closes it.
        ScanAct scan = scan(order.getString("order_code") + ",1");
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        confirm();
        assertTrue(scan.isFinishing());

        // a code claiming this shop for another shop's order: the server refuses to show it
        scan(order.getString("order_code") + ",2");
        next(ScanDetailAct.class);
        waitFor("the refusal", () -> "该订单不属于本店".equals(toast()));
        // The refused display leaves the order in the state "3" it had once paid.
        assertEquals("3", read(() -> order.getString("order_state")));
    }

    @Test
    public void shopEndpointsRefuseABuyersToken() throws Exception {
        JSONObject order = paidVirtualOrder();
        loginAs("user", "1");
        // Opens the shop's detail screen directly with the buyer's own order code; the order still
        // loads and shows the submit button.
        ScanDetailAct detail = start(new Intent(app, ScanDetailAct.class).putExtra("id", order.getString("order_code")), ScanDetailAct.class);
        waitFor("the buyer's own order", () -> detail.findViewById(R.id.tvSubmit).getVisibility() == View.VISIBLE
                && find(detail.findViewById(R.id.commonRowGroup), "订单编号") != null);
        click(detail, R.id.tvSubmit);
        confirm();
        // The verification call is refused with the login prompt, and the state stays "3".
        waitFor("the refusal", () -> "请先登录".equals(toast()));
        assertEquals("3", read(() -> order.getString("order_state")));

        JobAddAct job = start(JobAddAct.class);
        type(job, R.id.etName, "收银员");
        type(job, R.id.etPrice, "4000");
        type(job, R.id.etContent, "早班");
        // Clears earlier toasts so that the wait below matches only the refusal of this submit.
        ShadowToast.reset();
        click(job, R.id.tvSubmit);
        waitFor("the refusal", () -> "请先登录".equals(toast()) && !job.isFinishing());
        synchronized (store) {
            // The store still holds the seed's two recruits, so the refused job was not stored.
            assertEquals(2, store.t("recruits").size());
        }
    }
}
