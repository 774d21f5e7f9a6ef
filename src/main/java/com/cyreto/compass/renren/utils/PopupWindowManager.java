/*
 * Builds and shows the app's popup windows: sku and quantity selection, purchase and refund
 * counts, joining a group buy, share sheets and QR posters, phone/address and ID forms, gift
 * claiming, and a service-terms consent dialog. One shared instance owns at most one PopupWindow
 * at a time. Each show method first closes the current window with hidePopupWindow, inflates its
 * layout through initPopupWindow, wires its click handlers and then shows it at the parent view.
 * Most results go back through OnPopupWindowClickListener as an action string plus a values array,
 * while gift claims call ApiService directly and a group-buy join posts an EventBus event. Views
 * and ids kept in fields let updatePopProductTag and doSetAddress refresh whichever window was
 * built last.
 */
package com.cyreto.compass.renren.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.GiftAdapter;
import com.cyreto.compass.renren.adapter.PingUserAdapter;
import com.cyreto.compass.renren.adapter.ProductTagAdapter;
import com.cyreto.compass.renren.api.ApiService;
import com.cyreto.compass.renren.bean.AddressBean;
import com.cyreto.compass.renren.bean.AttrBean;
import com.cyreto.compass.renren.bean.AttrChildBean;
import com.cyreto.compass.renren.bean.PingTuanBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.common.ProtocolCommonAct;
import com.cyreto.compass.renren.ui.mine.address.AddressListAct;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.BitmapUtil;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ViewHolder;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PopupWindowManager {

	/**
	 * Login helper used by the group-buy join button to gate the join flow.
	 */
	protected AppUtils appUtils;
	protected ApiService apiService;
	/**
	 * Runs the gift-claim requests built from apiService.
	 */
	protected BaseModel mModel;
	private Context mContext;
	private DataManager mDataManager;
	/**
	 * The single window this manager controls; each show method replaces it, and hidePopupWindow
	 * sets it back to null.
	 */
	private PopupWindow popupWindow;
	private OnPopupWindowClickListener onPopupWindowClickListener;
	private static PopupWindowManager instance;
	/**
	 * The tag-popup views below are kept as fields so updatePopProductTag can rewrite them while
	 * the window stays open.
	 */
	private RecyclerView rvRecycler;
	private TextView tvPriceName;
	private TextView tvPrice;
	private HttpImageView ivImage;
	private ProductTagAdapter adapter;
	/**
	 * Backing list handed to ProductTagAdapter; it is refilled in place, never replaced, so the
	 * adapter keeps seeing the same list object.
	 */
	private List<AttrBean> attrList=new ArrayList<>();
	/**
	 * Address views of the gift windows; showPopGift and showPopGiftList assign them, and
	 * doSetAddress writes into them.
	 */
	private TextView tvName;
	private TextView tvPhone;
	private TextView tvAddress;
	private LinearLayout llAddressYes;
	private LinearLayout llAddressNo;
	/**
	 * Address chosen for a gift claim: set by doSetAddress, and an empty string when no address
	 * exists, which the submit checks treat as missing.
	 */
	private String addressId;
	/**
	 * Sku id of the gift picked in showPopGiftList; null or blank blocks submission.
	 */
	private String giftId;
	// The product the tag popup works on; updatePopProductTag moves it to the sku the screen shows now.
	private ProductBean bean;
	/**
	 * Quantity box of the tag popup; updatePopProductTag writes the new sku's buyNum into it.
	 */
	private EditText etCount;

	public PopupWindowManager(Context context) {
		// The application context is kept because the instance is static and lives longer than any
		// single activity.
		mContext = context.getApplicationContext();
		mDataManager = DataManager.getInstance(context);
		mModel = new BaseModel(mContext);
		appUtils = AppUtils.getInstance(mContext);
		// Retrofit service built once per instance and used only by the gift-claim requests.
		apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
	}

	/**
	 * Lazy singleton; the context passed on later calls is ignored once the instance exists.
	 */
	public synchronized static PopupWindowManager getInstance(Context mContext) {
		if (instance == null) {
			instance = new PopupWindowManager(mContext);
		}
		return instance;
	}

	public boolean isPopupExist() {
		// True only while a window exists and is on screen; a dismissed but still-referenced
		// window counts as absent.
		return popupWindow != null ? popupWindow.isShowing() : false;
	}

	/**
	 * Dismissing also fires any OnDismissListener, which is how showPopPing stops its countdown
	 * timer.
	 */
	public void hidePopupWindow() {
		// Exceptions from dismiss are caught and printed, so callers can always call this before
		// building a new window.
		try {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				// Cleared only after a successful dismiss; a window that was never shown stays
				// referenced until the next init replaces it.
				popupWindow = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化弹出窗口
	 *
	 * @param resId 布局文件
	 */
	public View initPopupWindow(int resId) {
		// Overwrites the field without dismissing the old window, which is why every show method
		// calls hidePopupWindow first.
		popupWindow = new PopupWindow(mContext);
		View view = LayoutInflater.from(mContext).inflate(resId, null);
		popupWindow.setContentView(view);
		// A transparent background, so the layout's own drawing shows through.
		ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
		popupWindow.setBackgroundDrawable(dw);
		// Focusable so the window takes key input, which lets the back-key listener below and
		// EditTexts inside work.
		popupWindow.setFocusable(true);
		// Default size is full width and content height; every show method here then raises the
		// height to MATCH_PARENT.
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// The content view has to be focusable in touch mode, or it never receives the back key
		// while the popup is up.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		// Back closes the popup and consumes the event; every other key returns false and passes
		// on.
		view.setOnKeyListener((v, keyCode, event) -> {
			boolean done = false;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				hidePopupWindow();
				done = true;
			}
			return done;
		});
		return view;
	}

	/**
	 * 初始化弹出窗口
	 *
	 * @param resId 布局文件
	 */
	public View initPopupWindowNoBack(Activity mActivity, int resId) {
		// Unlike initPopupWindow, this uses the activity context, adds no back-key listener,
		// ignores touches outside, and is full-screen from the start.
		popupWindow = new PopupWindow(mActivity);
		View view = LayoutInflater.from(mActivity).inflate(resId, null);
		popupWindow.setContentView(view);
		ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		return view;
	}

	/**
	 * 显示选择分类窗口
	 *
	 * @param parent 父项
	 */
	public void showPopProductTag(Activity activity,View parent, List<AttrBean> attrBeanList, ProductBean productBean,
								  boolean isSelcet, boolean isPing, OnPopupWindowClickListener onPopupWindowClickListener) {
		// Stored before hiding, so every handler below reads this.bean at click time, which
		// updatePopProductTag may since have replaced.
		this.bean = productBean;
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_product_tag);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		rvRecycler = ViewHolder.init(view, R.id.rvRecycler);
		TextView tvSubmit = ViewHolder.init(view, R.id.tvSubmit);
		tvPriceName = ViewHolder.init(view, R.id.tvPriceName);
		tvPrice = ViewHolder.init(view, R.id.tvPrice);
		TextView tvCart = ViewHolder.init(view, R.id.tvCart);
		TextView tvBuy = ViewHolder.init(view, R.id.tvBuy);
		TextView tvCount = ViewHolder.init(view, R.id.tvCount);
		LinearLayout llSelect = ViewHolder.init(view, R.id.llSelect);
		ivImage = ViewHolder.init(view, R.id.ivImage);
		etCount = ViewHolder.init(view, R.id.etCount);
		LinearLayout llCount = ViewHolder.init(view, R.id.llCount);
		ImageView ivJian = ViewHolder.init(view, R.id.ivJian);
		ImageView ivAdd = ViewHolder.init(view, R.id.ivAdd);
		// The input starts at the product's current buyNum; the TextWatcher added later keeps
		// buyNum in step with what is typed.
		etCount.setText(bean.getBuyNum());
		// With isSelcet the cart and buy pair (llSelect) shows and the single confirm button
		// hides; otherwise the confirm button alone shows.
		if (isSelcet){
			mDataManager.setViewVisibility(llSelect,true);
			mDataManager.setViewVisibility(tvSubmit,false);
		}else {
			mDataManager.setViewVisibility(llSelect,false);
			mDataManager.setViewVisibility(tvSubmit,true);
		}
		// The minus icon has one image at a count of 1 or less and another above 1, so it signals
		// when decrementing is possible.
		if (ZStringUtil.stringToInt(bean.getBuyNum())<=1){
			ivJian.setImageResource(R.mipmap.jian);
		}else {
			ivJian.setImageResource(R.mipmap.jian2);
		}
		ivImage.loadRoundImage(bean.getImg_path());
		// The preview reads bean at click time, so after an update it opens the newly chosen sku's
		// image.
		ivImage.setOnClickListener(v->{
			mDataManager.showImagePreviewSingle(activity,bean.getImg_path(),ivImage);
		});
		// Group-buy mode shows pt_price and a fixed count label instead of the stepper. Otherwise
		// sku_type "2" wins over is_yk "2", and vip_price is the fallback. For example, sku_type
		// "2" with is_yk "2" shows buy_price and relabels the buy button.
		if (isPing){
			mDataManager.setValueToView(tvPrice,bean.getPt_price());
			tvPriceName.setText("惠购价");
			mDataManager.setViewVisibility(llCount,false);
			mDataManager.setViewVisibility(tvCount,true);
		}else {
			mDataManager.setViewVisibility(llCount,true);
			mDataManager.setViewVisibility(tvCount,false);
			if(!ZStringUtil.isBlank(bean.getSku_type())&&bean.getSku_type().equals("2")){
				mDataManager.setValueToView(tvPrice,bean.getBuy_price());
				tvPriceName.setText("秒杀价");
				tvBuy.setText("马上抢");
			}else if (!ZStringUtil.isBlank(bean.getIs_yk())&&bean.getIs_yk().equals("2")){
				mDataManager.setValueToView(tvPrice,bean.getYk_price());
				tvPriceName.setText("银卡会员价");
			}else{
				mDataManager.setValueToView(tvPrice,bean.getVip_price());
				tvPriceName.setText("会员补贴价");
			}
		}
		// The list is copied into attrList rather than bound directly, so later updates can refill
		// it without touching the caller's list.
		attrList.clear();
		attrList.addAll(attrBeanList);
		adapter = new ProductTagAdapter(attrList);
		rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
		rvRecycler.setAdapter(adapter);

		// Increments only while below stock: buyNum "2" with stock "3" becomes "3", and a further
		// tap shows the stock toast and keeps 3.
		ivAdd.setOnClickListener(v -> {
			int cc = ZStringUtil.stringToInt(bean.getBuyNum());
			if (cc < ZStringUtil.stringToInt(bean.getStock())) {
				cc++;
				bean.setBuyNum(cc + "");
				// This setText also fires afterTextChanged below, which writes the same value back
				// into buyNum.
				etCount.setText(bean.getBuyNum());
			} else {
				mDataManager.showToast("购买数量不能大于库存");
			}
			if (ZStringUtil.stringToInt(bean.getBuyNum())<=1){
				ivJian.setImageResource(R.mipmap.jian);
			}else {
				ivJian.setImageResource(R.mipmap.jian2);
			}
		});
		// Never goes below 1: at 1 it only shows a toast, and at 4 it becomes 3.
		ivJian.setOnClickListener(v -> {
			int cc = ZStringUtil.stringToInt(bean.getBuyNum());
			if (cc <= 1) {
				mDataManager.showToast("购买数量不能小于1");
			} else {
				cc--;
				bean.setBuyNum(cc + "");
				etCount.setText(bean.getBuyNum());
			}
			if (ZStringUtil.stringToInt(bean.getBuyNum())<=1){
				ivJian.setImageResource(R.mipmap.jian);
			}else {
                ivJian.setImageResource(R.mipmap.jian2);
            }
		});
		etCount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Whatever text is typed is stored as buyNum, even when out of range; the two toasts
			// only warn, and the stepper buttons then work from that stored value.
			@Override
			public void afterTextChanged(Editable s) {
				if (ZStringUtil.stringToInt(s.toString().trim()) <= 0) {
					mDataManager.showToast("购买数量不能小于1");
				}
				if (ZStringUtil.stringToInt(s.toString().trim()) >ZStringUtil.stringToInt(bean.getStock())){
					mDataManager.showToast("购买数量不能大于库存");
				}
				bean.setBuyNum(s.toString().trim());
			}
		});

		// The count runs over the attrBeanList given to this call, not over attrList, which
		// updatePopProductTag may later refill. Each group is expected to supply one checked
		// value: with 2 groups and only 1 checked value, 2 > 1 and the toast shows.
		tvSubmit.setOnClickListener(v -> {
			//选择购买
			int checkNum=0;
			for (AttrBean attrBean : attrBeanList) {
				for (AttrChildBean attrChildBean : attrBean.getSku_attribute_value_list()) {
					if (attrChildBean.isChecked()){
						checkNum++;
					}
				}
			}
			if (attrBeanList.size()>checkNum){
				mDataManager.showToast("请先选择商品分类");
			}else if (!isPing&&ZStringUtil.stringToInt(bean.getStock())<=0){
				mDataManager.showToast("当前商品已经没有库存了");
			}else {
				if (onPopupWindowClickListener != null) {
					// Confirm reports a null action and an empty values array; the caller reads
					// the chosen count from the bean itself.
					onPopupWindowClickListener.onPopupWindowClick(null, new String[]{});
				}
				hidePopupWindow();
			}
		});
		tvBuy.setOnClickListener(v -> {
			//立即购买
			int checkNum=0;
			for (AttrBean attrBean : attrBeanList) {
				for (AttrChildBean attrChildBean : attrBean.getSku_attribute_value_list()) {
					if (attrChildBean.isChecked()){
						checkNum++;
					}
				}
			}
			if (attrBeanList.size()>checkNum){
				mDataManager.showToast("请先选择商品分类");
			}else if (ZStringUtil.stringToInt(bean.getStock())<=0){
				mDataManager.showToast("当前商品已经没有库存了");
			}else {
				if (onPopupWindowClickListener != null) {
					// Buy reports its action string with null values, and the listener tells it
					// from the cart action by that string.
					onPopupWindowClickListener.onPopupWindowClick("立即购买", null);
				}
				hidePopupWindow();
			}
		});
		tvCart.setOnClickListener(v -> {
			//添加购物车
			int checkNum=0;
			for (AttrBean attrBean : attrBeanList) {
				for (AttrChildBean attrChildBean : attrBean.getSku_attribute_value_list()) {
					if (attrChildBean.isChecked()){
						checkNum++;
					}
				}
			}
			if (attrBeanList.size()>checkNum){
				mDataManager.showToast("请先选择商品分类");
			}else if (ZStringUtil.stringToInt(bean.getStock())<=0){
				mDataManager.showToast("当前商品已经没有库存了");
			}else {
				if (onPopupWindowClickListener != null) {
					onPopupWindowClickListener.onPopupWindowClick("加入购物车", null);
				}
				hidePopupWindow();
			}
		});
		// Both the close icon and the dimmed backdrop view dismiss without calling the listener.
		ViewHolder.init(view, R.id.ivClose).setOnClickListener(v -> {
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.dark).setOnClickListener(v -> {
			hidePopupWindow();
		});
		// NO_GRAVITY at 0,0 with a MATCH_PARENT window covers the whole screen, and the layout
		// places its own panel.
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * 更新选择分类窗口
	 *
	 */
	public void updatePopProductTag(List<AttrBean> attrBeanList, ProductBean bean,
								  boolean isPing) {
		// Acts only while some window is showing; a null ivImage means the tag popup has never
		// been built, so there are no views to update.
		if (isPopupExist()) {//存在窗口
			if (ivImage == null) {
				return;
			}
			// Swapping the field moves every handler of the open popup onto the new sku.
			this.bean = bean;
			// Fires the TextWatcher, which writes this buyNum straight back into the new bean.
			etCount.setText(bean.getBuyNum());
			ivImage.loadRoundImage(bean.getImg_path());
			// Same price rule as showPopProductTag, except that the buy button label and the count
			// views are left as they were.
			if (isPing) {
				mDataManager.setValueToView(tvPrice, bean.getPt_price());
				tvPriceName.setText("惠购价");
			} else {
				if(!ZStringUtil.isBlank(bean.getSku_type())&&bean.getSku_type().equals("2")){
					mDataManager.setValueToView(tvPrice,bean.getBuy_price());
					tvPriceName.setText("秒杀价");
				}else if (!ZStringUtil.isBlank(bean.getIs_yk())&&bean.getIs_yk().equals("2")){
					mDataManager.setValueToView(tvPrice,bean.getYk_price());
					tvPriceName.setText("银卡会员价");
				}else{
					mDataManager.setValueToView(tvPrice,bean.getVip_price());
					tvPriceName.setText("会员补贴价");
				}
			}
			attrList.clear();
			attrList.addAll(attrBeanList);
			// attrList is the adapter's own list, so notifying is enough to redraw the new
			// attribute groups.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 显示购买数量的窗口
	 *
	 * @param parent 父项
	 */
	public void showPopCount(View parent,ProductBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_count);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// A local EditText that shadows the etCount field, so updatePopProductTag never touches
		// this window.
		EditText etCount = ViewHolder.init(view,R.id.etCount);
		ImageView ivJian = ViewHolder.init(view,R.id.ivJian);
		ImageView ivAdd = ViewHolder.init(view,R.id.ivAdd);
		if (ZStringUtil.stringToInt(bean.getNum())<=1){
			ivJian.setImageResource(R.mipmap.jian);
		}else {
			ivJian.setImageResource(R.mipmap.jian2);
		}
		etCount.setText(bean.getNum());
		// The stepper changes bean.num directly, capped by stock; the stepped value stays on the
		// bean even if the user then cancels.
		ivAdd.setOnClickListener(v -> {
			int cc = ZStringUtil.stringToInt(bean.getNum());
			if (cc < ZStringUtil.stringToInt(bean.getStock())) {
				cc++;
				bean.setNum(cc+"");
				etCount.setText(bean.getNum());
			} else {
				mDataManager.showToast("购买数量不能大于库存");
			}
			if (ZStringUtil.stringToInt(bean.getNum())<=1){
				ivJian.setImageResource(R.mipmap.jian);
			}else {
                ivJian.setImageResource(R.mipmap.jian2);
            }
		});
		ivJian.setOnClickListener(v -> {
			int cc = ZStringUtil.stringToInt(bean.getNum());
			if (cc <= 1) {
				mDataManager.showToast("购买数量不能小于1");
			} else {
				cc--;
				bean.setNum(cc+"");
				etCount.setText(bean.getNum());
			}
			if (ZStringUtil.stringToInt(bean.getNum())<=1){
				ivJian.setImageResource(R.mipmap.jian);
			}else {
                ivJian.setImageResource(R.mipmap.jian2);
            }
		});


		ViewHolder.init(view, R.id.tvCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		// With no listener, submit just closes the window without validating or saving the typed
		// count.
		ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(v -> {
			if (onPopupWindowClickListener != null) {
				String count = mDataManager.getValueFromView(etCount);

				// The typed count must be in 1..stock: "0" or a count above stock shows a toast
				// and keeps the window open.
				if (ZStringUtil.stringToInt(count) <= 0) {
					mDataManager.showToast("购买数量不能小于1");
					return;
				}
				if (ZStringUtil.stringToInt(count) >ZStringUtil.stringToInt(bean.getStock())){
					mDataManager.showToast("购买数量不能大于库存");
					return;
				}
				// The typed count, not only the stepped one, is written back to the bean before it
				// is reported as the single value.
				bean.setNum(count);
				if (ZStringUtil.stringToInt(bean.getNum())<=1){
					ivJian.setImageResource(R.mipmap.jian);
				}else {
					ivJian.setImageResource(R.mipmap.jian2);
				}
				mDataManager.toggleOffInputSoft(etCount);
				onPopupWindowClickListener.onPopupWindowClick(null, new String[]{count});
			}
			hidePopupWindow();
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}
	/**
	 * 显示退款的窗口
	 *
	 * @param parent 父项
	 */
	public void showPopTuiCount(View parent,ProductBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_count_tui);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		EditText etCount = ViewHolder.init(view,R.id.etCount);
		ImageView ivJian = ViewHolder.init(view,R.id.ivJian);
		ImageView ivAdd = ViewHolder.init(view,R.id.ivAdd);
		if (ZStringUtil.stringToInt(bean.getNum())<=1){
			ivJian.setImageResource(R.mipmap.jian);
		}else {
			ivJian.setImageResource(R.mipmap.jian2);
		}
		etCount.setText(bean.getNum());
		// The refund stepper reads and writes only the text box, capped at the purchased count
		// bean.num, and never changes the bean.
		ivAdd.setOnClickListener(v -> {
			int cc = ZStringUtil.stringToInt(mDataManager.getValueFromView(etCount));
			// With num "2", taps go 1 → 2, and a third tap shows the cap toast.
			if (cc < ZStringUtil.stringToInt(bean.getNum())) {
				cc++;
				etCount.setText(cc + "");
			} else {
				mDataManager.showToast("退款数量不能大于购买数量");
			}
			if (ZStringUtil.stringToInt(mDataManager.getValueFromView(etCount))<=1){
				ivJian.setImageResource(R.mipmap.jian);
			}else {
                ivJian.setImageResource(R.mipmap.jian2);
            }
		});
		ivJian.setOnClickListener(v -> {
			int cc = ZStringUtil.stringToInt(mDataManager.getValueFromView(etCount));
			if (cc <= 1) {
				mDataManager.showToast("退款数量不能小于1");
			} else {
				cc--;
				etCount.setText(cc + "");
			}
			if (ZStringUtil.stringToInt(mDataManager.getValueFromView(etCount))<=1){
				ivJian.setImageResource(R.mipmap.jian);
			}else {
                ivJian.setImageResource(R.mipmap.jian2);
            }
		});
		ViewHolder.init(view, R.id.tvCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(v -> {
			if (onPopupWindowClickListener != null) {
				String count = mDataManager.getValueFromView(etCount);

				// Reports the count only when it lies in 1..num; e.g. typing 5 when num is 3 is
				// rejected with a toast.
				if (ZStringUtil.stringToInt(count) <= 0) {
					mDataManager.showToast("退款数量不能小于1");
					return;
				}
				if (ZStringUtil.stringToInt(count) >ZStringUtil.stringToInt(bean.getNum())){
					mDataManager.showToast("退款数量不能大于购买数量");
					return;
				}
				if (ZStringUtil.stringToInt(mDataManager.getValueFromView(etCount))<=1){
					ivJian.setImageResource(R.mipmap.jian);
				}else {
					ivJian.setImageResource(R.mipmap.jian2);
				}
				mDataManager.toggleOffInputSoft(etCount);
				onPopupWindowClickListener.onPopupWindowClick(null, new String[]{count});
			}
			hidePopupWindow();
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * 显示拼团的窗口
	 * @param parent 父项
	 */
	public void showPopPing(Activity activity,String price,View parent,PingTuanBean bean,List<UserBean> userBeanList, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_ping);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		TextView tvName = ViewHolder.init(view, R.id.tvName);
		TextView tvCount = ViewHolder.init(view, R.id.tvCount);
		TextView tvTime = ViewHolder.init(view, R.id.tvTime);
		RecyclerView rvRecycler = ViewHolder.init(view, R.id.rvRecycler);

		// Participants appear as a horizontal strip.
		PingUserAdapter adapter = new PingUserAdapter(userBeanList);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvRecycler.setLayoutManager(linearLayoutManager);
		rvRecycler.setAdapter(adapter);

		// A blank group name falls back to a label built from the owner's user_id.
		if(!ZStringUtil.isBlank(bean.getName())){
			mDataManager.setValueToView(tvName,bean.getName());
		}else {
			mDataManager.setValueToView(tvName,"用户"+bean.getUser_id());
		}
		// Places still needed = group size minus people joined, e.g. tg_group_ct_rs "5" and
		// tg_group_pt_rs "3" show "2人".
		int count = ZStringUtil.stringToInt(bean.getTg_group_ct_rs())-ZStringUtil.stringToInt(bean.getTg_group_pt_rs());
		mDataManager.setValueToView(tvCount,count+"人");
		// Milliseconds left until the end time; zero or less shows the ended text instead of a
		// countdown.
		long miss = TimeUtils.string2Millis(bean.getTg_group_end_time())-TimeUtils.getNowTimeMills();
		if (miss<=0){
			tvTime.setText("该惠购已结束");
		}else {
			// Seconds split into zero-padded hh:mm:ss: 3725 s gives 01:02:05. Hours are not
			// wrapped at 24, so 100000 s gives 27:46:40.
			miss/=1000;
			String hh = miss/3600>9?(miss/3600)+"":("0"+miss/3600);
			String mm = miss%3600/60>9?(miss%3600/60)+"":("0"+miss%3600/60);
			String ss = miss%3600%60>9?(miss%3600%60)+"":("0"+((miss%3600%60)));
			tvTime.setText(hh+":"+mm+":"+ss+" 后结束");
		}
		// Ticks every second for up to 24 hours. Each tick recomputes from the end time and the
		// clock rather than millisUntilFinished, so the text stays correct wherever the timer
		// started; after 24 hours the text stops changing.
		CountDownTimer timer = new CountDownTimer(24*60*60*1000, 1000) {
			public void onTick(long millisUntilFinished) {
				long miss = TimeUtils.string2Millis(bean.getTg_group_end_time())-TimeUtils.getNowTimeMills();
				if (miss<=0){
					tvTime.setText("该惠购已结束");
				}else {
					miss/=1000;
					String hh = miss/3600>9?(miss/3600)+"":("0"+miss/3600);
					String mm = miss%3600/60>9?(miss%3600/60)+"":("0"+miss%3600/60);
					String ss = miss%3600%60>9?(miss%3600%60)+"":("0"+((miss%3600%60)));
					tvTime.setText(hh+":"+mm+":"+ss+" 后结束");
				}
			}

			public void onFinish() {

			}
		};
		timer.start();
		// Any dismissal, including back key or hidePopupWindow from another popup, stops the timer
		// so it no longer updates a detached view.
		popupWindow.setOnDismissListener(timer::cancel);
		ViewHolder.init(view, R.id.ivClose).setOnClickListener(v -> {
			if (timer!=null){
				timer.cancel();
			}
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(v -> {
			if (timer!=null){
				timer.cancel();
			}
			// The window closes before the login check. The listener is never called; its presence
			// only gates this flow. Joining is requested through an EventRefresh with code REFRESH_GO_PING and
			// the group id.
			hidePopupWindow();
			if (appUtils.doLoginJudge(activity)){
				if (onPopupWindowClickListener != null) {
					boolean isJoined=false;
					// Already joined if any participant's non-blank user_id equals the USER_ID
					// held in temp data.
					for (UserBean userBean : userBeanList) {
						if (!ZStringUtil.isBlank(userBean.getUser_id())&&userBean.getUser_id().equals(mDataManager.readTempData("USER_ID"))){
							isJoined=true;
							break;
						}
					}
					if (isJoined){
						mDataManager.showToast("您已参与了该惠购");
					}else {
						EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_GO_PING,bean.getTg_group_id()));
					}
				}
			}
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}


	/**
	 * Callback used by most popups: action is null for plain confirms or a popup-specific string,
	 * and values holds whatever that popup collected, such as a count, phone and address, or name
	 * and ID number.
	 */
	public interface OnPopupWindowClickListener {
		void onPopupWindowClick(String action, String[] values);
	}


	/**
	 * 显示分享的商品窗口
	 *
	 */
	public void showPopShare(Activity activity,View parent,ProductBean bean,ShareBean shareBean, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_share);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Tapping the backdrop (llParent) closes the sheet.
		ViewHolder.init(view, R.id.llParent).setOnClickListener(v -> {
			hidePopupWindow();
		});
		ShareManager shareManager = ShareManager.getInstance(mContext);
		// The share bean is changed in place: a blank url gets a default, and the icon is always
		// set to the app logo.
		if (ZStringUtil.isBlank(shareBean.getUrl())){
			shareBean.setUrl("http://share.example/index.html");
		}
		shareBean.setIconUrl(R.mipmap.logo2);
		// Each share target hands the same web bean to ShareManager with its SHARE_MEDIA value,
		// then closes the sheet.
		ViewHolder.init(view, R.id.tvShare2).setOnClickListener(v -> {
			shareManager.shareWeb(activity,shareBean,SHARE_MEDIA.WEIXIN);
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvShare3).setOnClickListener(v -> {
			shareManager.shareWeb(activity,shareBean,SHARE_MEDIA.WEIXIN_CIRCLE);
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvShare6).setOnClickListener(v -> {
			shareManager.shareWeb(activity,shareBean,SHARE_MEDIA.SINA);
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvShare7).setOnClickListener(v -> {
			// Copies the url that may have just been defaulted above.
			mDataManager.copyToClipboard(shareBean.getUrl());
			mDataManager.showToast("链接已复制");
			hidePopupWindow();
		});
		// Hides this sheet, then opens the goods poster with the same beans and no listener.
		ViewHolder.init(view, R.id.tvShareCode).setOnClickListener(v -> {
			hidePopupWindow();
			showPopCardGoods(activity,parent,bean,shareBean,null);
		});
		ViewHolder.init(view, R.id.llCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		// The share sheet is the only kind here shown with CENTER gravity; the other windows use
		// NO_GRAVITY.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	/**
	 * 显示分享的商品码窗口
	 *
	 */
	public void showPopCardGoods(Activity activity,View parent,ProductBean bean,ShareBean shareBean,OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_share_card_goods);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		HttpImageView ivImage = ViewHolder.init(view, R.id.ivImage);
		TextView tvSave = ViewHolder.init(view, R.id.tvSave);
		ImageView ivCode = ViewHolder.init(view, R.id.ivCode);
		TextView tvTitle = ViewHolder.init(view, R.id.tvTitle);
		TextView tvContent = ViewHolder.init(view, R.id.tvContent);
		TextView tvPrice = ViewHolder.init(view, R.id.tvPrice);
		TextView tvPriceOrgain = ViewHolder.init(view, R.id.tvPriceOrgain);
		TextView tvKucun = ViewHolder.init(view, R.id.tvKucun);
		TextView tvPriceTG = ViewHolder.init(view, R.id.tvPriceTG);
		TextView tvPriceOrgainTG = ViewHolder.init(view, R.id.tvPriceOrgainTG);
		TextView tvPricePing = ViewHolder.init(view, R.id.tvPricePing);
		TextView tvPingCountCheng = ViewHolder.init(view, R.id.tvPingCountCheng);
		TextView tvPingTimeEnd = ViewHolder.init(view, R.id.tvPingTimeEnd);
		TextView tvPriceName = ViewHolder.init(view, R.id.tvPriceName);
		LinearLayout llTop1 = ViewHolder.init(view, R.id.llTop1);
		LinearLayout llTop2 = ViewHolder.init(view, R.id.llTop2);
		LinearLayout llTop3 = ViewHolder.init(view, R.id.llTop3);
		LinearLayout llCard = ViewHolder.init(view, R.id.llCard);
		// Only is_yk decides the member price label here; sku_type does not change it in this
		// poster.
		if (!ZStringUtil.isBlank(bean.getIs_yk())&&bean.getIs_yk().equals("2")){
			mDataManager.setValueToView(tvPrice,bean.getYk_price());
			tvPriceName.setText("银卡会员价");
		}else{
			mDataManager.setValueToView(tvPrice,bean.getVip_price());
			tvPriceName.setText("会员补贴价");
		}
		mDataManager.setValueToView(tvPriceOrgain,"销售价￥"+bean.getMarket_price());
		mDataManager.setValueToView(tvPriceTG,bean.getBuy_price());
		mDataManager.setValueToView(tvPriceOrgainTG,"销售价￥"+bean.getMarket_price());
		tvPriceOrgain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tvPriceOrgain.getPaint().setAntiAlias(true);
		tvPriceOrgainTG.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tvPriceOrgainTG.getPaint().setAntiAlias(true);
		// Poster header choice: sku_type "2" or "9" shows llTop2 with the remaining stock.
		// Otherwise is_pt "2" shows the group-buy header llTop3, and anything else shows the plain
		// header llTop1.
		if(ZStringUtil.isBlank(bean.getSku_type())||!(bean.getSku_type().equals("2")||bean.getSku_type().equals("9"))){
			if(!ZStringUtil.isBlank(bean.getIs_pt())&&bean.getIs_pt().equals("2")){
				mDataManager.setViewVisibility(llTop1,false);
				mDataManager.setViewVisibility(llTop2,false);
				mDataManager.setViewVisibility(llTop3,true);
				mDataManager.setValueToView(tvPingCountCheng,bean.getPt_ct_rs());
				mDataManager.setValueToView(tvPricePing,bean.getPt_price()+"起");
				// The end date gets " 23:59:59" appended, so the countdown runs to the last second
				// of that day.
				mDataManager.setValueToView(tvPingTimeEnd, TimeUtils.getFitTimeSpanByNowR(bean.getPt_end_time()+" 23:59:59",2)+"后优惠结束");
			}else {
				mDataManager.setViewVisibility(llTop1,true);
				mDataManager.setViewVisibility(llTop2,false);
				mDataManager.setViewVisibility(llTop3,false);
			}
		}else {
			mDataManager.setViewVisibility(llTop1,false);
			mDataManager.setViewVisibility(llTop2,true);
			mDataManager.setViewVisibility(llTop3,false);
			mDataManager.setValueToView(tvKucun,"仅剩"+bean.getStock()+"件");
		}
		//设置宽高度一样
		int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(100);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
		ivImage.setLayoutParams(layoutParams);
		// Only the first banner is shown, and nothing loads when the list is empty.
		if (!bean.getBanner_list().isEmpty()){
			ivImage.loadRoundImage(bean.getBanner_list().get(0).getPath(),6);
		}
		mDataManager.setValueToView(tvTitle,bean.getSku_name());
		mDataManager.setValueToView(tvContent,bean.getAtt_title());
		// The QR code of the share url, 250dp square, black, with the logo in its centre, is
		// encoded off the main thread and set on it afterwards.
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				int tmp_size = BGAQRCodeUtil.dp2px(activity, 250);
				Bitmap logo = BitmapUtil.getResourceBitmap(activity, R.mipmap.logo2);
				return QRCodeEncoder.syncEncodeQRCode(shareBean.getUrl(), tmp_size, mDataManager.getColor(R.color.black),logo);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					ivCode.setImageBitmap(bitmap);
				}
			}
		}.execute();
		// Saves whatever llCard draws at the moment of the tap, so a poster saved before the QR
		// task finishes has no code in it.
		tvSave.setOnClickListener(v->{
			BitmapUtil.saveImageToGallery(activity,createBitmapFromView(llCard));
			hidePopupWindow();
			mDataManager.showToast("海报已保存,请至相册查看");
		});
		ViewHolder.init(view, R.id.llCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}
	/**
	 * Returns an ImageView's own bitmap when it holds a BitmapDrawable. Otherwise it draws the
	 * view into a new ARGB_8888 bitmap of its current size, which needs a laid-out view, since
	 * Bitmap.createBitmap throws when width or height is 0.
	 */
	public static Bitmap createBitmapFromView(View v) {
		Bitmap bitmap;
		if (v instanceof ImageView) {//如果是ImageView的话，直接获取它的bitmap
			Drawable drawable = ((ImageView) v).getDrawable();
			if (drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
				return bitmap;
			}
		}
		// Clearing focus first keeps focus highlighting out of the captured image.
		v.clearFocus();//不需要获取焦点
		bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);//根据一个View的大小，创建一个bitmap
		if (bitmap != null) {
			Canvas canvas = new Canvas(bitmap);//通过bitmap创建一个canvas
			v.draw(canvas);//把view的绘制内容绘制到canvas上
			// Detaches the bitmap from the canvas once drawing is done.
			canvas.setBitmap(null);
		}
		return bitmap;
	}


	/**
	 * 显示分享的APP窗口
	 *
	 */
	public void showPopShareAPP(Activity activity,View parent,String shareBgUrl,ShareBean shareBean, OnPopupWindowClickListener onPopupWindowClickListener) {
		// Same share sheet as showPopShare, but the code button opens the app poster built on
		// shareBgUrl.
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_share);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		ViewHolder.init(view, R.id.llParent).setOnClickListener(v -> {
			hidePopupWindow();
		});
		ShareManager shareManager = ShareManager.getInstance(mContext);
		if (ZStringUtil.isBlank(shareBean.getUrl())){
			shareBean.setUrl("http://share.example/index.html");
		}
		shareBean.setIconUrl(R.mipmap.logo2);
		ViewHolder.init(view, R.id.tvShare2).setOnClickListener(v -> {
			shareManager.shareWeb(activity,shareBean,SHARE_MEDIA.WEIXIN);
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvShare3).setOnClickListener(v -> {
			shareManager.shareWeb(activity,shareBean,SHARE_MEDIA.WEIXIN_CIRCLE);
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvShare6).setOnClickListener(v -> {
			shareManager.shareWeb(activity,shareBean,SHARE_MEDIA.SINA);
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvShare7).setOnClickListener(v -> {
			mDataManager.copyToClipboard(shareBean.getUrl());
			mDataManager.showToast("链接已复制");
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvShareCode).setOnClickListener(v -> {
			hidePopupWindow();
			showPopCardApp(activity,parent,shareBgUrl,shareBean,null);
		});
		ViewHolder.init(view, R.id.llCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	/**
	 * 显示分享的APP码窗口
	 *
	 */
	public void showPopCardApp(Activity activity,View parent,String shareBgUrl,ShareBean shareBean,OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_share_card_app);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		HttpImageView ivImage = ViewHolder.init(view, R.id.ivImage);
		ImageView ivCode = ViewHolder.init(view, R.id.ivCode);
		TextView tvSave = ViewHolder.init(view, R.id.tvSave);
		LinearLayout llCard = ViewHolder.init(view, R.id.llCard);
		//设置宽高度
		int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(100);
		int height = width*3/2+DipUtil.dip2px(30);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		ivImage.setLayoutParams(layoutParams);
		ivImage.loadRoundImage(shareBgUrl,6);

		// Same background QR encoding of shareBean's url as the goods poster.
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				int tmp_size = BGAQRCodeUtil.dp2px(activity, 250);
				Bitmap logo = BitmapUtil.getResourceBitmap(activity, R.mipmap.logo2);
				return QRCodeEncoder.syncEncodeQRCode(shareBean.getUrl(), tmp_size, mDataManager.getColor(R.color.black),logo);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					ivCode.setImageBitmap(bitmap);
				}
			}
		}.execute();
		tvSave.setOnClickListener(v->{
			BitmapUtil.saveImageToGallery(activity,createBitmapFromView(llCard));
			hidePopupWindow();
			mDataManager.showToast("海报已保存,请至相册查看");
		});
		ViewHolder.init(view, R.id.llCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}
	/**
	 * 显示分享的二维码窗口
	 *
	 */
	public void showPopShareCode(Activity activity,View parent,ShareBean shareBean,OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_share_code);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

		ImageView ivCode = ViewHolder.init(view, R.id.ivCode);
		TextView tvSave = ViewHolder.init(view, R.id.tvSave);
		// A one-slot array so the task and the save handler can share the finished bitmap from
		// inside lambdas; it stays null until onPostExecute runs.
		Bitmap[] code = new Bitmap[1];
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				int tmp_size = BGAQRCodeUtil.dp2px(activity, 250);
				Bitmap logo = BitmapUtil.getResourceBitmap(activity, R.mipmap.logo2);
				return QRCodeEncoder.syncEncodeQRCode(shareBean.getUrl(), tmp_size, mDataManager.getColor(R.color.black),logo);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					code[0] = bitmap;
					ivCode.setImageBitmap(bitmap);
				}
			}
		}.execute();
		tvSave.setOnClickListener(v->{
			// Saves the bare QR bitmap rather than a rendered view; before the task finishes,
			// code[0] is still null when passed in.
			BitmapUtil.saveImageToGallery(activity,code[0]);
			hidePopupWindow();
			mDataManager.showToast("二维码已保存,请至相册查看");
		});
		ViewHolder.init(view, R.id.tvCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * 显示填写手机号和地址的窗口
	 *
	 * @param parent 父项
	 */
	public void showPopApply(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_apply);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		EditText etPhone=ViewHolder.init(view,R.id.etPhone);
		EditText etAddress=ViewHolder.init(view,R.id.etAddress);
		ViewHolder.init(view, R.id.tvCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(v -> {
			// Without a listener, submit does nothing and the window stays open.
			if (onPopupWindowClickListener != null) {
				// Checks run in order: blank phone, then phone format via isMobile, then blank
				// address; only the first failure shows.
				if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))){
					mDataManager.showToast("请输入联系手机号");
				}else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))){
					mDataManager.showToast("请输入正确的手机号");
				}else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etAddress))){
					mDataManager.showToast("请输入联系地址");
				}else {
					// Values are reported as [phone, address], and the keyboard is closed before
					// the window goes.
					onPopupWindowClickListener.onPopupWindowClick(null, new String[]{mDataManager.getValueFromView(etPhone),mDataManager.getValueFromView(etAddress)});
					mDataManager.toggleOffInputSoft(etPhone);
					hidePopupWindow();
				}
			}
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}
	/**
	 * 显示会员码的窗口
	 *
	 * @param parent 父项
	 */
	public void showPopVipCode(Activity activity,View parent, String codeStr, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_vip_code);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		ImageView ivCode = ViewHolder.init(view, R.id.ivCode);
		TextView tvSave = ViewHolder.init(view, R.id.tvSave);
		Bitmap[] code = new Bitmap[1];
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				int tmp_size = BGAQRCodeUtil.dp2px(activity, 250);
				Bitmap logo = BitmapUtil.getResourceBitmap(activity, R.mipmap.logo2);
				// The code encodes the caller's codeStr instead of a share url, and it is saved
				// from the same kind of one-slot holder as showPopShareCode.
				return QRCodeEncoder.syncEncodeQRCode(codeStr, tmp_size, mDataManager.getColor(R.color.black),logo);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					code[0] = bitmap;
					ivCode.setImageBitmap(bitmap);
				}
			}
		}.execute();
		tvSave.setOnClickListener(v->{
			BitmapUtil.saveImageToGallery(activity,code[0]);
			hidePopupWindow();
			mDataManager.showToast("二维码已保存,请至相册查看");
		});
		ViewHolder.init(view, R.id.llCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}
	/**
	 * 显示填写身份证的窗口
	 *
	 * @param parent 父项
	 */
	public void showPopIDCard(View parent, UserBean userBean, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_id_card);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		EditText etName=ViewHolder.init(view,R.id.etName);
		EditText etIdCardNo=ViewHolder.init(view,R.id.etIdCardNo);
		// Prefills any stored name and ID number so the user can edit them instead of typing
		// again.
		if (userBean!=null){
			mDataManager.setValueToView(etName,userBean.getIdcard_name());
			mDataManager.setValueToView(etIdCardNo,userBean.getIdcard_no());
		}
		ViewHolder.init(view, R.id.tvCancel).setOnClickListener(v -> {
			hidePopupWindow();
			mDataManager.toggleOffInputSoft(etName);
		});
		ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(v -> {
			if (onPopupWindowClickListener != null) {
				// Both fields are only checked for blanks; the ID number's format is not checked
				// here.
				if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))){
					mDataManager.showToast("请填写付款人真实姓名");
				}else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etIdCardNo))){
					mDataManager.showToast("请填写付款人身份证号");
				}else {
					// Values are reported as [name, idNo].
					onPopupWindowClickListener.onPopupWindowClick(null, new String[]{mDataManager.getValueFromView(etName),mDataManager.getValueFromView(etIdCardNo)});
					hidePopupWindow();
					mDataManager.toggleOffInputSoft(etIdCardNo);
				}
			}
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}
	/**
	 * 显示领取赠品的窗口
	 *
	 * @param parent 父项
	 */
	public void showPopGift(View parent,ProductBean bean,AddressBean addressBean, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_gift);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		HttpImageView ivImage = ViewHolder.init(view, R.id.ivImage);
		LinearLayout llAddress = ViewHolder.init(view, R.id.llAddress);
		// Storing these views in fields lets a later doSetAddress call refresh this window's
		// address block.
		llAddressYes = ViewHolder.init(view, R.id.llAddressYes);
		llAddressNo = ViewHolder.init(view, R.id.llAddressNo);
		tvName = ViewHolder.init(view, R.id.tvName);
		tvPhone = ViewHolder.init(view, R.id.tvPhone);
		tvAddress = ViewHolder.init(view, R.id.tvAddress);

		ivImage.loadRoundImage(bean.getImg_path());
		// Opens the address list with a "from" extra; the window stays open behind it.
		llAddress.setOnClickListener(v->{
			Bundle bundle=new Bundle();
			bundle.putString("from","选择地址");
			mDataManager.gotoActivity(AddressListAct.class,bundle);
		});
		// Fills addressId and the address views from the bean passed in, or shows the
		// empty-address state when it is null.
		doSetAddress(addressBean);

		ViewHolder.init(view, R.id.tvCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(v -> {
			if (ZStringUtil.isBlank(addressId)){
				mDataManager.showToast("请先选择或者新建地址");
			}else {
				// Only address_id is sent, and the request starts without waiting for it before
				// the window closes on the next line.
				Map<String, String> params = new HashMap<>();
				params.put("address_id",addressId);
				mModel.request(apiService.requestGetGift(params), new ZnzHttpListener() {
					@Override
					public void onSuccess(JSONObject responseOriginal) {
						// A success toast is the only visible result; failures are left to the
						// base listener's handling.
						super.onSuccess(responseOriginal);
						mDataManager.showToast("领取成功");
					}
					@Override
					public void onFail(String error) {
						super.onFail(error);
					}
				});
				hidePopupWindow();
			}

		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}
	/**
	 * 显示领取赠品的窗口
	 *
	 * @param parent 父项
	 */
	public void showPopGiftList(View parent,List<ProductBean> dataList,AddressBean addressBean, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_gift_list);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		RecyclerView rvRecycler = ViewHolder.init(view, R.id.rvRecycler);
		rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
		// The first gift is preselected, so giftId is set whenever the list is non-empty, and
		// cleared when it is empty.
		giftId=null;
		// setChecked changes the caller's beans, so a preselection flag stays on them after the
		// window closes.
		if (!dataList.isEmpty()){
			dataList.get(0).setChecked(true);
			giftId=dataList.get(0).getSku_id();
		}
		GiftAdapter adapter=new GiftAdapter(dataList);
		rvRecycler.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Single selection: every item is unchecked, then the tapped one is checked and
				// its sku_id becomes giftId.
				for (ProductBean bean : dataList) {
					bean.setChecked(false);
				}
				dataList.get(position).setChecked(true);
				giftId=dataList.get(position).getSku_id();
				adapter.notifyDataSetChanged();
			}
		});

		LinearLayout llAddress = ViewHolder.init(view, R.id.llAddress);
		llAddressYes = ViewHolder.init(view, R.id.llAddressYes);
		llAddressNo = ViewHolder.init(view, R.id.llAddressNo);
		tvName = ViewHolder.init(view, R.id.tvName);
		tvPhone = ViewHolder.init(view, R.id.tvPhone);
		tvAddress = ViewHolder.init(view, R.id.tvAddress);

		llAddress.setOnClickListener(v->{
			Bundle bundle=new Bundle();
			bundle.putString("from","选择地址");
			mDataManager.gotoActivity(AddressListAct.class,bundle);
		});
		doSetAddress(addressBean);

		ViewHolder.init(view, R.id.tvCancel).setOnClickListener(v -> {
			hidePopupWindow();
		});
		ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(v -> {
			// A gift is checked before the address, and the request carries both address_id and
			// sku_id.
			if (ZStringUtil.isBlank(giftId)){
				mDataManager.showToast("请先选择礼包");
			}else if (ZStringUtil.isBlank(addressId)){
				mDataManager.showToast("请先选择或者新建地址");
			}else {
				Map<String, String> params = new HashMap<>();
				params.put("address_id",addressId);
				params.put("sku_id",giftId);
				mModel.request(apiService.requestGetGift(params), new ZnzHttpListener() {
					@Override
					public void onSuccess(JSONObject responseOriginal) {
						super.onSuccess(responseOriginal);
						mDataManager.showToast("领取成功");
					}
					@Override
					public void onFail(String error) {
						super.onFail(error);
					}
				});
				hidePopupWindow();
			}

		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * Does nothing until a gift window has assigned llAddressYes. A null address sets addressId to
	 * "" so submit reports it missing.
	 */
	public void doSetAddress(AddressBean addressBean){
		if (llAddressYes!=null){
			if (addressBean!=null){
				addressId=addressBean.getAddress_id();
				mDataManager.setViewVisibility(llAddressYes,true);
				mDataManager.setViewVisibility(llAddressNo,false);
				mDataManager.setValueToView(tvName,addressBean.getName());
				mDataManager.setValueToView(tvPhone,addressBean.getPhone());
				// Shown as one string joined without separators: province, city, area, then street
				// address.
				mDataManager.setValueToView(tvAddress,addressBean.getProvince()+addressBean.getCity()+addressBean.getArea()+addressBean.getAddress());
			}else {
				addressId="";
				mDataManager.setViewVisibility(llAddressYes,false);
				mDataManager.setViewVisibility(llAddressNo,true);
			}
		}
	}
	/**
	 * 显示服务协议和隐私政策的窗口
	 *
	 */
	public void showPopPricy(View parent, OnPopupWindowClickListener onPopupWindowClickListener) {
		this.hidePopupWindow();
		View view = this.initPopupWindow(R.layout.pop_pricy);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		TextView tvXieyi = ViewHolder.init(view, R.id.tvXieyi);
		// Draws the sentence in three colour runs, with the agreement titles in blue, and the
		// whole TextView opens the protocol screen.
		mDataManager.setTextViewColor(tvXieyi, "你可阅读", mDataManager.getColor(R.color.text_color),
				"《服务协议》和《隐私政策》", mDataManager.getColor(R.color.blue), "了解详细信息.",
				mDataManager.getColor(R.color.text_color));
		tvXieyi.setOnClickListener(v -> {
			Bundle bundle=new Bundle();
			bundle.putString("from","服务条款和隐私政策");
			mDataManager.gotoActivity(ProtocolCommonAct.class,bundle);
		});
		ViewHolder.init(view, R.id.tvCancel).setOnClickListener(v -> {
			// The cancel button reports "no" and the submit button "yes"; without a listener
			// neither button closes the window, though back still does through initPopupWindow's
			// key listener.
			if (onPopupWindowClickListener != null) {
				onPopupWindowClickListener.onPopupWindowClick("no", null);
				hidePopupWindow();
			}
		});
		ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(v -> {
			if (onPopupWindowClickListener != null) {
				onPopupWindowClickListener.onPopupWindowClick("yes", null);
				hidePopupWindow();
			}
		});
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}







}
