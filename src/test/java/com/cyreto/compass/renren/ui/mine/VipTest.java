/*
 * Checks the VIP screens: VipAct's list of users referred by user 1, and the silver-card upgrade
 * on VipYingAct. Its payment through PayVipAct fails here and leaves an unpaid order, with the
 * user's vip_type unchanged.
 */
package com.cyreto.compass.renren.ui.mine;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.mine.vip.PayVipAct;
import com.cyreto.compass.renren.ui.mine.vip.VipAct;
import com.cyreto.compass.renren.ui.mine.vip.VipYingAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class VipTest extends MineCase {

    @Test
    public void theUsersReferredWithMyCodeAreListed() {
        loginAs("user", "1");
        VipAct vip = start(VipAct.class);
        // The store holds one referred user, demo2, and listRow lays the list out before its first
        // row is read.
        waitFor("the referred users", () -> listSize(vip) == 1);
        assertEquals("demo2", text(listRow(vip, 0), R.id.tvName));
    }

    @Test
    public void theSilverCardUpgradeCreatesAnOrderThatStaysUnpaid() {
        loginAs("user", "1");
        VipYingAct ying = start(VipYingAct.class);
        waitFor("the price", () -> text(ying, R.id.tvSubmit).equals("确认支付299.00元升级"));
        click(ying, R.id.tvSubmit);
        PayVipAct pay = next(PayVipAct.class);
        assertEquals("您需要支付¥299.00元", text(pay, R.id.tvPrice));
        click(pay, R.id.tvSubmit);
        waitFor("the payment's answer", pay::isFinishing);
        assertEquals("支付失败", toast());
        // The last row of vip_orders is the order this upgrade created; it must carry user 1, type
        // 2 and state 1.
        JSONObject order = read(() -> (JSONObject) store.t("vip_orders").get(store.t("vip_orders").size() - 1).clone());
        assertEquals("1|2|1", order.getString("user_id") + "|" + order.getString("type") + "|" + order.getString("state"));
        assertEquals("0", read(() -> store.user("1").getString("vip_type")));
    }
}
