/*
 * Renders each OrderBean as one row of an order list: shop name, item count, paid total, a nested
 * list of product lines, a state label, a payment countdown and a set of action buttons. convert
 * picks the label and visible buttons from order_type, order_state, tg_group_state and is_td. When
 * the from value is "退款", it uses is_td alone on a refund layout instead. The views it writes are
 * adapter fields filled by OrderAdapter$$ViewBinder, so binding must come first. Button clicks
 * either open other screens through gotoActivity or send requests through mModel. Successful
 * confirm and delete requests post an EventRefresh tagged REFRESH_ORDER on the default EventBus.
 */
package com.cyreto.compass.renren.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.common.OrderPayAct;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.renren.ui.mine.order.OrderDetailAct;
import com.cyreto.compass.renren.ui.mine.order.WuliuListAct;
import com.cyreto.compass.renren.ui.mine.order_group.GroupJiinduAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own row click listener, registered in convert, so tapping a row opens that order's
 * detail screen.
 */
public class OrderAdapter extends BaseAppAdapter<OrderBean, BaseViewHolder>
		implements BaseQuickAdapter.OnItemClickListener {
	/**
	 * These fields are assigned by OrderAdapter$$ViewBinder.bind and nulled by its unbind. convert
	 * reads them for the product list, status, countdown and action views.
	 */
	@Bind(R.id.llOption)LinearLayout llOption;
	@Bind(R.id.llShop)LinearLayout llShop;
	@Bind(R.id.llTimeLimit)LinearLayout llTimeLimit;
	@Bind(R.id.llTotal)LinearLayout llTotal;
	@Bind(R.id.llTui)LinearLayout llTui;
	@Bind(R.id.rvRecycler)RecyclerView rvRecycler;
	@Bind(R.id.tvConfirm)TextView tvConfirm;
	@Bind(R.id.tvCount)TextView tvCount;
	@Bind(R.id.tvDelete)TextView tvDelete;
	@Bind(R.id.tvJindu)TextView tvJindu;
	@Bind(R.id.tvName)TextView tvName;
	@Bind(R.id.tvPay)TextView tvPay;
	@Bind(R.id.tvPriceTotal)TextView tvPriceTotal;
	@Bind(R.id.tvState)TextView tvState;
	@Bind(R.id.tvTimeLimit)TextView tvTimeLimit;
	@Bind(R.id.tvTuiMoney)TextView tvTuiMoney;
	@Bind(R.id.tvTuiState)TextView tvTuiState;
	@Bind(R.id.tvWuliu)TextView tvWuliu;

	/**
	 * Every row is inflated from item_lv_order, and data is handed unchanged to the base adapter.
	 */
	public OrderAdapter(@Nullable List<OrderBean> data) {
		super(R.layout.item_lv_order, data);
	}

	/**
	 * Runs for each row bind in this order: header texts, product list, state label and buttons,
	 * countdown text, then click listeners. The header texts go to views looked up from helper,
	 * while the rest use the adapter's bound fields. Every listener captures this call's bean, so
	 * a click acts on the order from the latest bind.
	 */
	@Override
	protected void convert(final BaseViewHolder helper, final OrderBean bean) {
		// Re-registers this adapter as the row click listener on every bind; see onItemClick at
		// the end.
		setOnItemClickListener(this);
		mDataManager.setValueToView(helper.getView(R.id.tvName), bean.getBusiness_name());
		// The count is wrapped between two literals, for example a num of 3 shows as 共3件.
		mDataManager.setValueToView(helper.getView(R.id.tvCount), "共" + bean.getNum() + "件");
		mDataManager.setValueToView(helper.getView(R.id.tvPriceTotal), bean.getPay_price());
		// A fresh product adapter is built on every bind from this order's sku_order_detail_list.
		// The refund branch below also hands it the from value.
		final ProductCommonAdapter adapter = new ProductCommonAdapter(bean.getSku_order_detail_list());
		// The layout manager is replaced together with the adapter on each bind, so the nested
		// list never keeps an earlier row's setup.
		rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
		rvRecycler.setAdapter(adapter);
		// The refund layout is used only when from is non-blank and exactly "退款". Any other value
		// takes the regular layout in the else branch.
		if(!ZStringUtil.isBlank(from) && from.equals("退款")){
			mDataManager.setViewVisibility(llTui, true);
			mDataManager.setViewVisibility(llTotal, false);
			adapter.setFrom(from);
			// Every case hides all order action buttons and the countdown bar, and writes the same
			// text to both tvTuiState and tvState. Values "4", "5" and any unlisted value all read
			// 退款中, and only "6" shows tvTuiMoney.
			switch (bean.getIs_td()) {
				case "2":                       // 退款审核中
					mDataManager.setValueToView(tvTuiState, "退款审核中");
					mDataManager.setValueToView(tvState, "退款审核中");
					mDataManager.setViewVisibility(tvTuiMoney, false);
					mDataManager.setViewVisibility(llOption, false);
					mDataManager.setViewVisibility(tvPay, false);
					mDataManager.setViewVisibility(tvConfirm, false);
					mDataManager.setViewVisibility(tvWuliu, false);
					mDataManager.setViewVisibility(tvJindu, false);
					mDataManager.setViewVisibility(tvDelete, false);
					mDataManager.setViewVisibility(llTimeLimit, false);
					break;
				case "3":                       // 退款审核未通过
					mDataManager.setValueToView(tvTuiState, "退款审核未通过");
					mDataManager.setValueToView(tvState, "退款审核未通过");
					mDataManager.setViewVisibility(tvTuiMoney, false);
					mDataManager.setViewVisibility(llOption, false);
					mDataManager.setViewVisibility(tvPay, false);
					mDataManager.setViewVisibility(tvConfirm, false);
					mDataManager.setViewVisibility(tvWuliu, false);
					mDataManager.setViewVisibility(tvJindu, false);
					mDataManager.setViewVisibility(tvDelete, false);
					mDataManager.setViewVisibility(llTimeLimit, false);
					break;
				case "4":                       // 退款中
					mDataManager.setValueToView(tvTuiState, "退款中");
					mDataManager.setValueToView(tvState, "退款中");
					mDataManager.setViewVisibility(tvTuiMoney, false);
					mDataManager.setViewVisibility(llOption, false);
					mDataManager.setViewVisibility(tvPay, false);
					mDataManager.setViewVisibility(tvConfirm, false);
					mDataManager.setViewVisibility(tvWuliu, false);
					mDataManager.setViewVisibility(tvJindu, false);
					mDataManager.setViewVisibility(tvDelete, false);
					mDataManager.setViewVisibility(llTimeLimit, false);
					break;
				case "5":                       // 退款中
					mDataManager.setValueToView(tvTuiState, "退款中");
					mDataManager.setValueToView(tvState, "退款中");
					mDataManager.setViewVisibility(tvTuiMoney, false);
					mDataManager.setViewVisibility(llOption, false);
					mDataManager.setViewVisibility(tvPay, false);
					mDataManager.setViewVisibility(tvConfirm, false);
					mDataManager.setViewVisibility(tvWuliu, false);
					mDataManager.setViewVisibility(tvJindu, false);
					mDataManager.setViewVisibility(tvDelete, false);
					mDataManager.setViewVisibility(llTimeLimit, false);
					break;
				case "6":                       // 退款成功                      退款金额
					mDataManager.setValueToView(tvTuiState, "退款成功");
					mDataManager.setValueToView(tvState, "退款成功");
					mDataManager.setViewVisibility(tvTuiMoney, true);
					// The getter's value is concatenated as is, so a t_total_pay_price of "12.50"
					// shows as 退款金额：¥12.50.
					mDataManager.setValueToView(tvTuiMoney, "退款金额：¥" + bean.getT_total_pay_price());
					mDataManager.setViewVisibility(llOption, false);
					mDataManager.setViewVisibility(tvPay, false);
					mDataManager.setViewVisibility(tvConfirm, false);
					mDataManager.setViewVisibility(tvWuliu, false);
					mDataManager.setViewVisibility(tvJindu, false);
					mDataManager.setViewVisibility(tvDelete, false);
					mDataManager.setViewVisibility(llTimeLimit, false);
					break;
				case "7":                       // 退款失败
					mDataManager.setValueToView(tvTuiState, "退款失败");
					mDataManager.setValueToView(tvState, "退款失败");
					mDataManager.setViewVisibility(tvTuiMoney, false);
					mDataManager.setViewVisibility(llOption, false);
					mDataManager.setViewVisibility(tvPay, false);
					mDataManager.setViewVisibility(tvConfirm, false);
					mDataManager.setViewVisibility(tvWuliu, false);
					mDataManager.setViewVisibility(tvJindu, false);
					mDataManager.setViewVisibility(tvDelete, false);
					mDataManager.setViewVisibility(llTimeLimit, false);
					break;
				default:
					mDataManager.setValueToView(tvTuiState, "退款中");
					mDataManager.setValueToView(tvState, "退款中");
					mDataManager.setViewVisibility(tvTuiMoney, false);
					mDataManager.setViewVisibility(llOption, false);
					mDataManager.setViewVisibility(tvPay, false);
					mDataManager.setViewVisibility(tvConfirm, false);
					mDataManager.setViewVisibility(tvWuliu, false);
					mDataManager.setViewVisibility(tvJindu, false);
					mDataManager.setViewVisibility(tvDelete, false);
					mDataManager.setViewVisibility(llTimeLimit, false);
					break;
			}

		}else {
			// The regular layout hides the refund block and shows the total line, undoing the
			// refund branch for a row last drawn that way.
			mDataManager.setViewVisibility(llTui, false);
			mDataManager.setViewVisibility(llTotal, true);

			// A blank order_type clears the label and hides the action views, so none is kept
			// from the previous bind.
			if (ZStringUtil.isBlank(bean.getOrder_type())) {
				mDataManager.setValueToView(tvState, "");
				mDataManager.setViewVisibility(llOption, false);
				mDataManager.setViewVisibility(llTimeLimit, false);
			} else {
				// Types other than "1", "99", "3", "9" and "4" take the default case and are
				// shown like a blank type.
				switch (bean.getOrder_type()) {
					case "1":                       // 混合支付
					case "99":                      // 混合支付
						// Mixed orders key on order_state. Each listed case writes every action
						// view, so the outcome does not depend on what was shown before.
						switch (bean.getOrder_state()) {
							case "0":           // 已取消
								mDataManager.setValueToView(tvState, "已取消");
								mDataManager.setViewVisibility(llOption, false);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								// This second call overrides the false set a few lines above. It
								// leaves the option bar visible with tvDelete as its only shown
								// button.
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvDelete, true);
								mDataManager.setViewVisibility(llTimeLimit, false);
								break;
							// Only unpaid states show tvPay and llTimeLimit: "1" here and for
							// virtual or succeeded group orders, and tg_group_state "0" for group
							// orders. They pair with the countdown computed further down and with
							// the pay click handler.
							case "1":           // 待付款
								mDataManager.setValueToView(tvState, "待付款");
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvPay, true);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, true);
								break;
							case "3":           // 待发货（退款状态）
								mDataManager.setViewVisibility(llOption, false);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, false);
								// A blank is_td or "1" keeps the plain 待发货 label, and any other
								// value replaces it with a refund state. Only "4", "6" and "7"
								// reopen the option bar, and then only for delete; "3" maps back
								// to 待发货.
								if (ZStringUtil.isBlank(bean.getIs_td()) || bean.getIs_td().equals("1")) {
									mDataManager.setValueToView(tvState, "待发货");
								} else {
									switch (bean.getIs_td()) {
										case "2":
											mDataManager.setValueToView(tvState, "退款审核中");
											break;
										case "3":
											mDataManager.setValueToView(tvState, "待发货");
											break;
										case "4":
											mDataManager.setValueToView(tvState, "退款审核通过");
											mDataManager.setViewVisibility(llOption, true);
											mDataManager.setViewVisibility(tvDelete, true);
											break;
										case "5":
											mDataManager.setValueToView(tvState, "退款中");
											break;
										case "6":
											mDataManager.setValueToView(tvState, "退款成功");
											mDataManager.setViewVisibility(llOption, true);
											mDataManager.setViewVisibility(tvDelete, true);
											break;
										case "7":
											mDataManager.setValueToView(tvState, "退款失败");
											mDataManager.setViewVisibility(llOption, true);
											mDataManager.setViewVisibility(tvDelete, true);
											break;
										// An unlisted is_td reads 退款审核中 with every button left
										// hidden.
										default:
											mDataManager.setValueToView(tvState, "退款审核中");
											break;
									}
								}
								break;
							// The baseline for 待收货 is the option bar with confirm and logistics.
							// The is_td handling below may hide confirm or add delete, but tvWuliu
							// stays visible in every sub-case.
							case "4":           // 待收货                      物流信息
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, true);
								mDataManager.setViewVisibility(tvWuliu, true);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, false);
								if (ZStringUtil.isBlank(bean.getIs_td()) || bean.getIs_td().equals("1")) {
									mDataManager.setValueToView(tvState, "待收货");
								} else {
									// Order-level refund labels apply only when doJudgeAll finds
									// that every product line carries its own non-blank is_td
									// other than "1". For example, lines with "6" and "1" give
									// false, so the row still reads 待收货 with confirm shown.
									if (doJudgeAll(bean)) {
										// Confirm is hidden first, and only is_td "3" turns it
										// back on, with the plain 待收货 label.
										mDataManager.setViewVisibility(tvConfirm, false);
										switch (bean.getIs_td()) {
											case "2":
												mDataManager.setValueToView(tvState, "退款审核中");
												break;
											case "3":
												mDataManager.setValueToView(tvState, "待收货");
												mDataManager.setViewVisibility(tvConfirm, true);
												break;
											case "4":
												mDataManager.setValueToView(tvState, "退款审核通过");
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											case "5":
												mDataManager.setValueToView(tvState, "退款中");
												break;
											case "6":
												mDataManager.setValueToView(tvState, "退款成功");
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											case "7":
												mDataManager.setValueToView(tvState, "退款失败");
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											default:
												mDataManager.setValueToView(tvState, "退款审核中");
												break;
										}
									} else {
										mDataManager.setValueToView(tvState, "待收货");
									}
								}
								break;
							// The baseline for a completed order shows logistics and delete, and
							// the is_td handling below only changes the label and the delete
							// button.
							case "5":           // 已完成
								mDataManager.setValueToView(tvState, "已完成");
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, true);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, true);
								mDataManager.setViewVisibility(llTimeLimit, false);
								if (ZStringUtil.isBlank(bean.getIs_td()) || bean.getIs_td().equals("1")) {
									mDataManager.setValueToView(tvState, "已完成");
								} else {
									// As with 待收货, refund labels need every product line in
									// refund. Delete is hidden for "2", "5" and unlisted values
									// while a refund is still open, and shown for the rest.
									if (doJudgeAll(bean)) {
										switch (bean.getIs_td()) {
											case "2":
												mDataManager.setValueToView(tvState, "退款审核中");
												mDataManager.setViewVisibility(tvDelete, false);
												break;
											case "3":
												mDataManager.setValueToView(tvState, "已完成");
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											case "4":
												mDataManager.setValueToView(tvState, "退款审核通过");
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											case "5":
												mDataManager.setValueToView(tvState, "退款中");
												mDataManager.setViewVisibility(tvDelete, false);
												break;
											case "6":
												mDataManager.setValueToView(tvState, "退款成功");
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											case "7":
												mDataManager.setValueToView(tvState, "退款失败");
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											default:
												mDataManager.setValueToView(tvState, "退款审核中");
												mDataManager.setViewVisibility(tvDelete, false);
												break;
										}
									} else {
										// When not every product line is in refund, the label
										// stays 已完成. tvDelete still follows the order's is_td:
										// hidden for "2", "5" and unlisted values, shown for "3",
										// "4", "6" and "7".
										mDataManager.setValueToView(tvState, "已完成");
										switch (bean.getIs_td()) {
											case "2":
												mDataManager.setViewVisibility(tvDelete, false);
												break;
											case "3":
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											case "4":
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											case "5":
												mDataManager.setViewVisibility(tvDelete, false);
												break;
											case "6":
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											case "7":
												mDataManager.setViewVisibility(tvDelete, true);
												break;
											default:
												mDataManager.setViewVisibility(tvDelete, false);
												break;
										}
									}
								}
								break;
							// An unlisted order_state hides all actions but does not write
							// tvState, so the label keeps whatever text the view already held.
							default:
								mDataManager.setViewVisibility(llOption, false);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, false);
								break;
						}
						break;
					case "3":                       // 虚拟订单
					case "9":                       // 虚拟订单
						// Virtual orders key on order_state like mixed ones, but they have no
						// shipping step and never show confirm, logistics or progress.
						switch (bean.getOrder_state()) {
							case "0":           // 已取消
								mDataManager.setValueToView(tvState, "已取消");
								mDataManager.setViewVisibility(llOption, false);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(llTimeLimit, false);
								// As in the cancelled mixed case, llOption is hidden and then
								// shown again, leaving delete as the only visible action.
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvDelete, true);
								break;
							case "1":           // 待付款
								mDataManager.setValueToView(tvState, "待付款");
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvPay, true);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, true);
								break;
							case "3":           // 待核销
								// Here any is_td other than blank or "1" reads 退款中, without the
								// finer refund states the other order types use, and no button is
								// shown.
								if (ZStringUtil.isBlank(bean.getIs_td()) || bean.getIs_td().equals("1")) {
									mDataManager.setValueToView(tvState, "待核销");
								} else {
									mDataManager.setValueToView(tvState, "退款中");
								}
								mDataManager.setViewVisibility(llOption, false);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, false);
								break;
							case "5":           // 已核销
								mDataManager.setValueToView(tvState, "已核销");
								mDataManager.setViewVisibility(llOption, false);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								// This overrides the earlier false, so a redeemed order shows the
								// option bar with only delete.
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvDelete, true);
								mDataManager.setViewVisibility(llTimeLimit, false);
								break;
							default:
								mDataManager.setViewVisibility(llOption, false);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, false);
								break;
						}
						break;
					case "4":                       // 拼团订单
						// Group orders switch first on tg_group_state. order_state is consulted
						// only once the group has succeeded ("2").
						switch (bean.getTg_group_state()) {
							case "0":           // 待付款
								mDataManager.setValueToView(tvState, "待付款");
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvPay, true);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, true);
								break;
							// The in-progress baseline shows the option bar with the group
							// progress button tvJindu and nothing else.
							case "1":           // 惠购中
								mDataManager.setValueToView(tvState, "惠购中");
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, true);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, false);
								if (ZStringUtil.isBlank(bean.getIs_td()) || bean.getIs_td().equals("1")) {
									mDataManager.setValueToView(tvState, "惠购中");
								} else {
									// Any refund state hides the progress button, and only is_td
									// "3" restores it along with the in-progress label.
									mDataManager.setViewVisibility(tvJindu, false);
									switch (bean.getIs_td()) {
										case "2":
											mDataManager.setValueToView(tvState, "退款审核中");
											break;
										case "3":
											mDataManager.setValueToView(tvState, "惠购中");
											mDataManager.setViewVisibility(tvJindu, true);
											break;
										case "4":
											mDataManager.setValueToView(tvState, "退款审核通过");
											mDataManager.setViewVisibility(llOption, true);
											mDataManager.setViewVisibility(tvDelete, true);
											break;
										case "5":
											mDataManager.setValueToView(tvState, "退款中");
											break;
										case "6":
											mDataManager.setValueToView(tvState, "退款成功");
											mDataManager.setViewVisibility(llOption, true);
											mDataManager.setViewVisibility(tvDelete, true);
											break;
										case "7":
											mDataManager.setValueToView(tvState, "退款失败");
											mDataManager.setViewVisibility(llOption, true);
											mDataManager.setViewVisibility(tvDelete, true);
											break;
										default:
											mDataManager.setValueToView(tvState, "退款审核中");
											break;
									}
								}
								break;
							case "2":           // 惠购成功
								// After the group succeeds, the row follows order_state much like
								// a mixed order. The 待收货 and 已完成 cases here do not consult
								// doJudgeAll, so the order-level is_td alone decides.
								switch (bean.getOrder_state()) {
									case "0":           // 已取消
										mDataManager.setValueToView(tvState, "已取消");
										mDataManager.setViewVisibility(llOption, false);
										mDataManager.setViewVisibility(tvPay, false);
										mDataManager.setViewVisibility(tvConfirm, false);
										mDataManager.setViewVisibility(tvWuliu, false);
										mDataManager.setViewVisibility(tvJindu, false);
										mDataManager.setViewVisibility(llOption, true);
										mDataManager.setViewVisibility(tvDelete, true);
										mDataManager.setViewVisibility(llTimeLimit, false);
										break;
									case "1":           // 待付款
										mDataManager.setValueToView(tvState, "待付款");
										mDataManager.setViewVisibility(llOption, true);
										mDataManager.setViewVisibility(tvPay, true);
										mDataManager.setViewVisibility(tvConfirm, false);
										mDataManager.setViewVisibility(tvWuliu, false);
										mDataManager.setViewVisibility(tvJindu, false);
										mDataManager.setViewVisibility(tvDelete, false);
										mDataManager.setViewVisibility(llTimeLimit, true);
										break;
									case "3":           // 待发货
										mDataManager.setViewVisibility(llOption, false);
										mDataManager.setViewVisibility(tvPay, false);
										mDataManager.setViewVisibility(tvConfirm, false);
										mDataManager.setViewVisibility(tvWuliu, false);
										mDataManager.setViewVisibility(tvJindu, false);
										mDataManager.setViewVisibility(tvDelete, false);
										mDataManager.setViewVisibility(llTimeLimit, false);
										if (ZStringUtil.isBlank(bean.getIs_td()) || bean.getIs_td().equals("1")) {
											mDataManager.setValueToView(tvState, "待发货");
										} else {
											switch (bean.getIs_td()) {
												case "2":
													mDataManager.setValueToView(tvState, "退款审核中");
													break;
												case "3":
													mDataManager.setValueToView(tvState, "待发货");
													break;
												case "4":
													mDataManager.setValueToView(tvState, "退款审核通过");
													mDataManager.setViewVisibility(llOption, true);
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												case "5":
													mDataManager.setValueToView(tvState, "退款中");
													break;
												case "6":
													mDataManager.setValueToView(tvState, "退款成功");
													mDataManager.setViewVisibility(llOption, true);
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												case "7":
													mDataManager.setValueToView(tvState, "退款失败");
													mDataManager.setViewVisibility(llOption, true);
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												default:
													mDataManager.setValueToView(tvState, "退款审核中");
													break;
											}
										}
										break;
									case "4":           // 待收货
										mDataManager.setValueToView(tvState, "待收货");
										mDataManager.setViewVisibility(llOption, true);
										mDataManager.setViewVisibility(tvPay, false);
										mDataManager.setViewVisibility(tvConfirm, true);
										mDataManager.setViewVisibility(tvWuliu, true);
										mDataManager.setViewVisibility(tvJindu, false);
										mDataManager.setViewVisibility(tvDelete, false);
										mDataManager.setViewVisibility(llTimeLimit, false);
										if (ZStringUtil.isBlank(bean.getIs_td()) || bean.getIs_td().equals("1")) {
											mDataManager.setValueToView(tvState, "待收货");
										} else {
											// Confirm is cleared first and only is_td "3" brings
											// it back. The per-case false calls below repeat that.
											mDataManager.setViewVisibility(tvConfirm, false);
											switch (bean.getIs_td()) {
												case "2":
													mDataManager.setValueToView(tvState, "退款审核中");
													mDataManager.setViewVisibility(tvConfirm, false);
													break;
												case "3":
													mDataManager.setValueToView(tvState, "待收货");
													mDataManager.setViewVisibility(tvConfirm, true);
													break;
												case "4":
													mDataManager.setValueToView(tvState, "退款审核通过");
													mDataManager.setViewVisibility(tvConfirm, false);
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												case "5":
													mDataManager.setValueToView(tvState, "退款中");
													mDataManager.setViewVisibility(tvConfirm, false);
													break;
												case "6":
													mDataManager.setValueToView(tvState, "退款成功");
													mDataManager.setViewVisibility(tvConfirm, false);
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												case "7":
													mDataManager.setValueToView(tvState, "退款失败");
													mDataManager.setViewVisibility(tvConfirm, false);
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												default:
													mDataManager.setValueToView(tvState, "退款审核中");
													mDataManager.setViewVisibility(tvConfirm, false);
													break;
											}
										}
										break;
									case "5":           // 已完成
										mDataManager.setValueToView(tvState, "已完成");
										mDataManager.setViewVisibility(llOption, true);
										mDataManager.setViewVisibility(tvPay, false);
										mDataManager.setViewVisibility(tvConfirm, false);
										mDataManager.setViewVisibility(tvWuliu, true);
										mDataManager.setViewVisibility(tvJindu, false);
										mDataManager.setViewVisibility(tvDelete, true);
										mDataManager.setViewVisibility(llTimeLimit, false);
										if (ZStringUtil.isBlank(bean.getIs_td()) || bean.getIs_td().equals("1")) {
											mDataManager.setValueToView(tvState, "已完成");
										} else {
											switch (bean.getIs_td()) {
												case "2":
													mDataManager.setValueToView(tvState, "退款审核中");
													mDataManager.setViewVisibility(tvDelete, false);
													break;
												case "3":
													mDataManager.setValueToView(tvState, "已完成");
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												case "4":
													mDataManager.setValueToView(tvState, "退款审核通过");
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												case "5":
													mDataManager.setValueToView(tvState, "退款中");
													mDataManager.setViewVisibility(tvDelete, false);
													break;
												case "6":
													mDataManager.setValueToView(tvState, "退款成功");
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												case "7":
													mDataManager.setValueToView(tvState, "退款失败");
													mDataManager.setViewVisibility(tvDelete, true);
													break;
												default:
													mDataManager.setValueToView(tvState, "退款审核中");
													mDataManager.setViewVisibility(tvDelete, false);
													break;
											}
										}
										break;
									default:
										mDataManager.setViewVisibility(llOption, false);
										mDataManager.setViewVisibility(tvPay, false);
										mDataManager.setViewVisibility(tvConfirm, false);
										mDataManager.setViewVisibility(tvWuliu, false);
										mDataManager.setViewVisibility(tvJindu, false);
										mDataManager.setViewVisibility(tvDelete, false);
										mDataManager.setViewVisibility(llTimeLimit, false);
										break;
								}
								break;
							// A failed group shows the option bar but hides every button in it.
							case "3":           // 惠购失败
								mDataManager.setValueToView(tvState, "惠购失败");
								mDataManager.setViewVisibility(llOption, true);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, false);
								break;
							// As with an unlisted mixed state, all actions are hidden and tvState
							// keeps its earlier text.
							default:
								mDataManager.setViewVisibility(llOption, false);
								mDataManager.setViewVisibility(tvPay, false);
								mDataManager.setViewVisibility(tvConfirm, false);
								mDataManager.setViewVisibility(tvWuliu, false);
								mDataManager.setViewVisibility(tvJindu, false);
								mDataManager.setViewVisibility(tvDelete, false);
								mDataManager.setViewVisibility(llTimeLimit, false);
								break;
						}
						break;
					default:
						mDataManager.setValueToView(tvState, "");
						mDataManager.setViewVisibility(llOption, false);
						mDataManager.setViewVisibility(llTimeLimit, false);
						break;
				}
			}
		}

		// Clicking any product line opens the order's detail screen with order_code under "id",
		// the same screen and key as clicking the row itself.
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("id", bean.getOrder_code());
				gotoActivity(OrderDetailAct.class, bundle);
			}
		});

		// The countdown is computed once per bind from last_pay_time minus the current time.
		// Nothing here refreshes it afterwards, and a blank deadline shows 00:00:00.
		if (ZStringUtil.isBlank(bean.getLast_pay_time())) {
			tvTimeLimit.setText("00:00:00");
		} else {
			// The difference is in milliseconds and is negative once the deadline has passed.
			long mill = TimeUtils.string2Millis(bean.getLast_pay_time()) - TimeUtils.getNowTimeMills();
			if (mill > 0 ){
				// Integer division drops leftover milliseconds. For example, 3,725,000 ms becomes
				// 3725 s, so the hour is 3725/3600 = 1 ("01"), the minute is 125/60 = 2 ("02") and
				// the second is 125%60 = 5 ("05"), giving 01:02:05.
				mill = mill/1000;
				String hour, minute, second;
				// Each part below 10 gets a leading zero. Hours are not capped, so 360000 s prints
				// as 100:00:00.
				if((mill/3600) > 9){
					hour = (mill/3600) + "";
				}else {
					hour = "0" + (mill/3600);
				}
				if((mill%3600/60) > 9){
					minute = (mill%3600/60) + "";
				}else {
					minute = "0" + (mill%3600/60);
				}
				if((mill%3600%60) > 9){
					second = (mill%3600%60) + "";
				}else {
					second = "0" + (mill%3600%60);
				}
				tvTimeLimit.setText(hour + ":" + minute + ":" + second);
			}else {
				tvTimeLimit.setText("00:00:00");
			}
		}
		/*店铺详情*/
		llShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("id", bean.getBusiness_id());
				gotoActivity(ShopStoreDetailAct.class, bundle);
			}
		});

		/*拼团进度*/
		tvJindu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("id", bean.getOrder_code());
				gotoActivity(GroupJiinduAct.class, bundle);
			}
		});

		/*支付*/
		tvPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The deadline is checked again at click time because the countdown text is a
				// snapshot. A difference of exactly zero still goes on to the payment request.
				long time = TimeUtils.string2Millis(bean.getLast_pay_time()) - TimeUtils.getNowTimeMills();
				if (time < 0) {
					// The notice cannot be dismissed without its button, whose only effect is
					// posting REFRESH_ORDER. No payment request is sent for an expired order.
					new UIAlertDialog(mContext).builder().setCancelable(false).setMsg("订单倒计时已结束，该订单将被取消")
							.setPositiveButton("确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_ORDER));
								}
							}).show();
				} else {
					Map<String, String> map = new HashMap<>();
					map.put("order_code", bean.getOrder_code());
					// The server is asked first with this order's code. The pay screen opens only
					// on success, using the code the response returns under "object" rather than
					// the bean's own.
					mModel.request(apiService.requestOrderBuyAgain(map), new ZnzHttpListener() {
						@Override
						public void onSuccess(JSONObject responseOriginal) {
							super.onSuccess(responseOriginal);
							Bundle bundle = new Bundle();
							// Types "1" and "99" pay as mixed, "3" or "9" as virtual and "4" as a group buy.
							if (!ZStringUtil.isBlank(bean.getOrder_type()) && (bean.getOrder_type().equals("1") || bean.getOrder_type().equals("99"))) {
								bundle.putString("from", "混合支付");
							}
							// The three checks test distinct values, so at most one "from" is set.
							// A blank or any other order_type leaves the key out of the bundle.
							if (!ZStringUtil.isBlank(bean.getOrder_type()) && bean.getOrder_type().equals("4")) {
								bundle.putString("from", "拼团支付");
							}
							if (!ZStringUtil.isBlank(bean.getOrder_type()) && ((bean.getOrder_type().equals("3") || bean.getOrder_type().equals("9")))) {
								bundle.putString("from", "虚拟支付");
							}
							bundle.putString("order_code", responseOriginal.getString("object"));
							// is_ht "2" adds isHaitao=true; any other value leaves the key out.
							if (!ZStringUtil.isBlank(bean.getIs_ht()) && bean.getIs_ht().equals("2")) {
								bundle.putBoolean("isHaitao", true);
							}
							gotoActivity(OrderPayAct.class, bundle);
						}

						@Override
						public void onFail(String msg) {
							super.onFail(msg);
						}
					});
				}
			}
		});

		/*查看物流*/
		tvWuliu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the logistics list for this order_code. The button is shown only in the
				// 待收货 and 已完成 states.
				Bundle bundle = new Bundle();
				bundle.putString("id", bean.getOrder_code());
				gotoActivity(WuliuListAct.class, bundle);
			}
		});

		/*确认收货*/
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is sent until the user taps 确定, and the cancel button has a null
				// listener. The request passes 2 as a third argument to mModel.request.
				new UIAlertDialog(mContext).builder().setMsg("是否确认收货").setNegativeButton("取消", null)
						.setPositiveButton("确定", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Map<String, String> map = new HashMap<>();
								map.put("order_code", bean.getOrder_code());
								mModel.request(apiService.requestOrderConfirm(map), new ZnzHttpListener() {
									@Override
									public void onSuccess(JSONObject responseOriginal) {
										super.onSuccess(responseOriginal);
										// On success the row is not changed locally. Only a toast
										// and a REFRESH_ORDER event follow.
										mDataManager.showToast("确认成功");
										EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_ORDER));
									}

									@Override
									public void onFail(String msg) {
										super.onFail(msg);
									}
								}, 2);
							}
						}).show();
			}
		});

		/*删除订单*/
		tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Follows the same confirm-then-request flow as receipt confirmation, but calls
				// requestOrderDelete with this order's code.
				new UIAlertDialog(mContext).builder().setMsg("是否删除该订单").setNegativeButton("取消", null)
						.setPositiveButton("确定", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Map<String, String> map = new HashMap<>();
								map.put("order_code", bean.getOrder_code());
								mModel.request(apiService.requestOrderDelete(map), new ZnzHttpListener() {
									@Override
									public void onSuccess(JSONObject responseOriginal) {
										super.onSuccess(responseOriginal);
										// The row is not removed from this adapter's data here.
										// Only the toast and the REFRESH_ORDER event are produced
										// on success.
										mDataManager.showToast("删除成功");
										EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_ORDER));
									}

									@Override
									public void onFail(String msg) {
										super.onFail(msg);
									}
								}, 2);
							}
						}).show();
			}
		});
	}

	/**
	 * Returns true only when every product line has a non-blank is_td other than "1". The loop
	 * stops with false at the first blank or "1" line, so ["4","6"] gives true and ["4","1","6"]
	 * gives false at its second entry. An empty list returns true because flag starts true.
	 */
	private boolean doJudgeAll(OrderBean bean) {
		boolean flag = true;
		for (ProductBean productBean : bean.getSku_order_detail_list()) {
			if (!ZStringUtil.isBlank(productBean.getIs_td()) && !productBean.getIs_td().equals("1")) {
				flag = true;
			} else {
				flag = false;
				break;
			}
		}
		return flag;
	}

	/**
	 * position indexes this adapter's data, so getItem gives that row's OrderBean.
	 */
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		OrderBean bean = getItem(position);
		Bundle bundle = new Bundle();
		bundle.putString("id", bean.getOrder_code());
		// Opens the same screen with the same "id" key as the product-line click set up in
		// convert.
		gotoActivity(OrderDetailAct.class, bundle);
	}
}
