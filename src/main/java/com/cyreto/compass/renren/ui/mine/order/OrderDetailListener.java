/*
 * Turns a successful order-detail response into the screen of the activity it was built with. It
 * parses the response's "object" field into an OrderBean kept on the activity, binds the product
 * list, and rebuilds the rows of amounts and order facts. It then fills or hides the address block
 * and sets the status text, status image and action buttons. Every later step reads the bean that
 * the parse writes, so the parse must stay first. The status step is a nested switch on
 * order_type, then on order_state (or tg_group_state for type "4"), and in several branches on
 * is_td, which picks a refund label.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ProductCommonAdapter;
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription.Builder;

/**
 * Package-private callback with no state of its own beyond the activity reference. It writes
 * straight into that activity's package-visible fields (bean, rowDescriptionList, the views and
 * mDataManager), so it relies on all of them being set up by the time a response arrives.
 */
class OrderDetailListener extends ZnzHttpListener {
    /**
     * Activity whose bean, row list and views this listener fills. The item click handler, the
     * copy action and the background tasks below reach the order through it, so they hold it for
     * as long as they live.
     */
    final OrderDetailAct orderDetailAct;

    /**
     * Only stores the activity; nothing is read from it until a response arrives.
     */
    OrderDetailListener(OrderDetailAct orderDetailAct) {
        this.orderDetailAct = orderDetailAct;
    }

    /**
     * Runs when the request succeeds. The order of work is: parse, product list, info rows, one
     * notify of the row group, address, then status. The rows are collected in rowDescriptionList
     * and pushed with a single notifyDataChanged, so a row added after that call does not appear
     * until the next notify.
     */
    @Override
    public void onSuccess(JSONObject responseOriginal) {
        // Lets the base listener see the raw response before this class reads it.
        super.onSuccess(responseOriginal);
        // Replaces the activity's bean with the order parsed from the "object" string. The click
        // handler, copyOrderCode and the AsyncTasks read orderDetailAct.bean when they run, not a
        // copy taken here, so a later response changes the order they act on.
        this.orderDetailAct.bean = JSON.parseObject(responseOriginal.getString("object"), OrderBean.class);
        // The adapter is given the order's SKU detail list. The position passed to the click
        // handler below indexes this same list.
        ProductCommonAdapter productCommonAdapter = new ProductCommonAdapter(this.orderDetailAct.bean.getSku_order_detail_list());
        // A layout manager that refuses vertical scrolling, so the product list never scrolls by
        // itself and simply lays out its items in a column.
        this.orderDetailAct.rvRecycler.setLayoutManager(new LinearLayoutManager(this.orderDetailAct.activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // With nested scrolling also off, the list takes no part in nested scroll dispatch with
        // the views around it.
        this.orderDetailAct.rvRecycler.setNestedScrollingEnabled(false);
        this.orderDetailAct.rvRecycler.setAdapter(productCommonAdapter);
        // Cleared first, so a second successful response rebuilds the rows instead of appending a
        // duplicate set after the old ones.
        this.orderDetailAct.rowDescriptionList.clear();
        // Freight text. It is assigned only in the non-"99" branch, and only the freight row in
        // that branch reads it.
        String freight;
        // A blank order type, or any value other than "99", takes the regular path with shop
        // header, item clicks and money rows. Only "99" takes the else branch, which shows fixed
        // gift-pack rows and attaches no click listener to the products.
        if (ZStringUtil.isBlank(this.orderDetailAct.bean.getOrder_type()) || !this.orderDetailAct.bean.getOrder_type().equals("99")) {
            // The shop block is shown and given the business name. The "99" branch hides the same
            // block, so its visibility is set on every response.
            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llShop, true);
            this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvShopName, this.orderDetailAct.bean.getBusiness_name());
            // Attached only for regular orders, so products in a "99" order do nothing when
            // tapped.
            productCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Acts only when the reported view id is tvRight. Any other id falls to the
                    // default and returns with no effect.
                    switch (view.getId()) {
                        case R.id.tvRight:
                            // A heavy item (flag "1") calls setToWuliu only when doJudgeTg, given
                            // the order's date_time and tg sign start and end dates, returns
                            // false. If doJudgeTg returns true, the tap does nothing. An item
                            // flagged "0" always calls setToWuliu, and any other flag value ends
                            // at the final else and does nothing. All three calls pass the order
                            // code, the tapped position and the whole bean.
                            if (orderDetailAct.bean.getSku_order_detail_list().get(position).getIs_heavy_goods().equals("1") && !orderDetailAct.doJudgeTg(orderDetailAct.bean.getDate_time(), orderDetailAct.bean.getTg_sign_start_date(), orderDetailAct.bean.getTg_sign_end_date())) {
                                orderDetailAct.setToWuliu(orderDetailAct.bean.getOrder_code(), position, orderDetailAct.bean);
                                return;
                            } else if (orderDetailAct.bean.getSku_order_detail_list().get(position).getIs_heavy_goods().equals("0")) {
                                orderDetailAct.setToWuliu(orderDetailAct.bean.getOrder_code(), position, orderDetailAct.bean);
                                return;
                            } else {
                                return;
                            }
                        default:
                            return;
                    }
                }
            });
            // Any freight that parses to zero or less shows "包邮" (free shipping). Otherwise the
            // raw freight string gets a "¥" prefix. For example "0.00" gives 包邮, and "8" gives
            // "¥8" exactly as sent, with no reformatting.
            if (ZStringUtil.stringToDouble(this.orderDetailAct.bean.getFreight_price()) <= 0.0d) {
                freight = "包邮";
            } else {
                freight = "¥" + this.orderDetailAct.bean.getFreight_price();
            }
            // The product amount is derived as pay_price minus freight_price, formatted by
            // decimalsTwoString. For example, a pay_price of "108.5" and a freight of "8" give
            // 100.5 before formatting. A free-shipping order shows the product amount equal to the
            // payment amount.
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("商品金额").withValue("¥" + ZStringUtil.decimalsTwoString(ZStringUtil.stringToDouble(this.orderDetailAct.bean.getPay_price()) - ZStringUtil.stringToDouble(this.orderDetailAct.bean.getFreight_price()))).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.red)).build());
            // The freight row is left out for order types "3" and "9". Those orders show only the
            // product amount and the payment amount.
            if (!("3".equals(this.orderDetailAct.bean.getOrder_type()) || "9".equals(this.orderDetailAct.bean.getOrder_type()))) {
                this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("运费金额").withValue(freight).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.red)).build());
            }
            // The payment amount is the raw pay_price string behind "¥". Unlike the product amount
            // above, it is not reformatted, so the two rows can show different decimal styles.
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("付款金额").withValue("¥" + this.orderDetailAct.bean.getPay_price()).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.red)).build());
            String way;
            // The payment-method row appears only when order_state is neither "1" nor "0". Those
            // are the states the status switch below labels 待付款 (awaiting payment) and 已取消
            // (cancelled).
            if (!this.orderDetailAct.bean.getOrder_state().equals("1") && !this.orderDetailAct.bean.getOrder_state().equals("0")) {
                // A pay_type of "1" selects Alipay. A blank pay_type, or any other value, selects
                // WeChat Pay.
                if (ZStringUtil.isBlank(this.orderDetailAct.bean.getPay_type()) || !this.orderDetailAct.bean.getPay_type().equals("1")) {
                    way = "微信支付";
                } else {
                    way = "支付宝支付";
                }
                this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("支付方式").withValue(way).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
            }
        } else {
            // Gift-pack orders ("99") hide the shop block and get two fixed rows instead of money
            // rows. There is no freight, no payment amount and no payment method, whatever the
            // order state.
            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llShop, false);
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("商品金额").withValue("免费礼包").withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.red)).build());
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("订单类型").withValue("新注册会员礼包").withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
        }
        // Only is_ht "2" adds the overseas-purchase rows with the payer's name and ID number, for
        // either branch above. A "99" order with is_ht "2" therefore shows two 订单类型 rows, the
        // gift-pack one first.
        if (!ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_ht()) && this.orderDetailAct.bean.getIs_ht().equals("2")) {
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("订单类型").withValue("海淘").withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("付款人").withValue(this.orderDetailAct.bean.getIdcard_name()).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("身份证").withValue(this.orderDetailAct.bean.getIdcard_no()).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
        }
        // The creation time is added for every order, even when its value is empty.
        this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("创建时间").withValue(this.orderDetailAct.bean.getCreate_time()).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
        // The payment time row is skipped entirely when the value is blank, rather than shown
        // empty.
        if (!ZStringUtil.isBlank(this.orderDetailAct.bean.getPay_time())) {
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("支付时间").withValue(this.orderDetailAct.bean.getPay_time()).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
        }
        // The order number gets a "  [复制]" (copy) suffix, and its row's click goes to
        // copyOrderCode through a method reference. The copy reads the bean at click time, not the
        // text shown here.
        this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("订单编号").withValue(this.orderDetailAct.bean.getOrder_code() + "  [复制]").withOnClickListener(this::copyOrderCode).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
        // A blank remark still produces a remark row, showing "未填写" (not filled in), so this row
        // is always present.
        if (!ZStringUtil.isBlank(this.orderDetailAct.bean.getRemark())) {
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("订单备注").withValue(this.orderDetailAct.bean.getRemark()).withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
        } else {
            this.orderDetailAct.rowDescriptionList.add(new Builder().withTitle("订单备注").withValue("未填写").withValueColor(this.orderDetailAct.mDataManager.getColor(R.color.text_color)).build());
        }
        // Pushes the finished list to the row group in one call. Rows must be added before this
        // line to be shown.
        this.orderDetailAct.commonRowGroup.notifyDataChanged(this.orderDetailAct.rowDescriptionList);
        // A blank recipient name hides the whole address block, even when the other address fields
        // have values.
        if (ZStringUtil.isBlank(this.orderDetailAct.bean.getAdd_name())) {
            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llAddress, false);
        } else {
            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llAddress, true);
            this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvName, this.orderDetailAct.bean.getAdd_name());
            this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvPhone, this.orderDetailAct.bean.getAdd_phone());
            // Province, city, area and street are joined with no separators, so "A", "B", "C" and
            // "D" display as "ABCD".
            this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvAddress, this.orderDetailAct.bean.getAdd_province() + this.orderDetailAct.bean.getAdd_city() + this.orderDetailAct.bean.getAdd_area() + this.orderDetailAct.bean.getAdd_address());
        }
        // Order types other than "1", "99", "3", "9" and "4", a missing one included, leave the
        // status header, image and buttons untouched.
        switch (this.orderDetailAct.bean.getOrder_type() == null ? "" : this.orderDetailAct.bean.getOrder_type()) {
            // Types "1" and "99" share one status table driven by order_state. A state other than
            // "0", "1", "3", "4" or "5" sets nothing, so the header keeps whatever the layout or
            // an earlier response left.
            case "1":
            case "99":
                switch (this.orderDetailAct.bean.getOrder_state()) {
                    // Cancelled: the completed image with both the logistics and submit buttons
                    // hidden. tvSubmitTui is not touched here, so it keeps its earlier visibility.
                    case "0":
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "已取消");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                        break;
                    // Awaiting payment shows the submit button and the time-limit block, then
                    // starts doTimeLimit. The three awaiting-payment branches in this method are
                    // the only places that show llTimeLimit or call doTimeLimit.
                    case "1":
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待付款");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.daifukuan);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, true);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llTimeLimit, true);
                        this.orderDetailAct.doTimeLimit();
                        break;
                    // Paid, awaiting shipment. A blank is_td, or "1", is the case that shows no
                    // refund label. Any other is_td value shows the refund table below instead.
                    case "3":
                        if (ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) || this.orderDetailAct.bean.getIs_td().equals("1")) {
                            this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待发货");
                            this.orderDetailAct.ivState.setImageResource(R.mipmap.daifahuo);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                            // Within the no-refund case, only type "99" hides the refund button.
                            // Type "1" shows it labelled 申请退款 (request refund).
                            if (this.orderDetailAct.bean.getOrder_type().equals("99")) {
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                                break;
                            }
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, true);
                            this.orderDetailAct.tvSubmitTui.setText("申请退款");
                            break;
                        }
                        // Reached only when is_td is neither blank nor "1". The value "3" still
                        // reads 待发货 (awaiting shipment), and "2" and "4" to "7" map to the refund
                        // stages. An unknown value falls back to the same text as "2".
                        switch (this.orderDetailAct.bean.getIs_td()) {
                            case "2":
                                this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                break;
                            case "3":
                                this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待发货");
                                break;
                            case "4":
                                this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核通过");
                                break;
                            case "5":
                                this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款中");
                                break;
                            case "6":
                                this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款成功");
                                break;
                            case "7":
                                this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款失败");
                                break;
                            default:
                                this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                break;
                        }
                        // Whatever refund label was chosen, the header uses the completed image
                        // and all three buttons are hidden.
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                        break;
                    // Shipped, awaiting receipt, with three outcomes. With no refund label,
                    // confirm receipt and a return button are shown. If doJudgeAll is true, a
                    // refund label is shown. Otherwise the plain awaiting-receipt fallback at the
                    // end applies.
                    case "4":
                        // Logistics and confirm receipt (确认收货) are both shown for the no-refund
                        // case.
                        if (ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) || this.orderDetailAct.bean.getIs_td().equals("1")) {
                            this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待收货");
                            this.orderDetailAct.ivState.setImageResource(R.mipmap.daishouhuo);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, true);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, true);
                            this.orderDetailAct.tvSubmit.setText("确认收货");
                            if (!ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) && !this.orderDetailAct.bean.getIs_td().equals("1")) {
                                break;
                            } else if (this.orderDetailAct.bean.getOrder_type().equals("99")) {
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                                break;
                            } else {
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, true);
                                this.orderDetailAct.tvSubmitTui.setText("申请退货");
                                break;
                            }
                        }
                        // Runs only when is_td holds a refund value. doJudgeAll decides, from the
                        // whole bean, whether the refund table is shown or the fallback below it.
                        if (this.orderDetailAct.doJudgeAll(this.orderDetailAct.bean)) {
                            this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待收货");
                            this.orderDetailAct.ivState.setImageResource(R.mipmap.daishouhuo);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, true);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                            // The text is set on the hidden confirm button so that, if is_td "3"
                            // shows it again below, it already reads 确认收货.
                            this.orderDetailAct.tvSubmit.setText("确认收货");
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                            // The same refund table as for state "3". Here, however, "3" reads 待收货
                            // (awaiting receipt) and shows the confirm button again, while every
                            // other value leaves it hidden.
                            switch (this.orderDetailAct.bean.getIs_td()) {
                                case "2":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                    break;
                                case "3":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待收货");
                                    this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, true);
                                    break;
                                case "4":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核通过");
                                    break;
                                case "5":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款中");
                                    break;
                                case "6":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款成功");
                                    break;
                                case "7":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款失败");
                                    break;
                                default:
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                    break;
                            }
                            break;
                        }
                        // Fallback when doJudgeAll returns false: the plain awaiting-receipt
                        // header with logistics and confirm receipt shown and no return button,
                        // even though is_td holds a refund value.
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待收货");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.daishouhuo);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, true);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, true);
                        this.orderDetailAct.tvSubmit.setText("确认收货");
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                        break;
                    // Completed: logistics stays available and submit is hidden. As with the
                    // cancelled state, tvSubmitTui is left as it was.
                    case "5":
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "已完成");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, true);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                        break;
                }
                break;
            // Types "3" and "9" share a table of states "0", "1", "3" and "5". The state "3" and
            // state "5" branches also drive llCode, which the other types never touch here.
            case "3":
            case "9":
                switch (this.orderDetailAct.bean.getOrder_state()) {
                    // Cancelled, the same as for types "1" and "99".
                    case "0":
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "已取消");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                        break;
                    // Awaiting payment, the same as for types "1" and "99", including the
                    // time-limit block and doTimeLimit.
                    case "1":
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待付款");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.daifukuan);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, true);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llTimeLimit, true);
                        this.orderDetailAct.doTimeLimit();
                        break;
                    // For state "3", an is_td that is neither blank nor "1" shows 退款中 (refund in
                    // progress) and hides llCode and every button. A blank is_td or "1" shows 待核销
                    // with llCode and a refund button.
                    case "3":
                        if (!ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) && !this.orderDetailAct.bean.getIs_td().equals("1")) {
                            this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款中");
                            this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llCode, false);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                        } else {
                            this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待核销");
                            this.orderDetailAct.ivState.setImageResource(R.mipmap.daifahuo);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llCode, true);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, true);
                            this.orderDetailAct.tvSubmitTui.setText("申请退款");
                        }
                        // Background work divides pay_price by yn_num and formats it to three
                        // decimals; for example, 10 / 3 gives 3.333. A yn_num of 0 does not throw,
                        // because dividing a double by 0.0 gives Infinity, or NaN when pay_price
                        // is also 0. onPostExecute runs on the main thread and shows llCode when
                        // the task ends only if no refund is in progress, as the branches above.
                        new AsyncTask<Void, Integer, String>() {
                            @Override
                            protected String doInBackground(Void... params) {
                                return ZStringUtil.compliteString(ZStringUtil.decimalsThreeString(ZStringUtil.stringToDouble(orderDetailAct.bean.getPay_price()) / ZStringUtil.stringToInt(orderDetailAct.bean.getYn_num())));
                            }

                            @Override
                            protected void onPostExecute(String s) {
                                super.onPostExecute(s);
                                orderDetailAct.mDataManager.setViewVisibility(orderDetailAct.llCode, ZStringUtil.isBlank(orderDetailAct.bean.getIs_td()) || orderDetailAct.bean.getIs_td().equals("1"));
                            }
                        }.execute();
                        break;
                    // Completed for these types reads 已核销, shows llCode and hides both the
                    // logistics and submit buttons.
                    case "5":
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "已核销");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llCode, true);
                        // Works out the same pay_price per yn_num quotient as the state "3" task,
                        // but without compliteString. Its completion shows llCode whatever is_td
                        // holds.
                        new AsyncTask<Void, Integer, String>() {
                            @Override
                            protected String doInBackground(Void... params) {
                                return ZStringUtil.decimalsThreeString(ZStringUtil.stringToDouble(orderDetailAct.bean.getPay_price()) / ZStringUtil.stringToInt(orderDetailAct.bean.getYn_num()));
                            }

                            @Override
                            protected void onPostExecute(String s) {
                                super.onPostExecute(s);
                                orderDetailAct.mDataManager.setViewVisibility(orderDetailAct.llCode, true);
                            }
                        }.execute();
                        break;
                }
                break;
            // Type "4" is driven by tg_group_state, not order_state. Only group state "2" goes on
            // to order_state for the shipping stages.
            case "4":
                switch (this.orderDetailAct.bean.getTg_group_state()) {
                    // Group state "0" is treated as awaiting payment, with the same header,
                    // buttons, time-limit block and doTimeLimit as the other types' state "1".
                    case "0":
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待付款");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.daifukuan);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, true);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.llTimeLimit, true);
                        this.orderDetailAct.doTimeLimit();
                        break;
                    // Group state "1": a refund-valued is_td shows the refund table with every
                    // button hidden and the completed image. Otherwise the header reads 惠购中 with
                    // the awaiting-payment image.
                    case "1":
                        if (!ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) && !this.orderDetailAct.bean.getIs_td().equals("1")) {
                            this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                            // Reached only when is_td is neither blank nor "1". The value "3"
                            // reads 惠购中 like the no-refund case, while "2" and "4" to "7" show the
                            // refund stages, and unknown values fall back to the text of "2".
                            switch (this.orderDetailAct.bean.getIs_td()) {
                                case "2":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                    break;
                                case "3":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "惠购中");
                                    break;
                                case "4":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核通过");
                                    break;
                                case "5":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款中");
                                    break;
                                case "6":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款成功");
                                    break;
                                case "7":
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款失败");
                                    break;
                                default:
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                    break;
                            }
                            break;
                        }
                        // No refund label: only the refund button (申请退款) is offered, with
                        // logistics and submit hidden.
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "惠购中");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.daifukuan);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                        if (ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) || this.orderDetailAct.bean.getIs_td().equals("1")) {
                            this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, true);
                            this.orderDetailAct.tvSubmitTui.setText("申请退款");
                            break;
                        }
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                        break;
                    // Group state "2" uses order_state "3", "4" and "5", with the same shipping,
                    // receiving and completed stages as types "1" and "99". Any other order_state
                    // leaves the header unchanged.
                    case "2":
                        switch (this.orderDetailAct.bean.getOrder_state()) {
                            case "3":
                                // No refund label: awaiting shipment with a refund button. Unlike
                                // types "1" and "99", there is no "99" exception here.
                                if (ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) || this.orderDetailAct.bean.getIs_td().equals("1")) {
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待发货");
                                    this.orderDetailAct.ivState.setImageResource(R.mipmap.daifahuo);
                                    this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                                    this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                                    if (!ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) && !this.orderDetailAct.bean.getIs_td().equals("1")) {
                                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                                        break;
                                    }
                                    this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, true);
                                    this.orderDetailAct.tvSubmitTui.setText("申请退款");
                                    break;
                                }
                                // Refund-valued is_td: "3" keeps 待发货, the others map to refund
                                // stages, and all buttons are hidden afterwards.
                                switch (this.orderDetailAct.bean.getIs_td()) {
                                    case "2":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                        break;
                                    case "3":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待发货");
                                        break;
                                    case "4":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核通过");
                                        break;
                                    case "5":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款中");
                                        break;
                                    case "6":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款成功");
                                        break;
                                    case "7":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款失败");
                                        break;
                                    default:
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                        break;
                                }
                                this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                                break;
                            case "4":
                                // No refund label: awaiting receipt with logistics, confirm
                                // receipt and a return button (申请退货).
                                if (ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) || this.orderDetailAct.bean.getIs_td().equals("1")) {
                                    this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待收货");
                                    this.orderDetailAct.ivState.setImageResource(R.mipmap.daishouhuo);
                                    this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, true);
                                    this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, true);
                                    this.orderDetailAct.tvSubmit.setText("确认收货");
                                    if (!ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) && !this.orderDetailAct.bean.getIs_td().equals("1")) {
                                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                                        break;
                                    }
                                    this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, true);
                                    this.orderDetailAct.tvSubmitTui.setText("申请退货");
                                    break;
                                }
                                // Refund-valued is_td, with no doJudgeAll check for this type. The
                                // header keeps the awaiting-receipt image and logistics, hides
                                // confirm receipt and sets its text first, so the "3" case below
                                // can show it ready.
                                this.orderDetailAct.ivState.setImageResource(R.mipmap.daishouhuo);
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, true);
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                                this.orderDetailAct.tvSubmit.setText("确认收货");
                                if (!ZStringUtil.isBlank(this.orderDetailAct.bean.getIs_td()) && !this.orderDetailAct.bean.getIs_td().equals("1")) {
                                    this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, false);
                                } else {
                                    this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmitTui, true);
                                    this.orderDetailAct.tvSubmitTui.setText("申请退货");
                                }
                                // "3" reads 待收货 and shows confirm receipt again. The other values
                                // show refund stages, and unknown values fall back to the text of
                                // "2".
                                switch (this.orderDetailAct.bean.getIs_td()) {
                                    case "2":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                        break;
                                    case "3":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "待收货");
                                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, true);
                                        break;
                                    case "4":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核通过");
                                        break;
                                    case "5":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款中");
                                        break;
                                    case "6":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款成功");
                                        break;
                                    case "7":
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款失败");
                                        break;
                                    default:
                                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "退款审核中");
                                        break;
                                }
                                break;
                            // Completed, the same header and buttons as for types "1" and "99".
                            case "5":
                                this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "已完成");
                                this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, true);
                                this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                                break;
                        }
                        break;
                    // Group state "3" reads 惠购失败 with the completed image and both main buttons
                    // hidden.
                    case "3":
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "惠购失败");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                        break;
                    // Any other group state clears the status text, uses the completed image and
                    // hides both main buttons.
                    default:
                        this.orderDetailAct.mDataManager.setValueToView(this.orderDetailAct.tvState, "");
                        this.orderDetailAct.ivState.setImageResource(R.mipmap.yiwancheng);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvWuliu, false);
                        this.orderDetailAct.mDataManager.setViewVisibility(this.orderDetailAct.tvSubmit, false);
                        break;
                }
                break;
        }
    }

    // Copies the order number to the clipboard when its row is tapped.
    final void copyOrderCode(View view) {
        // Reads the current bean at tap time, so it copies the number of the most recently parsed
        // order.
        this.orderDetailAct.mDataManager.copyToClipboard(this.orderDetailAct.bean.getOrder_code());
        // Confirms the copy with a toast saying the order number was copied.
        this.orderDetailAct.mDataManager.showToast("订单编号已复制");
    }

    /**
     * On failure, nothing on the screen is changed here. The bean and the rows from any earlier
     * success stay as they were, and the message goes only to the base listener.
     */
    @Override
    public void onFail(String msg) {
        super.onFail(msg);
    }
}
