/*
 * Lists plain place strings in item_lv_poi_result rows. convert writes each string into the row's
 * single title view through mDataManager.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PoiResultAdapter extends BaseAppAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
	@Bind(R.id.tvTitle)
	TextView      tvTitle;

	public PoiResultAdapter(@Nullable List data) {
		super(R.layout.item_lv_poi_result, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, String place) {
		mDataManager.setValueToView(tvTitle, place);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}
}
