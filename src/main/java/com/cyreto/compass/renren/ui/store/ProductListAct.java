/*
 * Shows a searchable, category-filtered product list on top of BaseAppListActivity.
 * loadDataFromServer fetches the category strip for the parent id and puts a checked "全部" entry
 * with an empty id first. Tapping a category, submitting a search or emptying the search box
 * updates typeId or searchContent and then calls resetRefresh. requestCustomeRefreshObservable
 * turns id, typeId and searchContent into product-list query parameters, and onRefreshSuccess
 * appends the parsed products to dataList, so the listeners and the request share typeId and
 * searchContent as the current filter.
 */
package com.cyreto.compass.renren.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 商品列表
 */

public class ProductListAct extends BaseAppListActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etSearch)
    EditTextWithDel etSearch;
    @Bind(R.id.rvType)
    RecyclerView rvType;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Backing list for the category strip. TypeAdapter holds this same instance, so the list is
     * cleared and refilled in place rather than replaced, and onItemClick indexes into it by
     * adapter position.
     */
    private List<TypeBean> typeBeanList = new ArrayList<>();
    private TypeAdapter typeAdapter;
    /**
     * Selected second-level category id; null until a tap, and empty after tapping the leading
     * "全部" entry.
     */
    private String typeId;
    /**
     * Current product-name filter, set when a search is submitted and reset to empty when the box
     * is emptied; null until then.
     */
    private String searchContent;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_product_list,
                1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        if (!ZStringUtil.isBlank(from)) {
            setTitleName(from);
        } else {
            setTitleName("商品分类");
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new ProductAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        // 搜索框监听和搜索按钮监听设置
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty or all-whitespace box triggers a refresh here; ordinary typing
                // waits for the search action. For example, deleting the last letter of "tea"
                // leaves "", which sets searchContent to empty and lists again without a name
                // filter.
                if (ZStringUtil.isBlank(s.toString().trim())) {
                    searchContent = "";
                    resetRefresh();
                }
            }
        });

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Accepts the send, done and search IME actions, and a hardware Enter key only on
                // its down event, so one Enter press does not search twice on down and up.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //点击搜索
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchContent = textView.getText().toString().trim();
                    resetRefresh();
                }

                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });

        // 分类数据
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(OrientationHelper.HORIZONTAL);// 横向
        rvType.setLayoutManager(manager);
        typeAdapter = new TypeAdapter(typeBeanList);
        rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every check and then marks the tapped entry, so exactly one category is
                // checked at a time; the whole strip is redrawn because the previously checked row
                // is not tracked.
                TypeBean bean = typeBeanList.get(position);
                for (TypeBean typeBean : typeBeanList) {
                    typeBean.setChecked(false);
                }
                bean.setChecked(true);
                typeId = bean.getClassify_id();// 分类ID
                typeAdapter.notifyDataSetChanged();
                resetRefresh();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The categories are fetched by the parent id from the base activity, the same id later
        // sent as classify_one_id.
        params.put("pid", id);
        mModel.request(apiService.requestTypeSkuList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                typeBeanList.clear();
                // The "全部" entry has an empty classify id; selecting it makes typeId blank, so
                // classify_two_id is not put on the next refresh.
                TypeBean bean = new TypeBean("全部", "");
                bean.setChecked(true);
                typeBeanList.add(bean);
                // Server categories come from the "object" field and follow the "全部" entry, so
                // after a load, position 0 is the all-categories entry.
                typeBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), TypeBean.class));
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each key is put only when its value is non-blank. For example, id "5", no category
        // tapped and search "tea" put classify_one_id=5 and sku_name=tea, but no classify_two_id.
        if (!ZStringUtil.isBlank(id)) {
            params.put("classify_one_id", id);// 一级分类，没有则不用传
        }
        if (!ZStringUtil.isBlank(typeId)) {
            params.put("classify_two_id", typeId);// 分类ID，选择商品类型时，没有选择则不用传
        }
        if (!ZStringUtil.isBlank(searchContent)) {
            params.put("sku_name", searchContent);// 商品名称搜索
        }
        return apiService.requestProductList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parses the response as a ProductBean array and appends it to dataList rather than
        // replacing its contents.
        dataList.addAll(JSON.parseArray(response, ProductBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the ViewBinder after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
