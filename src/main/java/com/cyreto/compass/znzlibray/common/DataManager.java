/*
 * One shared instance that works only through ZnzApplication.getContext(), so it must be used
 * after the application's onCreate. Temp data lives in the private preferences file "temp data",
 * and login state is kept there as the is_login flag together with token_znz and ACCOUNT_TYPE,
 * which logout removes. isFastClick keeps a single timestamp for the whole app.
 */
package com.cyreto.compass.znzlibray.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.gallery.PhotoSelector;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.Collections;
import java.util.List;

/**
 * 公共数据与界面帮助:临时数据("temp data")、登录状态、控件取值赋值、提示、跳转等。
 * 使用应用上下文,不持有界面。
 */
public class DataManager {
    private static final long FAST_CLICK_INTERVAL = 500;
    private static DataManager instance;
    /**
     * Shared by all callers, so a click on one screen can make a click on another screen within
     * 500ms count as fast.
     */
    private long lastClickTime;

    /**
     * The context argument is not read; the instance looks up its context through ZnzApplication
     * on each call.
     */
    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    private Context context() {
        return ZnzApplication.getContext();
    }

    private SharedPreferences temp() {
        // The file is looked up on every call; Android hands back the same cached preferences
        // object for a given name.
        return context().getSharedPreferences("temp data", Context.MODE_PRIVATE);
    }

    /*---------------- 临时数据 ----------------*/

    public void saveTempData(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read straight
        // afterwards sees the new value.
        temp().edit().putString(key, value).apply();
    }

    /**
     * 未保存过的key读出""
     */
    public String readTempData(String key) {
        return temp().getString(key, "");
    }

    public void saveBooleanTempData(String key, boolean value) {
        temp().edit().putBoolean(key, value).apply();
    }

    public boolean readBooleanTempData(String key) {
        // Missing keys read as false, so a fresh install counts as logged out.
        return temp().getBoolean(key, false);
    }

    public boolean isLogin() {
        return readBooleanTempData("is_login");
    }

    public boolean isShoper() {
        // ACCOUNT_TYPE must be exactly "shoper"; the "" default for an unsaved key gives false.
        return "shoper".equals(readTempData("ACCOUNT_TYPE"));
    }

    /**
     * 清除登录状态(token、登录标记、账号类型),关闭所有界面并打开登录界面
     */
    public void logout(Activity activity, Class<?> loginActivity) {
        // Only these three keys go; other temp keys, such as BUSINESS_ID, stay.
        temp().edit().remove("token_znz").remove("is_login").remove("ACCOUNT_TYPE").apply();
        ActivityStackManager.getInstance().killAllActivity();
        // NEW_TASK|CLEAR_TASK makes the login screen the only one in a fresh task.
        activity.startActivity(new Intent(activity, loginActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /*---------------- 控件 ----------------*/

    /**
     * true显示,false为GONE
     */
    public void setViewVisibility(View view, boolean visible) {
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setValueToView(TextView view, String value) {
        view.setText(value);
    }

    /**
     * 值为空时显示defaultText
     */
    public void setValueToView(TextView view, String value, String defaultText) {
        view.setText(ZStringUtil.isBlank(value) ? defaultText : value);
    }

    /**
     * 控件当前文字(去掉首尾空白),不为null
     */
    public String getValueFromView(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 三段文字各自着色
     */
    public void setTextViewColor(TextView view, String text1, int color1, String text2, int color2, String text3, int color3) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendColored(builder, text1, color1);
        appendColored(builder, text2, color2);
        appendColored(builder, text3, color3);
        view.setText(builder);
    }

    private void appendColored(SpannableStringBuilder builder, String text, int color) {
        int start = builder.length();
        // The span covers only the newly appended part. For example, after "A", appending "BC"
        // colours positions 1 to 3.
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void moveCursorEnd(EditText editText) {
        // Puts the cursor after the last character.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 收起软键盘
     */
    public void toggleOffInputSoft(View view) {
        InputMethodManager imm = (InputMethodManager) context().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies the token the keyboard is tied to.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*---------------- 通用 ----------------*/

    public void showToast(String msg) {
        // Uses the application context, so the toast does not depend on any one screen.
        Toast.makeText(context(), msg, Toast.LENGTH_SHORT).show();
    }

    public int getColor(int colorResId) {
        return ContextCompat.getColor(context(), colorResId);
    }

    public int getDeviceWidth(Context context) {
        // Width in pixels for the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 距上次点击不足500毫秒时返回true(本次点击应忽略)
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // With clicks at 1000, 1300 and 1700ms: the first returns false and records 1000; the
        // second is 300ms later and returns true without updating; the third is 700ms after 1000
        // and returns false. A time of 0 means no click recorded yet.
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 用分隔符连接,如 [a,b,c] -> "a,b,c"
     */
    public String getValueBySeparator(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    /**
     * 打开拨号界面
     */
    public void callPhone(Activity activity, String number) {
        // ACTION_DIAL only fills in the dialer and does not place the call itself.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    /**
     * 从应用上下文以新任务标记打开(进入应用已有的任务栈)
     */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        // NEW_TASK is required when an activity is started from a non-Activity context.
        Intent intent = new Intent(context(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context().startActivity(intent);
    }

    /*---------------- 图片 ----------------*/

    public void showImagePreviewSingle(Context context, String url, View view) {
        // Opens the same preview with a one-item list.
        showImagePreviewMulti(context, Collections.singletonList(url), 0, view);
    }

    /**
     * 全屏左右滑动预览图片,从position开始,点击关闭
     */
    public void showImagePreviewMulti(Context context, List<String> urls, int position, View view) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View v, Object o) {
                // Each page's view also serves as its key object.
                return v == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                HttpImageView imageView = new HttpImageView(context);
                imageView.loadRectImage(urls.get(i));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any page closes the whole preview.
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object o) {
                // Pages are added when ViewPager asks for them and removed here when it drops
                // them.
                container.removeView((View) o);
            }
        });
        // ViewPager clamps an out-of-range position to the first or last page.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    /**
     * 选择一张图片(系统相册),结果复制为本地文件,路径交给callback
     *
     * @param isAvatar 头像选择时为true
     */
    public void openPhotoSelectSingle(Activity activity, IPhotoSelectCallback callback, boolean isAvatar) {
        PhotoSelector.selectSingle(activity, callback, isAvatar);
    }
}
