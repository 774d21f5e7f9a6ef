/*
 * Tests the order pay screen for a fixed mixed-pay order and the VIP pay screen, with the Alipay
 * PayTask's answer replaced per test. An unpaid answer, or a WeChat attempt, must toast 支付失败 and
 * leave the order at state 1 with no pay time. A 9000 result must open the orders screen. unpaid
 * holds the answer PayTask had when the test instance was built, and the @After step puts it back,
 * so a replaced answer never carries into the next test.
 */
package com.cyreto.compass.renren.ui.common;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.cart.BuyerTestCase;
import com.cyreto.compass.renren.ui.mine.order.OrderTabAct;
import com.cyreto.compass.renren.ui.mine.vip.PayVipAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends BuyerTestCase {
    private static final String CODE = "202401010000001";
    /**
     * Read when the test instance is created, before any test assigns PayTask.answer.
     */
    private final PayTask.Answer unpaid = PayTask.answer;
    /**
     * Written by the answer lambda, which the pay screen can call away from the test thread, and
     * read afterwards by the test thread.
     */
    private volatile String asked;

    @After
    public void restoreBilling() {
        PayTask.answer = unpaid;
    }

    private OrderPayAct payScreen() {
        synchronized (store) {
            loginAs("user", "1");
        }
        return start(new Intent(app, OrderPayAct.class).putExtra("from", "混合支付").putExtra("order_code", CODE), OrderPayAct.class);
    }

    @Test
    public void unpaidAlipayAndWeChatShowTheFailureAndLeaveTheOrderUnpaid() {
        // Records the order info sent to Alipay and then gives the default unpaid answer. That
        // info must carry the order code and the 64.00 total.
        PayTask.answer = orderInfo -> {
            asked = orderInfo;
            return unpaid.pay(orderInfo);
        };
        OrderPayAct pay = payScreen();
        click(pay, R.id.tvSubmit);
        waitFor("the Alipay answer", pay::isFinishing);
        assertEquals("out_trade_no=" + CODE + "&total_amount=64.00", asked);
        assertEquals("支付失败", toast());

        OrderPayAct wechat = payScreen();
        click(wechat, R.id.llWeChat);
        // Clears the earlier failure toast, so the next toast() check can only see WeChat's own
        // toast.
        ShadowToast.reset();
        click(wechat, R.id.tvSubmit);
        waitFor("the WeChat answer", wechat::isFinishing);
        assertEquals("支付失败", toast());
        JSONObject order = read(() -> (JSONObject) store.order(CODE).clone());
        assertEquals("1", order.getString("order_state"));
        assertEquals("", order.getString("pay_time"));
    }

    @Test
    public void aPaidAnswerOpensTheOrders() {
        PayTask.answer = orderInfo -> {
            Map<String, String> paid = new HashMap<>();
            // A resultStatus of 9000 counts as paid, so the screen finishes into the orders
            // screen.
            paid.put("resultStatus", "9000");
            return paid;
        };
        OrderPayAct pay = payScreen();
        click(pay, R.id.tvSubmit);
        waitFor("the Alipay answer", pay::isFinishing);
        assertEquals(OrderTabAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipPaymentOrdersTheMembershipAndStaysUnpaid() {
        loginAs("user", "1");
        // The price extra is shown on the screen as given. Paying by WeChat still writes a
        // vip_orders row (type 1, pay_type 2, price 199.00, state 1), while user 1 stays non-VIP.
        PayVipAct pay = start(new Intent(app, PayVipAct.class).putExtra("from", "开通正式").putExtra("price", "199.00"), PayVipAct.class);
        assertEquals("您需要支付¥199.00元", text(pay, R.id.tvPrice));
        click(pay, R.id.llWeChat);
        click(pay, R.id.tvSubmit);
        waitFor("the WeChat answer", pay::isFinishing);
        assertEquals("支付失败", toast());
        JSONObject vip = read(() -> (JSONObject) store.t("vip_orders").get(0).clone());
        assertEquals("1", vip.getString("type"));
        assertEquals("2", vip.getString("pay_type"));
        assertEquals("199.00", vip.getString("pay_price"));
        assertEquals("1", vip.getString("state"));
        assertEquals("0", read(() -> store.user("1").getString("is_vip")));
    }
}
