/*
 * Shows one slot per UserBean in item_lv_ping_user rows. A bean named "问号" shows the llWehao view;
 * any other bean shows the flUser frame with its head image. Each branch sets both views'
 * visibility in opposite ways, so a recycled row never keeps the other case's layout.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PingUserAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
	@Bind(R.id.ivImage)
	HttpImageView ivImage;
	@Bind(R.id.flUser)
	FrameLayout flUser;
	@Bind(R.id.llWehao)
	LinearLayout llWehao;
	@Bind(R.id.ivKai)
	ImageView ivKai;

	public PingUserAdapter(@Nullable List data) {
		super(R.layout.item_lv_ping_user, data);
	}

	@Override
	protected void convert(final BaseViewHolder helper, final UserBean bean) {
		// Only an exact "问号" name selects the placeholder slot. The blank check comes before
		// equals.
		if (!ZStringUtil.isBlank(bean.getName()) && bean.getName().equals("问号")) {
			mDataManager.setViewVisibility(llWehao, true);
			mDataManager.setViewVisibility(flUser, false);
		} else {
			ivImage.loadHeaderImage(bean.getHead_img_path());
			mDataManager.setViewVisibility(llWehao, false);
			mDataManager.setViewVisibility(flUser, true);
			// ivKai is shown only when is_pt_type is "1". It is hidden explicitly otherwise, so a
			// recycled row does not keep a previous user's mark.
			if (!ZStringUtil.isBlank(bean.getIs_pt_type()) && bean.getIs_pt_type().equals("1")) {
				mDataManager.setViewVisibility(ivKai, true);
			} else {
				mDataManager.setViewVisibility(ivKai, false);
			}
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}
}
