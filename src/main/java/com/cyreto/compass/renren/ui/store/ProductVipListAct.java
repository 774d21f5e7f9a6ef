/*
 * Lists silver-card zone products (银卡专区) with a keyword search and two rows of category filters,
 * built on the list behaviour of BaseAppListActivity. loadDataFromServer fills the first row, then
 * loads the children of its first class into the second row. A click in either row, or a submitted
 * search, updates searchContent, typeOneId or typeTwoId and then calls resetRefresh.
 * requestCustomeRefreshObservable turns those three fields into request parameters, and
 * onRefreshSuccess appends each parsed page of ProductBean to dataList. Every class request sends
 * show_yk=1.
 */
package com.cyreto.compass.renren.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ProductAdapter;
import com.cyreto.compass.renren.adapter.TypeAdapter;
import com.cyreto.compass.renren.base.BaseAppListActivity;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.bean.TypeBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 银卡专区
 */

public class ProductVipListAct extends BaseAppListActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.llSearch)
    LinearLayout llSearch;
    @Bind(R.id.etSearch)
    EditTextWithDel etSearch;
    @Bind(R.id.rvType1)
    RecyclerView rvType1;
    @Bind(R.id.rvType2)
    RecyclerView rvType2;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Keyword sent as sku_name. A blank value means no keyword filter. It is set when a search is
     * submitted and emptied when the field becomes blank.
     */
    private String searchContent;//搜索条件
    /**
     * classify_id of the checked first-row class, sent as classify_one_id when it is not blank.
     */
    private String typeOneId;
    /**
     * classify_id of the checked second-row class. It is emptied whenever the first-row selection
     * changes.
     */
    private String typeTwoId;
    /**
     * Backing lists for rvType1 and rvType2. They are cleared and refilled in place, never
     * replaced, because typeAdapter and typeAdapter2 were built on these exact instances.
     */
    private List<TypeBean> typeBeanList = new ArrayList<>();
    private List<TypeBean> typeBeanList2 = new ArrayList<>();
    private TypeAdapter typeAdapter;
    private TypeAdapter typeAdapter2;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_product_vip_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("银卡专区");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The products themselves live in the base class's dataList and rvRefresh. ProductAdapter
        // renders whatever onRefreshSuccess appends there.
        adapter = new ProductAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a reload, and whitespace alone counts as empty.
                // Typing text does nothing until the search action fires, so clearing the box
                // drops the keyword filter at once.
                if (ZStringUtil.isBlank(s.toString().trim())) {
                    ProductVipListAct.this.searchContent = "";
                    resetRefresh();
                }
            }
        });
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A search runs on IME_ACTION_SEND, IME_ACTION_DONE or an Enter key-down. The key-up of
        // the same press is ignored, so one press searches only once.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                //再最后作输入法的处理：用于去掉输入法  
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before the query is read and the list is reloaded.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                searchContent = v.getText().toString().trim();
                resetRefresh();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search.
            return false;
        });

        typeAdapter = new TypeAdapter(typeBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType1.setLayoutManager(linearLayoutManager);
        rvType1.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every item is unchecked, then the clicked one is checked, and
                // notifyDataSetChanged redraws the whole row.
                TypeBean bean = typeBeanList.get(position);
                for (TypeBean typeBean1 : typeBeanList) {
                    typeBean1.setChecked(false);
                }
                bean.setChecked(true);
                typeOneId = bean.getClassify_id();
                typeAdapter.notifyDataSetChanged();
                // A new first-level class makes the old second-level choice meaningless, so
                // typeTwoId is emptied before the reload below.
                typeTwoId = "";

                Map<String, String> params = new HashMap<>();
                params.put("pid", bean.getClassify_id());
                params.put("show_yk", "1");
                // Fetches the children of the clicked class. On success the second row becomes a
                // checked 全部 entry followed by the returned classes.
                mModel.request(apiService.requestTypeSkuList(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        typeBeanList2.clear();
                        TypeBean allBean = new TypeBean("全部", "");
                        allBean.setChecked(true);
                        typeBeanList2.add(allBean);
                        typeBeanList2.addAll(JSON.parseArray(responseOriginal.getString("object"), TypeBean.class));
                        typeAdapter2.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                // This runs as soon as the request is sent, without waiting for the second row.
                // The reload therefore filters by the first-level class only, since typeTwoId is
                // blank.
                resetRefresh();
            }
        });

        typeAdapter2 = new TypeAdapter(typeBeanList2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType2.setLayoutManager(linearLayoutManager2);
        rvType2.setAdapter(typeAdapter2);
        typeAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection pattern as the first row. The chosen entry's classify_id
                // becomes typeTwoId and narrows the product list.
                TypeBean bean = typeBeanList2.get(position);
                for (TypeBean typeBean1 : typeBeanList2) {
                    typeBean1.setChecked(false);
                }
                bean.setChecked(true);
                typeTwoId = bean.getClassify_id();
                typeAdapter2.notifyDataSetChanged();
                resetRefresh();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // This request passes pid "0" and fills the first row. Later requests pass a class's
        // classify_id as pid to fill the second row.
        params.put("pid", "0");
        params.put("show_yk", "1");
        mModel.request(apiService.requestTypeSkuList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                typeBeanList.clear();
                typeBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), TypeBean.class));
                // On an empty result no class is checked and typeOneId keeps its old value.
                // Neither resetRefresh nor the second request runs, though the first row is still
                // redrawn.
                if (!typeBeanList.isEmpty()) {
                    // The first class is shown checked, the products are filtered by it, and its
                    // children are loaded into the second row.
                    typeBeanList.get(0).setChecked(true);
                    typeOneId = typeBeanList.get(0).getClassify_id();
                    resetRefresh();
                    Map<String, String> params = new HashMap<>();
                    params.put("pid", typeBeanList.get(0).getClassify_id());
                    params.put("show_yk", "1");
                    mModel.request(apiService.requestTypeSkuList(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            typeBeanList2.clear();
                            TypeBean allBean = new TypeBean("全部", "");
                            allBean.setChecked(true);
                            typeBeanList2.add(allBean);
                            typeBeanList2.addAll(JSON.parseArray(responseOriginal.getString("object"), TypeBean.class));
                            typeAdapter2.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
                // Runs whether or not the list is empty, after typeBeanList has been refilled.
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each filter is added to the base class's params only when it is not blank. For example,
        // after a first-row click and a search for "tea", the request carries sku_name=tea and
        // classify_one_id. It carries no classify_two_id, because the click set typeTwoId to
        // empty.
        if (!ZStringUtil.isBlank(searchContent)) {
            params.put("sku_name", searchContent);
        }
        if (!ZStringUtil.isBlank(typeOneId)) {
            params.put("classify_one_id", typeOneId);
        }
        if (!ZStringUtil.isBlank(typeTwoId)) {
            params.put("classify_two_id", typeTwoId);
        }
        return apiService.requestProductVipList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends the parsed page to dataList without clearing it first.
        dataList.addAll(JSON.parseArray(response, ProductBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through ProductVipListAct$$ViewBinder, whose findRequiredView
        // fails if any of the ten ids is absent from the activity's views.
        ButterKnife.bind(this);
    }
}
