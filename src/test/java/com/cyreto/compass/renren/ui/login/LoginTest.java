/*
 * Exercises the login screen for buyers and shops: the member count and banners it loads, the
 * checks made before sending, and the server's refusal. It also checks what a successful login
 * saves through DataManager and in the store's token map. loginScreen waits for the first loads
 * and ticks the terms box, so every test starts from a loaded, agreed screen. titles reads a
 * banner's models by reflection to tell which banners are shown.
 */
package com.cyreto.compass.renren.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.TabHomeShopActivity;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /** Opens the login screen once its member count and first top banner have come, with the terms box ticked. */
    private LoginAct loginScreen() {
        LoginAct login = start(LoginAct.class);
        waitFor("the member count and the top banner", () -> !text(login, R.id.tvNum).isEmpty()
                && ((BGABanner) login.findViewById(R.id.banner)).getItemCount() > 0);
        // The box is ticked after the loads, so a test that taps it again unticks it.
        click(login, R.id.rbTiaokuan);
        return login;
    }

    /** The titles of the banners a banner view shows. */
    private static List<String> titles(BGABanner banner) {
        List<String> titles = new ArrayList<>();
        try {
            // mModels is a private field of BGABanner and is read by reflection. A null list gives
            // an empty title list rather than an error. Any reflection failure is rethrown
            // unchecked so that it fails the test.
            Field models = BGABanner.class.getDeclaredField("mModels");
            models.setAccessible(true);
            if (models.get(banner) != null) {
                for (Object model : (List<?>) models.get(banner)) {
                    titles.add(((BannerBean) model).getTitle());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return titles;
    }

    @Test
    public void aBuyerLogsInToTheHomeWithTheProfileSaved() {
        synchronized (store) {
            // The shown count should be the number of user rows plus xn_user_count, here users +
            // 30. A clone of the first USER_LOGIN_TOP banner is added, so the top banner should
            // end with two items beside the one bottom banner.
            store.settings.put("xn_user_count", "30");
            store.t("banners").add((JSONObject) store.rows("banners", "position", "USER_LOGIN_TOP").get(0).clone());
        }
        LoginAct login = loginScreen();
        synchronized (store) {
            assertEquals(String.valueOf(store.t("users").size() + 30), text(login, R.id.tvNum));
        }
        waitFor("the banners", () -> ((BGABanner) login.findViewById(R.id.banner)).getItemCount() == 2
                && ((BGABanner) login.findViewById(R.id.bannerBottom)).getItemCount() == 1);

        type(login, R.id.etUserName, "demo");
        type(login, R.id.etPsd, "123456");
        click(login, R.id.tvSubmit);
        waitFor("the login", login::isFinishing);
        next(TabHomeActivity.class);
        DataManager data = DataManager.getInstance(app);
        synchronized (store) {
            // The token the app saved is a key of store.tokens. Its value array holds the account
            // kind at index 0 and the id at index 1; the shop test checks index 0 as "business".
            assertEquals("1", store.tokens.get(data.readTempData("token_znz"))[1]);
        }
        assertTrue(data.isLogin());
        assertEquals("normal", data.readTempData("ACCOUNT_TYPE"));
        assertEquals("1", data.readTempData("USER_ID"));
        assertEquals("RR1001", data.readTempData("CODE"));
        assertEquals("张三", data.readTempData("NICK_NAME"));
        assertEquals("demo", data.readTempData("account"));
    }

    @Test
    public void aShopLogsInByPhoneToTheShopHome() {
        LoginAct login = loginScreen();
        // Switching to the phone login replaces the top banner with the single BUS_LOGIN_TOP
        // banner, compared by title rather than only by count.
        click(login, R.id.llLogin2);
        String shopBanner;
        synchronized (store) {
            shopBanner = store.rows("banners", "position", "BUS_LOGIN_TOP").get(0).getString("title");
        }
        waitFor("the shop banner alone", () -> ((BGABanner) login.findViewById(R.id.banner)).getItemCount() == 1
                && titles(login.findViewById(R.id.banner)).equals(Collections.singletonList(shopBanner)));
        type(login, R.id.etUserNamePhone, "13800000001");
        type(login, R.id.etPsd, "123456");
        click(login, R.id.tvSubmit);
        waitFor("the login", login::isFinishing);
        next(TabHomeShopActivity.class);
        DataManager data = DataManager.getInstance(app);
        assertTrue(data.isShoper());
        assertEquals("1", data.readTempData("BUSINESS_ID"));
        synchronized (store) {
            assertEquals("business", store.tokens.get(data.readTempData("token_znz"))[0]);
        }
    }

    @Test
    public void theCheckedMistakesStopTheLoginWithTheirMessage() {
        LoginAct login = loginScreen();
        // loginScreen already ticked the box, so this tap unticks it to bring up the terms
        // message; the tap after the toast ticks it again.
        click(login, R.id.rbTiaokuan);
        type(login, R.id.etUserName, "demo");
        type(login, R.id.etPsd, "123456");
        click(login, R.id.tvSubmit);
        assertEquals("请阅读并同意服务条款和隐私政策", toast());
        click(login, R.id.rbTiaokuan);

        // A lone space is refused as if no user name had been typed.
        type(login, R.id.etUserName, " ");
        click(login, R.id.tvSubmit);
        assertEquals("请输入用户名", toast());
        type(login, R.id.etUserName, "demo");
        type(login, R.id.etPsd, "");
        click(login, R.id.tvSubmit);
        assertEquals("请输入密码", toast());

        // A wrong password passes the screen's checks and is refused by the server. It leaves no
        // token, no saved login and no newly started activity.
        type(login, R.id.etPsd, "654321");
        click(login, R.id.tvSubmit);
        waitFor("the server's refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(DataManager.getInstance(app).isLogin());
        synchronized (store) {
            assertTrue(store.tokens.isEmpty());
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
