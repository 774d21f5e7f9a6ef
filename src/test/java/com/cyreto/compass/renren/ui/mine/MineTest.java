/*
 * Drives the Mine tab of TabHomeActivity against the test store: the header and the copied code,
 * the screen each row asks for, the guest's login prompts, the salesman application and the
 * salesman's route to customer service. Most tests go through mine(), which edits user 1 in the
 * store before logging in, so the first load of the tab already carries that state. Holding the
 * store's lock keeps the server's replies waiting; waitFor is only called after the lock is
 * released, so those replies can arrive.
 */
package com.cyreto.compass.renren.ui.mine;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.common.KefuAct;
import com.cyreto.compass.renren.ui.login.LoginAct;
import com.cyreto.compass.renren.ui.mine.address.AddressListAct;
import com.cyreto.compass.renren.ui.mine.money.MoneyAct;
import com.cyreto.compass.renren.ui.mine.order.OrderListTuiAct;
import com.cyreto.compass.renren.ui.mine.order.OrderTabAct;
import com.cyreto.compass.renren.ui.mine.order_group.OrderGroupTabAct;
import com.cyreto.compass.renren.ui.mine.vip.VipAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineTest extends MineCase {

    /**
     * Sets user 1's type and marks the gift claimed before login, then opens tab 4. It returns
     * only once tvCode shows RR1001 with its copy suffix, which shows the user reply has been
     * applied, so callers assert on a filled header. Here type "3" shows the apply line as 申请业务员
     * and type "2" shows it as 业务员.
     */
    private TabHomeActivity mine(String userType) {
        synchronized (store) {
            store.user("1").put("type", userType);
            // the new member's gift is claimed: its popup, whenever its two replies arrive, would replace the tab's popups
            store.user("1").put("_lb", "1");
        }
        loginAs("user", "1");
        TabHomeActivity home = start(TabHomeActivity.class);
        click(home, R.id.tvTab4);
        waitFor("the user from the server", () -> text(home, R.id.tvCode).equals("RR1001  [复制]"));
        return home;
    }

    @Test
    public void theHeaderComesFromTheServerTheCodeCopiesAndEachRowOpensItsScreen() {
        TabHomeActivity home = mine("3");
        assertEquals("申请业务员", text(home, R.id.tvApply));
        // The clip gets only the code RR1001, without the two spaces and the [复制] suffix that
        // tvCode shows.
        click(home, R.id.llCode);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RR1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("推广码已复制", toast());
        // Each pair is a row title and the screen its tap must ask for. opened only reads the next
        // started intent, so the tab stays in front for the next row.
        Object[][] rows = {{"我的信息", MineInfoAct.class}, {"我的订单", OrderTabAct.class}, {"退款/售后", OrderListTuiAct.class},
                {"我的惠购", OrderGroupTabAct.class}, {"我的收货地址", AddressListAct.class}, {"我的佣金", MoneyAct.class},
                {"会员推广", VipAct.class}, {"商家推广", BusinessListAct.class}, {"设置", SettingAct.class}};
        for (Object[] r : rows) {
            click(row(home, (String) r[0]));
            opened((Class<?>) r[1]);
        }
        // 我的会员码 opens a popup rather than a screen, which is why it is checked outside the loop.
        click(row(home, "我的会员码"));
        assertTrue(popup().isShowing());
    }

    @Test
    public void aGuestSeesTheLoginLineAndEachRowAsksToLogInFirst() {
        // There is no loginAs here, so the tab shows the guest's view.
        TabHomeActivity home = start(TabHomeActivity.class);
        click(home, R.id.tvTab4);
        MineFrag mine = mineFrag(home);
        assertEquals(android.view.View.VISIBLE, mine.getView().findViewById(R.id.llLogin).getVisibility());
        click(row((android.view.ViewGroup) mine.getView().findViewById(R.id.commonRowGroup), "我的佣金"));
        assertEquals("您还没有登录，请先登录", dialogMessage());
        // The dialog's positive button leads to LoginAct, while the llLogin line goes there
        // directly, with no dialog.
        press(AlertDialog.BUTTON_POSITIVE);
        opened(LoginAct.class);
        click(mine.getView().findViewById(R.id.llLogin));
        opened(LoginAct.class);
        click(mine.getView().findViewById(R.id.tvApply));
        assertEquals("您还没有登录，请先登录", dialogMessage());
    }

    @Test
    public void theCodeAndApplyWaitForTheUserFromTheServer() {
        synchronized (store) {
            store.user("1").put("_lb", "1"); // the gift claimed: no popup of its own
        }
        loginAs("user", "1");
        TabHomeActivity home = start(TabHomeActivity.class);
        synchronized (store) { // the server holds its replies: the user has not come yet
            // All three taps happen while the user reply is still held back. The asserts after the
            // wait show the copy and the apply popup were dropped, not queued until the user
            // arrived.
            click(home, R.id.tvTab4);
            click(home, R.id.llCode);
            click(home, R.id.tvApply);
        }
        waitFor("the user from the server", () -> text(home, R.id.tvCode).equals("RR1001  [复制]"));
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        assertNull(popup());
    }

    @Test
    public void applyingToBeASalesmanSendsTheFormThenShowsItIsUnderReview() {
        TabHomeActivity home = mine("3");
        click(home, R.id.tvApply);
        android.view.View pop = popup().getContentView();
        ((TextView) pop.findViewById(R.id.etPhone)).setText("1390000");
        ((TextView) pop.findViewById(R.id.etAddress)).setText("南京市中山路1号");
        // 1390000 has too few digits, so this submit is refused with a toast and the popup stays
        // open for the second try.
        click(pop.findViewById(R.id.tvSubmit));
        assertEquals("请输入正确的手机号", toast());
        ((TextView) pop.findViewById(R.id.etPhone)).setText("13911112222");
        click(pop.findViewById(R.id.tvSubmit));
        waitFor("the application", () -> "申请成功".equals(toast()));
        // The accepted form leaves sh_state 2 and the entered phone on the store's user.
        assertEquals("2", read(() -> store.user("1").getString("sh_state")));
        assertEquals("13911112222", read(() -> store.user("1").getString("_ywy_phone")));
        MineFrag frag = mineFrag(home);
        // The fragment keeps the reloaded user in its private bean. Waiting until its sh_state is
        // 2 makes the next tap see the under-review state instead of the earlier one.
        waitFor("the reload", () -> "2".equals(((com.cyreto.compass.renren.bean.UserBean) field(frag, "bean")).getSh_state()));
        click(home, R.id.tvApply);
        assertEquals("我们将在7个工作日内完成审核，如未审核通过请直接电话联系我们。", dialogMessage());
    }

    @Test
    public void aSalesmanIsSentToCustomerService() {
        TabHomeActivity home = mine("2");
        assertEquals("业务员", text(home, R.id.tvApply));
        click(home, R.id.tvApply);
        // The positive button starts KefuAct, whose service phone fills in later, hence the wait.
        press(AlertDialog.BUTTON_POSITIVE);
        KefuAct kefu = next(KefuAct.class);
        waitFor("the service line", () -> text(kefu, R.id.tvPhone).equals("000-0000000000"));
    }
}
