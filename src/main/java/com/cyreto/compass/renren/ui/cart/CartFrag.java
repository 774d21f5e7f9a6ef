/*
 * Shows the signed-in user's cart as shops (CartBean), each holding a list of products
 * (ProductBean). The checked, enabled and manage flags and the computed prices are stored on the
 * beans themselves. loadDataFromServer refills dataList, and doTotalComputer then derives shop
 * check state, per-item and per-shop prices and the footer labels from those flags. It runs again
 * after every load, bus event, select-all tap and mode switch. Manage mode turns the submit button
 * from checkout into delete. Checkout hands a trimmed deep copy of the checked items to
 * OrderConfirmCartAct.
 */
package com.cyreto.compass.renren.ui.cart;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.CartAdapter;
import com.cyreto.compass.renren.base.BaseAppFragment;
import com.cyreto.compass.renren.bean.CartBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.common.OrderConfirmCartAct;
import com.cyreto.compass.renren.ui.login.LoginAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class CartFrag extends BaseAppFragment {


    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.llLogin)
    LinearLayout llLogin;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.tvCountTotal)
    TextView tvCountTotal;
    @Bind(R.id.tvManager)
    TextView tvManager;
    @Bind(R.id.ivSelect)
    ImageView ivSelect;
    @Bind(R.id.llAll)
    LinearLayout llAll;
    @Bind(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @Bind(R.id.llTotalPrice)
    LinearLayout llTotalPrice;
    @Bind(R.id.llCart)
    LinearLayout llCart;
    @Bind(R.id.llNo)
    LinearLayout llNo;

    /**
     * The same list instance is given to the adapter at creation and is only refilled in place
     * with clear and addAll, never reassigned.
     */
    List<CartBean> dataList = new ArrayList<>();
    private CartAdapter adapter;
    //是否全选
    private boolean isAll = false;
    //管理模式
    private boolean isManage = false;
    /**
     * The sum of the num quantities of checked products, not a count of rows, as recomputed by
     * doTotalComputer. Two checked rows with num 3 and 1 give 4. It blocks submit when zero and
     * appears in the button labels.
     */
    private int totalSelctCount;

    @Override
    protected int[] getLayoutResource() {

        return new int[]{R.layout.frag_cart, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

        setTitleName("购物车");
        setNavLeftGone();
    }

    @Override
    protected void initializeView() {
        // Cart or login panel is chosen once, when the view is built. A later login only shows up
        // when the view is rebuilt.
        if (mDataManager.isLogin()) {
            mDataManager.setViewVisibility(llCart, true);
            mDataManager.setViewVisibility(llLogin, false);
        } else {
            mDataManager.setViewVisibility(llCart, false);
            mDataManager.setViewVisibility(llLogin, true);
        }
        adapter = new CartAdapter(dataList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataFromServer();
            }

        });
        rvRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The top edge of the first visible child. An empty list counts as 0, so refresh
                // stays possible.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is allowed only when the list cannot scroll further up. A
                // downward drag in mid-list then scrolls the list instead of starting a refresh.
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 &&
                        recyclerView != null && !recyclerView.canScrollVertically(-1));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // When logged out nothing is requested and the lists are left as they are.
        if (mDataManager.isLogin()) {
            Map<String, String> params = new HashMap<>();
            // Only page 1 with a limit of 100 is asked for, and no later pages are fetched.
            params.put("page", "1");
            params.put("limit", "100");
            mModel.request(apiService.requestCartList(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // A blank object field is treated the same as an empty cart.
                    if (ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                        dataList.clear();
                        doNoDataList();
                    } else {
                        dataList.clear();
                        // Replaces all beans, so local check marks and the manage flag are reset
                        // to whatever the parsed data holds.
                        dataList.addAll(JSON.parseArray(responseOriginal.getString("object"), CartBean.class));
                        if (dataList.isEmpty()) {
                            doNoDataList();
                        } else {
                            mDataManager.setViewVisibility(llNo, false);
                            mDataManager.setViewVisibility(rvRecycler, true);
                            doTotalComputer();
                            // The timer emits once after 400 ms and completes on the main thread.
                            // Stopping the spinner in doOnCompleted keeps it visible for at least
                            // that long.
                            Observable.timer(400, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnCompleted(new Action0() {
                                        @Override
                                        public void call() {
                                            mSwipeRefreshLayout.setRefreshing(false);
                                        }
                                    })
                                    .subscribe();
                        }

                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    // A reply that fails after the view is gone finds no layout to stop.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });

        }
    }

    /**
     * Shows the empty-cart panel, hides the list and still runs doTotalComputer, which resets the
     * footer to zero.
     */
    final void doNoDataList() {
        Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe();
        mDataManager.setViewVisibility(llNo, true);
        mDataManager.setViewVisibility(rvRecycler, false);
        doTotalComputer();
    }

    /**
     * 购物车合计数计算
     */
    final void doTotalComputer() {
        // The empty case only resets labels and the select-all icon. isAll is left unchanged here.
        if (dataList.isEmpty()) {
            mDataManager.setValueToView(tvPriceTotal, "0.00");
            if (isManage) {
                mDataManager.setValueToView(tvSubmit, "删除");
            } else {
                mDataManager.setValueToView(tvSubmit, "结算");
            }
            totalSelctCount = 0;
            ivSelect.setImageResource(R.mipmap.xuanzhong_off);
            mDataManager.setValueToView(tvCountTotal, "共0件商品");
        } else {
            // Enable flags are recomputed on every pass because doEnableJudge compares against the
            // current time.
            for (CartBean cartBean : dataList) {
                for (ProductBean productBean : cartBean.getShopping_car_list()) {
                    productBean.setEnable(doEnableJudge(productBean));
                }
            }
            //判断商店是否都全选了
            int checkedShopCount = 0;
            // A shop ends up checked only if every one of its products is checked. Any unchecked
            // product clears the shop flag and isAll.
            for (CartBean cartBean : dataList) {
                int checkedCount = 0;
                for (ProductBean productBean : cartBean.getShopping_car_list()) {
                    if (!productBean.isChecked()) {
                        cartBean.setChecked(false);
                        isAll = false;
                        ivSelect.setImageResource(R.mipmap.xuanzhong_off);
                    } else {
                        checkedCount = checkedCount + 1;
                    }
                }
                // A shop whose product list is empty has 0 == 0 and counts as fully checked.
                if (checkedCount == cartBean.getShopping_car_list().size()) {
                    //该商家全选中
                    cartBean.setChecked(true);
                    checkedShopCount = checkedShopCount + 1;
                }
            }
            // isAll becomes true only when every shop is fully checked. Otherwise it keeps the
            // false set in the loop above, or its earlier value if no product was unchecked.
            if (checkedShopCount == dataList.size()) {
                //商家是否都全选了
                ivSelect.setImageResource(R.mipmap.xuanzhong_on);
                isAll = true;
            }
            // The adapter is refreshed before the prices are filled in below.
            adapter.notifyDataSetChanged();
            for (CartBean cartBean : dataList) {
                double totalPrice = 0;
                double totalFee = 0;
                int totalNum = 0;
                for (ProductBean bean : cartBean.getShopping_car_list()) {
                    double fee;
                    // Freight is charged unless is_free_shipping is exactly "1". With num "2" and
                    // freight_price "5", fee is 10 and buyFee is "10.00" formatted by
                    // decimalsTwoString.
                    if (ZStringUtil.isBlank(bean.getIs_free_shipping()) || !bean.getIs_free_shipping().equals("1")) {
                        fee = ZStringUtil.stringToDouble(bean.getNum()) * ZStringUtil.stringToDouble(bean.getFreight_price());
                        bean.setBuyFee(ZStringUtil.decimalsTwoString(fee));
                    } else {
                        fee = 0;
                        bean.setBuyFee("" + 0);
                    }
                    double total;
                    int num = ZStringUtil.stringToInt(bean.getNum());
                    // Unit price is vip_price unless sku_type is "2" or "9", in which case
                    // buy_price is used. The row total includes freight, so num 2, vip_price 30
                    // and fee 10 give 70.00.
                    if (ZStringUtil.isBlank(bean.getSku_type()) || (!bean.getSku_type().equals("2") && !bean.getSku_type().equals("9"))) {//普通商品
                        total = num * ZStringUtil.stringToDouble(bean.getVip_price()) + fee;
                    } else {//拼团商品
                        total = num * ZStringUtil.stringToDouble(bean.getBuy_price()) + fee;
                    }
                    bean.setBuyTotalPrice(ZStringUtil.decimalsTwoString(total));
                    // Every row gets its own buyTotalPrice, but only checked rows add to the shop
                    // totals.
                    if (bean.isChecked()) {
                        totalPrice = totalPrice + total;
                        totalFee = totalFee + fee;
                        totalNum = totalNum + ZStringUtil.stringToInt(bean.getNum());
                    }
                }
                cartBean.setBuyFee(ZStringUtil.decimalsTwoString(totalFee));
                cartBean.setBuyTotalPrice(ZStringUtil.decimalsTwoString(totalPrice));
                cartBean.setBuyNum("" + totalNum);
            }
            // Both counts use num quantities. totalCount covers all products and totalSelctCount
            // only checked ones. totalSelectPrice sums the shop totals, which already hold only
            // checked rows including freight.
            totalSelctCount = 0;
            double totalSelectPrice = 0;
            int totalCount = 0;
            for (CartBean cartBean : dataList) {
                for (ProductBean productBean : cartBean.getShopping_car_list()) {
                    if (productBean.isChecked()) {
                        totalSelctCount = totalSelctCount + ZStringUtil.stringToInt(productBean.getNum());
                    }
                    totalCount = totalCount + ZStringUtil.stringToInt(productBean.getNum());
                }
                totalSelectPrice = totalSelectPrice + ZStringUtil.stringToDouble(cartBean.getBuyTotalPrice());
            }
            mDataManager.setValueToView(tvCountTotal, "共" + totalCount + "件商品");
            if (isManage) {
                if (totalSelctCount != 0) {
                    mDataManager.setValueToView(tvSubmit, "删除" + "(" + totalSelctCount + ")");
                } else {
                    mDataManager.setValueToView(tvSubmit, "删除");
                }
            } else {
                if (totalSelctCount != 0) {
                    mDataManager.setValueToView(tvSubmit, "结算" + "(" + totalSelctCount + ")");
                } else {
                    mDataManager.setValueToView(tvSubmit, "结算");
                }
                // The price label is updated only outside manage mode, where llTotalPrice is
                // shown.
                mDataManager.setValueToView(tvPriceTotal, ZStringUtil.decimalsTwoString(totalSelectPrice));
            }

        }
    }

    /**
     * A product is enabled when state is "1" and stock is above 0, and either its sku_type is
     * blank or not "2"/"9", or its end_time lies in the future and tg_order_num is between 1 and
     * 100. Because && binds tighter than ||, the end-time and order-number checks apply together
     * only as the last alternative.
     */
    private boolean doEnableJudge(ProductBean productBean) {
        return productBean.getState().equals("1") && ZStringUtil.stringToInt(productBean.getStock()) > 0 && (ZStringUtil.isBlank(productBean.getSku_type()) || (!productBean.getSku_type().equals("2") && !productBean.getSku_type().equals("9")) || (!ZStringUtil.isBlank(productBean.getEnd_time()) && TimeUtils.string2Millis(productBean.getEnd_time()) - TimeUtils.getNowTimeMills() > 0) && (!ZStringUtil.isBlank(productBean.getTg_order_num()) && ZStringUtil.stringToInt(productBean.getTg_order_num()) <= 100 && ZStringUtil.stringToInt(productBean.getTg_order_num()) > 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated by the base class, so the @Bind fields are filled only after this
        // bind call and are null until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the bus handler and the load failure path
        // guard against.
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the fragment and not its view, so events can arrive while no view
        // exists.
        EventManager.register(this); // 注册bus
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this); // 解除注册
    }

    /**
     * 消息通知bus,刷新购物车列表或重新计算合计
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh flagEntity) {
        // Between onDestroyView and onDestroy the bound views are null; a new view loads afresh.
        if (getView() == null) {
            return;
        }
        // The two flags are checked separately, so an event matching both would reload and
        // recompute.
        if (flagEntity.getFlag() == EventTags.REFRESH_CART) {
            //刷新列表
            loadDataFromServer();
        }
        if (flagEntity.getFlag() == EventTags.REFRESH_CART_SELECT) {
            doTotalComputer();
        }
    }

    @OnClick({R.id.tvSubmit, R.id.tvManager, R.id.llAll, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit://删除或结算
                // totalSelctCount also counts items whose manage-mode checks were cleared, since
                // doManageMode recomputes it right away.
                if (totalSelctCount <= 0) {
                    mDataManager.showToast("请先选择商品");
                    return;
                }
                if (isManage) {
                    new UIAlertDialog(activity).builder().setMsg("是否确定删除所选中的商品")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Collects the shopping_car_id of each checked product across
                                    // all shops and joins them with a comma separator into one
                                    // request field.
                                    List<String> ids = new ArrayList<>();
                                    for (CartBean cartBean : dataList) {
                                        for (ProductBean productBean : cartBean.getShopping_car_list()) {
                                            if (productBean.isChecked()) {
                                                ids.add(productBean.getShopping_car_id());
                                            }
                                        }
                                    }
                                    Map<String, String> params = new HashMap<>();
                                    params.put("shopping_car_ids", mDataManager.getValueBySeparator(ids, ","));
                                    mModel.request(apiService.requestCartDelete(params), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            mDataManager.showToast("删除成功");
                                            // After deletion manage mode is left, doManageMode
                                            // unchecks everything and recomputes, and the list is
                                            // reloaded from the server.
                                            isManage = false;
                                            doManageMode();
                                            loadDataFromServer();
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);

                                        }
                                    }, 2);
                                }
                            }).show();
                } else {
                    try {
                        // The copy lets each shop's product list be cut down to checked items
                        // without changing dataList or the adapter's rows. CartBean and everything
                        // it reaches must be serializable, otherwise the exception is printed and
                        // no screen opens.
                        List<CartBean> copiedList = deepCopy(dataList);
                        List<CartBean> cartBeanList = new ArrayList<CartBean>();
                        for (CartBean cartBean : copiedList) {
                            int checkedCount = 0;
                            List<ProductBean> temp = new ArrayList<>();
                            for (ProductBean productBean : cartBean.getShopping_car_list()) {
                                if (productBean.isChecked()) {
                                    checkedCount = checkedCount + 1;
                                    temp.add(productBean);
                                }
                            }
                            // Shops with no checked product are left out of what checkout
                            // receives.
                            if (checkedCount > 0) {
                                cartBean.setShopping_car_list(temp);
                                cartBeanList.add(cartBean);
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dataList", (Serializable) cartBeanList);
                        gotoActivity(OrderConfirmCartAct.class, bundle);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.tvManager://管理
                isManage = !isManage;
                doManageMode();

                break;
            case R.id.llAll://全选
                // Selecting all checks only enabled products but marks every shop checked.
                // doTotalComputer then clears the flag of any shop holding a disabled product and
                // sets isAll back to false.
                isAll = !isAll;
                if (isAll) {
                    ivSelect.setImageResource(R.mipmap.xuanzhong_on);
                    for (CartBean cartBean : dataList) {
                        cartBean.setChecked(true);
                        for (ProductBean productBean : cartBean.getShopping_car_list()) {
                            if (productBean.isEnable()) {
                                productBean.setChecked(true);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ivSelect.setImageResource(R.mipmap.xuanzhong_off);
                    for (CartBean cartBean : dataList) {
                        cartBean.setChecked(false);
                        for (ProductBean productBean : cartBean.getShopping_car_list()) {
                            productBean.setChecked(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                doTotalComputer();

                break;
            case R.id.tvLogin:
                gotoActivity(LoginAct.class);
                break;
        }
    }

    /**
     * Switching mode in either direction clears every check mark and sets the manage flag on each
     * product. The labels set here use the old totalSelctCount, but doTotalComputer at the end
     * rewrites tvSubmit with the fresh count.
     */
    private void doManageMode() {
        if (isManage) {
            mDataManager.setValueToView(tvManager, "完成");
            if (totalSelctCount != 0) {
                mDataManager.setValueToView(tvSubmit, "删除" + "(" + totalSelctCount + ")");
            } else {
                mDataManager.setValueToView(tvSubmit, "删除");
            }
            mDataManager.setViewVisibility(llTotalPrice, false);
        } else {
            mDataManager.setValueToView(tvManager, "管理");
            if (totalSelctCount != 0) {
                mDataManager.setValueToView(tvSubmit, "结算" + "(" + totalSelctCount + ")");
            } else {
                mDataManager.setValueToView(tvSubmit, "结算");
            }
            mDataManager.setViewVisibility(llTotalPrice, true);
        }
        for (CartBean cartBean : dataList) {
            cartBean.setChecked(false);
            for (ProductBean productBean : cartBean.getShopping_car_list()) {
                productBean.setManage(isManage);
                productBean.setChecked(false);
            }
        }

        doTotalComputer();
    }

    /**
     * Copies the list by writing it to an in-memory Java serialization stream and reading it back,
     * so the result shares no objects with src. Every element and everything it references must
     * implement Serializable.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

}
