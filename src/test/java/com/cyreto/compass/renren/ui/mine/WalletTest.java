/*
 * Follows user 1's wallet screens: MoneyAct's balance and records, a withdrawal on MoneyTixianAct,
 * the account edited on MoneyAccountAct, and VipFeeAct's withdrawal records. The store starts user
 * 1 at a balance of 100.00, which the tests use to check the amount rules and the deduction.
 */
package com.cyreto.compass.renren.ui.mine;

import android.app.AlertDialog;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.mine.money.MoneyAccountAct;
import com.cyreto.compass.renren.ui.mine.money.MoneyAct;
import com.cyreto.compass.renren.ui.mine.money.MoneyTixianAct;
import com.cyreto.compass.renren.ui.mine.vip.VipFeeAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class WalletTest extends MineCase {

    @Test
    public void theBalanceAndRecordsShowAndAWithdrawalToANewAccountIsTakenFromTheBalance() {
        loginAs("user", "1");
        MoneyAct money = start(MoneyAct.class);
        waitFor("the balance and records", () -> text(money, R.id.tvMoney).equals("100.00") && listSize(money) == 1);
        // The one record listed is a credit shown as +120.00.
        assertEquals("+120.00", text(listRow(money, 0), R.id.tvPrice));
        click(money, R.id.tvTixian);
        MoneyTixianAct tixian = next(MoneyTixianAct.class);
        waitFor("the balance", () -> text(tixian, R.id.tvPrice).equals("100.00"));

        click(tixian, R.id.tvAccount);
        MoneyAccountAct account = next(MoneyAccountAct.class);
        waitFor("the saved account", () -> text(account, R.id.etAccount).equals("13900000001"));
        type(account, R.id.etAccount, "zs@example.com");
        click(account, R.id.tvSubmit);
        waitFor("the account saved", account::isFinishing);
        // The replaced account reaches the store as alipay_account once the account screen
        // finishes.
        assertEquals("zs@example.com", read(() -> store.user("1").getString("alipay_account")));

        // 30 taken from 100.00 leaves 70.00. Both the store and MoneyAct, still open beneath, must
        // show 70.00 afterwards.
        type(tixian, R.id.etPrice, "30");
        click(tixian, R.id.tvSubmit);
        assertEquals("是否确定提现", dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        waitFor("the withdrawal", tixian::isFinishing);
        assertEquals("70.00", read(() -> store.user("1").getString("balance")));
        waitFor("the new balance", () -> text(money, R.id.tvMoney).equals("70.00"));

        click(money, R.id.znzNavRight);
        VipFeeAct records = next(VipFeeAct.class);
        // VipFeeAct lists three rows, with the new withdrawal of -30.00 at position 1 and 70.00 in
        // its header.
        waitFor("the withdrawals", () -> listSize(records) == 3);
        waitFor("the balance on top", () -> text(records, R.id.tvNum).equals("70.00"));
        assertEquals("-30.00", text(listRow(records, 1), R.id.tvPrice));
    }

    @Test
    public void aWithdrawalAboveTheBalanceOrWithoutAnAccountIsStopped() {
        synchronized (store) {
            // With alipay_name emptied, the withdrawal asks for an account before it goes on.
            store.user("1").put("alipay_name", "");
        }
        loginAs("user", "1");
        MoneyTixianAct tixian = start(MoneyTixianAct.class);
        waitFor("the balance", () -> text(tixian, R.id.tvPrice).equals("100.00"));
        // 100.01 is one cent over the balance and is refused. 100 equals it, passes that check and
        // reaches the account check.
        type(tixian, R.id.etPrice, "100.01");
        click(tixian, R.id.tvSubmit);
        assertEquals("提现金额不能大于现有金额", toast());
        type(tixian, R.id.etPrice, "100");
        click(tixian, R.id.tvSubmit);
        assertEquals("请先添加提现账号", dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        next(MoneyAccountAct.class);
        // Going to add an account leaves the withdrawal screen open and the balance untouched.
        assertFalse(tixian.isFinishing());
        assertEquals("100.00", read(() -> store.user("1").getString("balance")));
    }

    @Test
    public void aWithdrawalWaitsForTheBalanceFromTheServer() {
        loginAs("user", "1");
        MoneyTixianAct tixian;
        synchronized (store) { // the server holds its reply: the balance has not come yet
            // The screen is started, filled and submitted while the balance reply is held back.
            // The null dialog after the wait shows the early submit raised no confirm dialog.
            tixian = start(MoneyTixianAct.class);
            type(tixian, R.id.etPrice, "30");
            click(tixian, R.id.tvSubmit);
        }
        waitFor("the balance", () -> text(tixian, R.id.tvPrice).equals("100.00"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
