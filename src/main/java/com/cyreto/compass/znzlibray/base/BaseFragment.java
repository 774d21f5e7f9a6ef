/*
 * Fragment version of the same setup hooks. onAttach sets activity, context and mDataManager
 * first, onCreateView inflates and binds, and onViewCreated runs the hooks. The toolbar helpers
 * look up the view through getView(), so they work only while the view exists, from onViewCreated
 * until it is destroyed. from is declared but not filled in here.
 */
package com.cyreto.compass.znzlibray.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ViewHolder;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import butterknife.ButterKnife;

/**
 * Fragment基类。onCreateView加载getLayoutResource()[0]并绑定控件;视图创建后依次
 * initializeAppBusiness() -> initializeVariate() -> initializeNavigation() -> initializeView() -> loadDataFromServer()。
 * {布局,1}表示布局带导航栏(znzToolBar)。
 */
public abstract class BaseFragment extends Fragment {
    public Activity activity;
    public DataManager mDataManager;
    protected Context context;
    protected String from;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    protected void initializeAppBusiness() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() already returns the host here, since onAttach runs after the fragment is
        // attached.
        this.activity = getActivity();
        this.context = context;
        mDataManager = DataManager.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource()[0], container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Running the hooks here means the inflated views and ButterKnife bindings exist.
        initializeAppBusiness();
        initializeVariate();
        initializeNavigation();
        initializeView();
        loadDataFromServer();
    }

    private ZnzToolBar toolBar() {
        // getView() is null before onCreateView returns or after the view is destroyed.
        return (ZnzToolBar) getView().findViewById(R.id.znzToolBar);
    }

    public void setTitleName(String title) {
        toolBar().setTitleName(title);
    }

    /**
     * 隐藏导航栏左边的返回
     */
    public void setNavLeftGone() {
        toolBar().setNavLeftGone();
    }

    public <T extends View> T bindViewById(View parent, int id) {
        return ViewHolder.init(parent, id);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        // Uses the activity saved in onAttach, so the fragment must be attached.
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
