/*
 * Gathers app-wide helpers around one lazily created singleton that wraps the shared DataManager.
 * Login data is cached through saveUserData, and the judge methods later read those same keys to
 * decide whether to allow an action or show an upgrade or login dialog. Banner clicks are routed
 * to screens by the bean's jump codes. Request signing sorts the parameters into a query string,
 * appends a signing key and returns an uppercase MD5 hex digest. Static helpers reshape TabLayout
 * indicators by reflection and apply a card shadow.
 */
package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.renren.ui.common.WebContentViewAct;
import com.cyreto.compass.renren.ui.common.WebViewAct;
import com.cyreto.compass.renren.ui.home.ShopDetailAct;
import com.cyreto.compass.renren.ui.login.LoginAct;
import com.cyreto.compass.renren.ui.mine.vip.PayVipAct;
import com.cyreto.compass.renren.ui.mine.vip.VipYingAct;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;
import com.cyreto.compass.znzlibray.views.ShadowDrawable;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {
    private DataManager mDataManager;
    private static AppUtils instance;

    private AppUtils(Context context) {
        mDataManager = DataManager.getInstance(context);
    }

    /**
     * Only the first call's context is used, reduced to the application context; later calls
     * return the same instance whatever context they pass.
     */
    public static AppUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Writes under the keys read back elsewhere: doVipJudge reads "ISVIP" and doVipYingJudge reads
     * "VIP_TYPE", so renaming a key here breaks those checks.
     */
    public void saveUserData(UserBean bean) {
        mDataManager.saveTempData("TYPE", bean.getType());
        mDataManager.saveTempData("ISVIP", bean.getIs_vip());
        mDataManager.saveTempData("NICK_NAME", bean.getName());
        mDataManager.saveTempData("CODE", bean.getMy_code());
        mDataManager.saveTempData("HEAD_IMAGE", bean.getHead_img_path());
        mDataManager.saveTempData("VIP_TYPE", bean.getVip_type());
        mDataManager.saveTempData("USER_ID", bean.getUser_id());
        mDataManager.saveTempData("BUSINESS_USER_NAME", bean.getBusiness_user_name());
        mDataManager.saveTempData("USER_TYPE", bean.getUser_type());

    }

    public String getUserName(){
        return "";
    }

    /**
     * 反射修改TabLayout指示器宽度与位置
     */
    public static void setIndicatorWidth(TabLayout tabs, int width) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at fields declared on the runtime class itself; if none
            // is found the method logs the exception and returns with the tabs unchanged.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Each side margin is a quarter of the screen width minus 60dp. For example, a 1080px
        // screen at 3x density gives 270 - 180 = 90px on each side of every tab.
        int left = (DataManager.getInstance(ZnzApplication.getContext()).getDeviceWidth(ZnzApplication.getContext()) / 4) - DipUtil.dip2px(60);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes every tab take an equal share of the strip before
            // the margins are applied.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = left;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Passes only when the stored VIP_TYPE is exactly "2". Otherwise it shows the dialog and
     * returns false at once, and navigation to VipYingAct happens only if the user later taps the
     * positive button.
     */
    public boolean doVipYingJudge(final Context context) {
        String strData = mDataManager.readTempData("VIP_TYPE");
        if (!ZStringUtil.isBlank(strData) && strData.equals("2")) {
            return true;
        } else {
            new UIAlertDialog(context).builder()
                    .setMsg("只有银卡会员可以购买，您还不是银卡会员，点击去升级")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去升级", view -> {
                        mDataManager.gotoActivity(VipYingAct.class);
                    }).show();
            return false;
        }
    }

    /**
     * Passes only when ISVIP is exactly "1". On the upgrade path, the caller's price is passed to
     * PayVipAct together with the "from" tag.
     */
    public boolean doVipJudge(final Context context, String price) {
        String strData = mDataManager.readTempData("ISVIP");
        if (!ZStringUtil.isBlank(strData) && strData.equals("1")) {
            return true;
        } else {
            new UIAlertDialog(context).builder()
                    .setMsg("只有VIP会员可以购买，您还不是VIP会员，点击去开通")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去开通", view -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "开通正式");
                        bundle.putString("price", price);
                        mDataManager.gotoActivity(PayVipAct.class, bundle);
                    }).show();
            return false;
        }
    }

    /**
     * Returns false right after showing the dialog, so callers must stop their action on false
     * rather than wait for the login screen.
     */
    public boolean doLoginJudge(final Context context) {
        if (mDataManager.isLogin()) {
            return true;
        } else {
            new UIAlertDialog(context).builder()
                    .setMsg("您还没有登录，请先登录")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去登录", view -> {
                        mDataManager.gotoActivity(LoginAct.class);
                    }).show();
            return false;
        }
    }

    public void doBannerClick(Activity activity, BannerBean bean) {
        Bundle bundle = new Bundle();
        // Jump types: "0" shows the bean's own content, "1" opens an in-app module, and "2" loads
        // jump_path in a web view. "99" and any unlisted code do nothing.
        switch (bean.getJump_type()) {
            case "0":
                bundle.putString("content", bean.getDepict());
                bundle.putString("title", bean.getTitle());
                mDataManager.gotoActivity(WebContentViewAct.class, bundle);
                break;
            case "1":
                // A module jump needs both the module code and its parameter; if either is blank,
                // no screen opens.
                if (ZStringUtil.isBlank(bean.getJump_module())
                        || ZStringUtil.isBlank(bean.getJump_module_param()))
                    break;
                switch (bean.getJump_module()) {
                    // Codes 1, 3 and 4 all open ProductDetailAct with the parameter as id and
                    // differ only in the "from" label. Codes 5 and 2 open shop and store detail
                    // screens instead.
                    case "1":
                        bundle.putString("id", bean.getJump_module_param());
                        bundle.putString("from", "直销");
                        mDataManager.gotoActivity(ProductDetailAct.class, bundle);
                        break;
                    case "3":
                        bundle.putString("id", bean.getJump_module_param());
                        bundle.putString("from", "团购");
                        mDataManager.gotoActivity(ProductDetailAct.class, bundle);
                        break;
                    case "4":
                        bundle.putString("id", bean.getJump_module_param());
                        bundle.putString("from", "拼团");
                        mDataManager.gotoActivity(ProductDetailAct.class, bundle);
                        break;
                    case "5":
                        bundle.putString("id", bean.getJump_module_param());
                        mDataManager.gotoActivity(ShopDetailAct.class, bundle);
                        break;
                    case "2":
                        bundle.putString("id", bean.getJump_module_param());
                        mDataManager.gotoActivity(ShopStoreDetailAct.class, bundle);
                        break;
                }
                break;
            case "2":
                bundle.putString("url", bean.getJump_path());
                bundle.putString("title", bean.getTitle());
                mDataManager.gotoActivity(WebViewAct.class, bundle);
                break;
            case "99":
                break;
        }
    }

    /**
     * access_token is seeded empty, so it drops out of the signed string unless the caller's map
     * supplies a value. Returns null if encoding or hashing fails.
     */
    public String getSign(Map<String, String> map) {
        String result = null;
        try {
            Map<String, String> param = new HashMap<>();
            param.put("access_token", "");
            param.putAll(map);
            result = sign(getReqParam(param));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a query string for signing from the keys in ascending order. "sign" and any null or
     * empty value are skipped, and values are URL-encoded. For example, {b=2, a=x y, sign=s}
     * becomes "a=x+y&b=2".
     */
    private String getReqParam(Map<String, String> param) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        StringBuilder result = new StringBuilder();
        Object[] keys = param.keySet().toArray();
        Arrays.sort(keys);
        for (Object key : keys) {
            if (!key.equals("sign")) {
                Object value = param.get(key);
                if (value != null && !"".equals(value)) {
                    // The first kept pair is at least three characters long, so from the second
                    // pair onward a separator is always prepended.
                    if (result.toString().length() > 1) {
                        result.append("&" + key + "=" + URLEncoder.encode(value != null ? value.toString() : "", "UTF-8"));
                    } else {
                        result.append(key + "=" + URLEncoder.encode(value != null ? value.toString() : "", "UTF-8"));
                    }
                }
            }
        }
        // logged before the signing key is appended so the key stays out of the log
        ZnzLog.e("sign:" + result.toString());
        // The key pair always comes last, after all sorted pairs, so it stays outside the ordering
        // that the other parameters follow.
        result.append("&key=SIGN_KEY_PLACEHOLDER");
        return result.toString();
    }

    /**
     * The digest is taken over the UTF-8 bytes of the full string, key included.
     */
    private String sign(String params) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        return byte2hex(md.digest(params.getBytes("UTF-8")));
    }

    /**
     * Masks each byte to 0..255 and left-pads single digits with "0", so every byte yields two
     * characters. For example, 10 gives "0A" and -1 gives "FF"; a 16-byte MD5 gives 32 characters.
     */
    private String byte2hex(byte[] bytes) {

        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }

    public void setShadow(View view) {
        ShadowDrawable.setShadowDrawable(view, mDataManager.getColor(R.color.white), DipUtil.dip2px(6), Color.parseColor("#0F000000"), DipUtil.dip2px(6), 0, 4);
    }

    /**
     * Same shadow as the one-argument overload, except that the corner radius is taken in dp from
     * the caller instead of the fixed 6dp.
     */
    public void setShadow(View view, float ratius) {
        ShadowDrawable.setShadowDrawable(view, mDataManager.getColor(R.color.white), DipUtil.dip2px(ratius), Color.parseColor("#0F000000"), DipUtil.dip2px(6), 0, 4);
    }
}
