/*
 * Runs a search screen that shows search history and switches to a result fragment once a keyword
 * is submitted. The history fragment is added first. Typing until the box is blank switches back
 * to it. The keyboard action and the submit button both go through handleSearch, which stores the
 * keyword in the search database and then shows either the result list or the local-life shop
 * result, chosen by `from`. Result fragments are made once and reused. Later keywords reach them
 * through a REFRESH_SEARCH_VALUE event, which this activity also handles, so it registers with the
 * event bus in onCreate and unregisters in onDestroy.
 */
package com.cyreto.compass.renren.ui.common.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.SearchHistoryBean;
import com.cyreto.compass.renren.db.DbManagerSearch;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 公用组件-搜索页面
 *
 */
public class SearchCommonAct extends BaseAppActivity {

    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.etSerach)
    EditTextWithDel etSerach;
    @Bind(R.id.llSearch)
    LinearLayout llSearch;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.container)
    FrameLayout container;
    /**
     * Stays the first fragment in the container and is switched back to whenever the search box
     * becomes blank.
     */
    private SearchHistoryFrag historyFrag;
    /**
     * Created on the first search when `from` is not the local-life value, then reused for every
     * later search.
     */
    private SearchResultListFrag resultFrag;
    /**
     * Created on the first search when `from` equals "本地生活", then reused for every later search.
     */
    private SearchResultShopLifeFrag lifeFrag;
    private FragmentManager fragmentManager;
    private FragmentUtil fragmentUtil;
    private DbManagerSearch dbManager;
    /**
     * Rebuilt for each stored search, so it only holds the most recent keyword.
     */
    private SearchHistoryBean bean;
    private String searchContent;//搜索内容
    /**
     * Stays null when the intent has no "type" extra. It is passed unchanged to
     * SearchResultListFrag.newInstance.
     */
    private String type;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_search};
    }

    @Override
    protected void initializeVariate() {
        // The extra is optional, so the field is only read when it is present.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        historyFrag = new SearchHistoryFrag();
        fragmentUtil = new FragmentUtil();
        fragmentManager = getSupportFragmentManager();
        // Uses the shared DbManagerSearch instance for this activity. handleSearch writes history
        // rows through it.
        dbManager = DbManagerSearch.getInstance(activity);
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // The history fragment goes into the container before any watcher or listener can switch
        // fragments.
        fragmentManager.beginTransaction().add(R.id.container, historyFrag).commit();
        // Sets fragmentUtil's current content to the fragment just added, so the two agree before
        // the first switchContent call.
        fragmentUtil.mContent = historyFrag;
        etSerach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, or leaving only spaces, switches back to history and posts
                // flag REFRESH_SEARCH_HISTORY.
                if (ZStringUtil.isBlank(s.toString().trim())) {
                    fragmentUtil.switchContent(historyFrag, R.id.container, fragmentManager);
                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_SEARCH_HISTORY));
                }
            }
        });
        // Makes the keyboard offer a search key for this box.
        etSerach.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the DONE or SEND action, or to an Enter key-down event. Because a
                // physical Enter press sends both down and up, only the down event passes, so one
                // press runs one search.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the fragment switch.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchContent = v.getText().toString().trim();
                    // Posts REFRESH_SEARCH_HISTORY even when the keyword was blank and
                    // handleSearch only showed a toast.
                    handleSearch(mDataManager.getValueFromView(etSerach));
                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_SEARCH_HISTORY));
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 处理搜索动作
     *
     * @param searchStr
     */
    private void handleSearch(String searchStr) {
        // 关键字为空
        if (ZStringUtil.isBlank(searchStr)) {
            // A blank keyword only shows a toast. Nothing is stored and the fragment stays as it
            // is.
            mDataManager.showToast("请输入搜索的内容");
        } else {
            if (!StringUtil.isBlank(searchStr)) {
                // The history row records the keyword and the "SearchType" value read from
                // mDataManager's temp data, then addSingleToDB saves it.
                bean = new SearchHistoryBean();
                bean.setName(searchStr);
                bean.setType(mDataManager.readTempData("SearchType"));
                dbManager.addSingleToDB(bean);
            }
            // 收起软键盘
            mDataManager.toggleOffInputSoft(etSerach);
            searchContent = searchStr;
            // Picks the result screen. For example, a blank `from` or "商城" uses resultFrag with
            // type, while exactly "本地生活" uses lifeFrag.
            if (ZStringUtil.isBlank(from) || !from.equals("本地生活")) {
                // A reused fragment gets the new keyword through the flag REFRESH_SEARCH_VALUE event. This activity
                // also receives that event in onMessageEvent and switches to the fragment again.
                if (resultFrag == null) {
                    resultFrag = SearchResultListFrag.newInstance(searchContent, type);
                } else {
                    SearchResultListFrag.newInstance(searchContent, type);
                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_SEARCH_VALUE, searchContent));
                }
                // Shows the list fragment whether it was just created or already existed.
                fragmentUtil.switchContent(resultFrag, R.id.container, fragmentManager);
            } else {
                if (lifeFrag == null) {
                    lifeFrag = SearchResultShopLifeFrag.newInstance(searchContent);
                } else {
                    SearchResultShopLifeFrag.newInstance(searchContent);
                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_SEARCH_VALUE, searchContent));
                }
                // Same switch as above, for the local-life fragment.
                fragmentUtil.switchContent(lifeFrag, R.id.container, fragmentManager);
            }


        }
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here means onMessageEvent also receives the REFRESH_SEARCH_VALUE events this
        // activity posts itself.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity whose views are gone.
        EventManager.unregister(this);
    }

    /**
     * Delivered on the main thread because the handler calls setText and runs fragment
     * transactions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventBean) {
        switch (eventBean.getFlag()) {
            case EventTags.REFRESH_SEARCH_VALUE:
                // setText fires afterTextChanged. A non-blank value keeps the result fragment
                // shown. A blank value switches back to history and posts REFRESH_SEARCH_HISTORY.
                etSerach.setText(eventBean.getValue());
                // Uses the same `from` routing as handleSearch, so the fragment shown matches the
                // one that would have received the keyword.
                if (ZStringUtil.isBlank(from) || !from.equals("本地生活")) {
                    if (resultFrag == null) {
                        resultFrag = SearchResultListFrag.newInstance(eventBean.getValue(), type);
                    } else {
                        SearchResultListFrag.newInstance(eventBean.getValue(), type);
                    }
                    // Switching again is harmless when this fragment is already shown, and it
                    // restores it if the history fragment had replaced it.
                    fragmentUtil.switchContent(resultFrag, R.id.container, fragmentManager);
                } else {
                    if (lifeFrag == null) {
                        lifeFrag = SearchResultShopLifeFrag.newInstance(eventBean.getValue());
                    } else {
                        SearchResultShopLifeFrag.newInstance(eventBean.getValue());
                    }
                    fragmentUtil.switchContent(lifeFrag, R.id.container, fragmentManager);
                }


                break;
        }
    }

    @OnClick({R.id.llNavLeft, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llNavLeft:
                // The left navigation area closes the search screen without any other step.
                finish();
                break;
            case R.id.tvSubmit:
                // The submit button takes the same path as the keyboard search action, including
                // the REFRESH_SEARCH_HISTORY post.
                handleSearch(mDataManager.getValueFromView(etSerach));
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_SEARCH_HISTORY));
                break;
        }
    }

}
