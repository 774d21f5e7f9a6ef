/*
 * Besides running the setup hooks, every screen is added to ActivityStackManager on create and
 * removed on destroy, which lets logout close all screens and BaseModel find the current one. A
 * gesture detector sees every touch to allow swipe-back. showPd/hidePd and showLoding/hideLoding
 * create their views lazily and switch them through runOnUiThread, which is how BaseModel shows
 * request progress.
 */
package com.cyreto.compass.znzlibray.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ViewHolder;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import butterknife.ButterKnife;

/**
 * 界面基类。onCreate依次:getLayoutResource() -> setContentView -> 绑定控件 -> initializeAppBusiness()
 * -> initializeVariate() -> initializeNavigation() -> initializeView() -> loadDataFromServer()。
 * getLayoutResource()返回{布局}或{布局,1},1表示布局带导航栏(znzToolBar,返回键关闭界面)。
 * from、id取自Intent的"from"、"id"。默认从左边缘右滑关闭。
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Activity activity;
    public DataManager mDataManager;
    protected Context context;
    protected String from;
    protected String id;

    /**
     * Created on the first showPd and then reused.
     */
    private ProgressDialog pd;
    private ProgressBar loading;
    /**
     * When false, dispatchTouchEvent no longer feeds the gesture detector, so swipe-back is off.
     */
    private boolean swipeBackEnable = true;
    private GestureDetector swipeBackDetector;

    /**
     * Only index 0 is read here.
     */
    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    /**
     * 应用层在各初始化步骤前准备自己的对象
     */
    protected void initializeAppBusiness() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        mDataManager = DataManager.getInstance(this);
        // Registered before any setup, so the screen can already be closed by the stack manager
        // while it initialises.
        ActivityStackManager.getInstance().addActivity(this);
        // Missing extras leave from and id null.
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
        swipeBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // With density 2: the fling must start within 60px of the left edge, travel more
                // than 200px to the right, and be faster horizontally than vertically. e1 is
                // checked because a fling can be reported without its down event.
                if (e1 != null && e1.getX() < DipUtil.dip2px(30) && e2.getX() - e1.getX() > DipUtil.dip2px(100)
                        && velocityX > Math.abs(velocityY)) {
                    finish();
                    return true;
                }
                return false;
            }
        });
        // Bind comes after setContentView so the views exist, and the hooks come after bind so
        // bound fields are set.
        setContentView(getLayoutResource()[0]);
        ButterKnife.bind(this);
        initializeAppBusiness();
        initializeVariate();
        initializeNavigation();
        initializeView();
        // Runs last, once the views and adapters are ready to receive data.
        loadDataFromServer();
    }

    @Override
    protected void onDestroy() {
        // On the UI thread, runOnUiThread runs at once, so the dialog is dismissed before the
        // window goes away.
        hidePd();
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            // The detector's result is ignored, so the event still reaches the views as usual; a
            // matching fling has already called finish().
            swipeBackDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * 导航栏标题
     */
    public void setTitleName(String title) {
        ((ZnzToolBar) findViewById(R.id.znzToolBar)).setTitleName(title);
    }

    public <T extends View> T bindViewById(View parent, int id) {
        return ViewHolder.init(parent, id);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 在新任务中打开,清掉原有的界面栈
     */
    public void gotoActivityWithClearStack(Class<?> cls) {
        startActivity(new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * 进度框,可在任意线程调用,重复调用无影响
     */
    public void showPd() {
        runOnUiThread(() -> {
            if (pd == null) {
                pd = new ProgressDialog(this);
                pd.setMessage("加载中...");
                pd.setCanceledOnTouchOutside(false);
            }
            // Skips showing while the activity is finishing, since a dialog cannot attach to a
            // window that is going away.
            if (!pd.isShowing() && !isFinishing()) {
                pd.show();
            }
        });
    }

    public void hidePd() {
        runOnUiThread(() -> {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        });
    }

    /**
     * 页面加载中:内容上方居中的加载圈,不挡操作
     */
    public void showLoding() {
        runOnUiThread(() -> {
            if (loading == null) {
                // Added once over the content frame, centred; later calls only change its
                // visibility.
                loading = new ProgressBar(this);
                ((FrameLayout) findViewById(android.R.id.content)).addView(loading,
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            loading.setVisibility(View.VISIBLE);
        });
    }

    public void hideLoding() {
        runOnUiThread(() -> {
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        });
    }
}
