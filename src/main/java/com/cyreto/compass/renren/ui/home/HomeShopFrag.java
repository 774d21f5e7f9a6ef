/*
 * Builds a shop home screen as a list fragment, with a header holding a search entry, a category
 * menu grid, a banner and three statistic counters above a list of ShopBean rows. The inherited
 * refresh flow fetches rows through requestCustomeRefreshObservable and hands them to
 * onRefreshSuccess, which in the currentAction 1 case also calls loadDataFromServer to refill the
 * header. loadDataFromServer sends three independent requests, and each callback updates only its
 * own part of the header, so they may finish in any order. The "from" argument decides whether the
 * search entry shows and which banner position is requested.
 */
package com.cyreto.compass.renren.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.MenuAdapter;
import com.cyreto.compass.renren.adapter.ShopAdapter;
import com.cyreto.compass.renren.base.BaseAppListFragment;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.bean.ClassBean;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.bean.TjBean;
import com.cyreto.compass.renren.common.Constants;
import com.cyreto.compass.renren.ui.common.search.SearchCommonAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class HomeShopFrag extends BaseAppListFragment {
	private BGABanner banner;
	private RecyclerView rvMenu;
	private LinearLayout llMenu, llTop, llShopCount,llSearch;
	private TextView tvNum1;
	private TextView tvNum2;
	private TextView tvNum3;
	private View viewTop;
	private MenuAdapter menuAdapter;
	private List<ClassBean> menuList = new ArrayList<>();
	private List<BannerBean> bannerBeanList = new ArrayList<>();
	private View header;
	/**
	 * Keeps the caller's label in the fragment arguments under "from", so initializeVariate can
	 * read it back even after the fragment is recreated from those arguments.
	 */
	public static HomeShopFrag newInstance(String from) {
		Bundle args = new Bundle();
		args.putString("from", from);
		HomeShopFrag fragment = new HomeShopFrag();
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.common_list_layout};
	}

	@Override
	protected void initializeVariate() {
		if (getArguments() != null) {
			from = getArguments().getString("from");
		}
	}

	@Override
	protected void initializeNavigation() {
		ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}

	@Override
	protected void initializeView() {
		// Every view found below is looked up inside the inflated header rather than the fragment
		// layout, so all of them scroll as the first row of rvRefresh.
		adapter = new ShopAdapter(dataList);
		rvRefresh.setAdapter(adapter);
		header = View.inflate(activity, R.layout.header_home_shop, null);
		adapter.addHeaderView(header);
		rvMenu = bindViewById(header, R.id.rvMenu);
		llMenu = bindViewById(header, R.id.llMenu);
		llTop = bindViewById(header, R.id.llTop);
		banner = bindViewById(header, R.id.banner);
		tvNum1 = bindViewById(header, R.id.tvNum1);
		tvNum2 = bindViewById(header, R.id.tvNum2);
		tvNum3 = bindViewById(header, R.id.tvNum3);
		viewTop = bindViewById(header, R.id.viewTop);
		llShopCount = bindViewById(header, R.id.llShopCount);
		llSearch = bindViewById(header, R.id.llSearch);
		// The search box shows only when from equals "本地生活", and a blank or any other value hides
		// it. A click always passes "本地生活" to the search screen, whatever from holds.
		if (!ZStringUtil.isBlank(from) && from.equals("本地生活")) {
			mDataManager.setViewVisibility(llSearch,true);
		}else{
			mDataManager.setViewVisibility(llSearch,false);
		}
		llSearch.setOnClickListener(view -> {
			Bundle bundle = new Bundle();
			bundle.putString("from", "本地生活");
			gotoActivity(SearchCommonAct.class, bundle);
		});

		// The banner is the device width less 30dp, matching the 15dp side margins, and its height
		// keeps the Banner_hegiht to Banner_width ratio. For example, on a 1080 px screen where
		// 30dp is 90 px, the width is 990 px. Dividing by a float keeps the fraction until the
		// final cast truncates it.
		int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(30);
		int height = (int) (width * Constants.Banner_hegiht / (float) Constants.Banner_width);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		layoutParams.topMargin = DipUtil.dip2px(15);
		layoutParams.leftMargin = DipUtil.dip2px(15);
		layoutParams.rightMargin = DipUtil.dip2px(15);
		layoutParams.bottomMargin = DipUtil.dip2px(15);
		banner.setLayoutParams(layoutParams);
		appUtils.setShadow(llMenu);
		appUtils.setShadow(llTop);
	}

	@Override
	protected void loadDataFromServer() {
		Map<String, String> paramsTj = new HashMap<>();
		mModel.request(apiService.requestTj(paramsTj), new ZnzHttpListener() {
			@Override
			public void onSuccess(JSONObject responseOriginal) {
				super.onSuccess(responseOriginal);
				TjBean bean = JSON.parseObject(responseOriginal.getString("object"), TjBean.class);
				// Each counter shows the sum of a count and its matching xn_ count, both parsed
				// with stringToInt, so "12" and "30" display as "42".
				mDataManager.setValueToView(tvNum1, "" + (ZStringUtil.stringToInt(bean.getTesterday_login_count()) +
						ZStringUtil.stringToInt(bean.getXn_testerday_login_count())));
				mDataManager.setValueToView(tvNum2, "" + (ZStringUtil.stringToInt(bean.getUser_count()) +
						ZStringUtil.stringToInt(bean.getXn_user_count())));
				// The third counter row and its value are set only when mDataManager.isShoper() is
				// true. Otherwise the row is hidden and tvNum3 is left untouched.
				if (mDataManager.isShoper()) {
					mDataManager.setViewVisibility(llShopCount,true);
					mDataManager.setValueToView(tvNum3, "" + (ZStringUtil.stringToInt(bean.getBusiness_count()) +
							ZStringUtil.stringToInt(bean.getXn_business_count())));
				}else{
					mDataManager.setViewVisibility(llShopCount,false);
				}
			}

			@Override
			public void onFail(String error) {
				super.onFail(error);
			}
		});
		Map<String, String> paramsH = new HashMap<>();
		mModel.request(apiService.requestHomeList(paramsH), new ZnzHttpListener() {
			@Override
			public void onSuccess(JSONObject responseOriginal) {
				super.onSuccess(responseOriginal);
				// Clearing before addAll stops repeated loads from duplicating categories. Each
				// success also installs a new MenuAdapter and a fresh 5-column grid.
				menuList.clear();
				JSONObject temp = JSON.parseObject(responseOriginal.getString("object"));
				menuList.addAll(JSON.parseArray(temp.getString("classifyList"), ClassBean.class));
				menuAdapter = new MenuAdapter(menuList);
				rvMenu.setLayoutManager(new GridLayoutManager(activity, 5));
				rvMenu.setAdapter(menuAdapter);
			}

			@Override
			public void onFail(String error) {
				super.onFail(error);
			}
		});

		Map<String, String> params2 = new HashMap<>();
		params2.put("page", "1");
		params2.put("limit", "100");
		// The banner position follows from in the same way as the search box: "本地生活" selects
		// BDSH_HOME and anything else selects BUSINESS_HOME. Page 1 with limit 100 asks for up to
		// 100 banners in one call.
		if (!ZStringUtil.isBlank(from) && from.equals("本地生活")) {
			params2.put("position", "BDSH_HOME");
		}else{
			params2.put("position", "BUSINESS_HOME");
		}
		mModel.request(apiService.requestBannerList(params2), new ZnzHttpListener() {
			@Override
			public void onSuccess(JSONObject responseOriginal) {
				super.onSuccess(responseOriginal);
				// The list is replaced on each success. setData registers the banner_home item
				// layout with the data first, and then setAdapter fills each page.
				bannerBeanList.clear();
				bannerBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), BannerBean.class));
				banner.setData(R.layout.banner_home, bannerBeanList, null);
				banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
					@Override
					public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerBean bannerBean, int position) {
						LinearLayout llContainer = itemView.findViewById(R.id.llContainer);

						// Each page's container repeats the header banner's width and height
						// calculation, so the page content matches the banner's own size.
						int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(30);
						int height = (int) (width * Constants.Banner_hegiht / (float) Constants.Banner_width);
						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
						llContainer.setLayoutParams(layoutParams);

						HttpImageView ivImage = itemView.findViewById(R.id.ivImage);
						ivImage.loadRoundImage(bannerBean.getImg_path(), 8);
						appUtils.setShadow(llContainer);
					}
				});
				banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
					@Override
					public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean bannerBean, int position) {
						// A tap passes the tapped page's BannerBean and this activity to
						// appUtils.doBannerClick.
						appUtils.doBannerClick(activity, bannerBean);
					}
				});
			}

			@Override
			public void onFail(String error) {
				super.onFail(error);
			}
		});
	}

	@Override
	protected Observable<ResponseBody> requestCustomeRefreshObservable() {
		// These values are written into the inherited params map, so each call overwrites any
		// earlier is_hot and limit entries rather than adding new ones.
		params.put("is_hot", "1");
		params.put("limit", "3");
		return apiService.requestShopList(params);
	}

	@Override
	protected void onRefreshSuccess(String response) {
		// Parsed rows are appended to dataList, and nothing is cleared here.
		dataList.addAll(JSON.parseArray(response, ShopBean.class));
		adapter.notifyDataSetChanged();
		// With currentAction equal to 1, the header is reloaded too. The spinner then stops after
		// a fixed 400 ms on the main thread, whether or not those header requests have finished.
		if (currentAction == 1) {
			loadDataFromServer();
			// 实际操作场景应该监听HTTP请求状态,成功失败回调等函数执行setRefreshing(false)
			Observable.timer(400, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.doOnCompleted(() -> mSwipeRefreshLayout.setRefreshing(false)).subscribe();
		}
	}

	@Override
	protected void onRefreshFail(String error) {
	}

}
