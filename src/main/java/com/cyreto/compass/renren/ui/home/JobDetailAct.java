/*
 * Shows a job posting along with its shop's details. A ShopBean passed as the "bean" intent extra
 * supplies the job name, wage and description directly. Its business_id drives a shop-detail
 * request whose result fills the shop image, name, phone, address, optional code row and
 * introduction. Views reach the annotated fields through ButterKnife.bind in onCreate, which
 * JobDetailAct$$ViewBinder carries out.
 */
package com.cyreto.compass.renren.ui.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

//岗位招聘详情
public class JobDetailAct extends BaseAppActivity {
	@Bind(R.id.banner)
	BGABanner banner;
	@Bind(R.id.ivImage)
	HttpImageView ivImage;
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.tvDiscode)
	TextView tvDiscode;
	@Bind(R.id.llDiscode)
	LinearLayout llDiscode;
	@Bind(R.id.tvAddress)
	TextView tvAddress;
	@Bind(R.id.tvPhone)
	TextView tvPhone;
	@Bind(R.id.tvIntro)
	TextView tvIntro;
	@Bind(R.id.tvJobName)
	TextView tvJobName;
	@Bind(R.id.tvPrice)
	TextView tvPrice;
	@Bind(R.id.tvJobIntro)
	TextView tvJobIntro;
	@Bind(R.id.ivBack)
	ImageView ivBack;
	/**
	 * This is set only when the intent carries "bean", yet initializeView and loadDataFromServer
	 * read it without a check, so callers must always pass it.
	 */
	private ShopBean bean;

	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.act_job_detail};
	}

	@Override
	protected void initializeVariate() {
		if (getIntent().hasExtra("bean")) {
			bean = (ShopBean) getIntent().getSerializableExtra("bean");
		}
	}

	@Override
	protected void initializeNavigation() {
		ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
	}

	@Override
	protected void initializeView() {
		// The job fields come straight from the passed bean, with no network call.
		mDataManager.setValueToView(tvJobIntro, bean.getDescription());
		mDataManager.setValueToView(tvJobName, bean.getRecruit_name());
		mDataManager.setValueToView(tvPrice, bean.getWages());
	}

	@Override
	protected void loadDataFromServer() {
		Map<String, String> params = new HashMap<>();
		params.put("business_id", bean.getBusiness_id());
		mModel.request(apiService.requestShopDetail(params), new ZnzHttpListener() {
			@Override
			public void onSuccess(JSONObject responseOriginal) {
				super.onSuccess(responseOriginal);
				// This local bean shadows the field. Only the shop-detail response feeds the views
				// below, and the field keeps the job data that was passed in.
				ShopBean bean = JSON.parseObject(responseOriginal.getString("object"), ShopBean.class);
				ivImage.loadSquareImage(bean.getHead_path());
				mDataManager.setValueToView(tvTitle, bean.getBusiness_name());
				mDataManager.setValueToView(tvPhone, bean.getBusineee_tel());
				mDataManager.setValueToView(tvAddress, bean.getAddress());
				mDataManager.setValueToView(tvDiscode, bean.getName());
				// The code row appears only when name is non-blank, so an empty row is never left
				// visible.
				mDataManager.setViewVisibility(llDiscode, !ZStringUtil.isBlank(bean.getName()));
				mDataManager.setValueToView(tvIntro, bean.getDescription());
			}

			@Override
			public void onFail(String error) {
				super.onFail(error);
			}
		}, 3);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All fields annotated with @Bind stay null until this call assigns them.
		ButterKnife.bind(this);
	}

	@OnClick(R.id.ivBack)
	public void onViewClicked() {
		onBackPressed();
	}
}
