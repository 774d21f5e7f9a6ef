/*
 * Lists PingTuanBean teams in item_lv_ping rows, each with a head image, a name, the open seat
 * count and the time left until the team's end time. Each row's tvSubmit button requests that
 * team's member list. On success it passes the list, with the adapter's activity and price, to
 * PopupWindowManager.showPopPing. A list shorter than the team size is first padded with one
 * UserBean named "问号". PingUserAdapter draws that name as its llWehao slot instead of an avatar.
 */
package com.cyreto.compass.renren.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.PingTuanBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingAdapter extends BaseAppAdapter<PingTuanBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView  ivImage;
    @Bind(R.id.tvName)
    TextView       tvName;
    @Bind(R.id.tvCount)
    TextView       tvCount;
    @Bind(R.id.tvTime)
    TextView       tvTime;
    @Bind(R.id.tvSubmit)
    TextView       tvSubmit;
    /**
     * activity and price are kept only to pass on to showPopPing when a row's button is tapped.
     */
    private Activity activity;
    private String   price;

    public PingAdapter(Activity activity, String price, @Nullable List data) {
        super(R.layout.item_lv_ping, data);
        this.activity = activity;
        this.price = price;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PingTuanBean bean) {
        ivImage.loadHeaderImage(bean.getHead_img_path());
        // A blank name falls back to "用户" followed by the bean's user id.
        if (!ZStringUtil.isBlank(bean.getName())) {
            mDataManager.setValueToView(tvName, bean.getName());
        } else {
            mDataManager.setValueToView(tvName, "用户" + bean.getUser_id());
        }
        // Open seats are tg_group_ct_rs minus tg_group_pt_rs, each parsed with stringToInt. For
        // example, "5" and "3" display "2人".
        int seatsLeft = ZStringUtil.stringToInt(bean.getTg_group_ct_rs()) - ZStringUtil.stringToInt(bean.getTg_group_pt_rs());
        mDataManager.setValueToView(tvCount, seatsLeft + "人");
        // A blank end time clears tvTime, as a recycled row may still hold another team's.
        if (!ZStringUtil.isBlank(bean.getTg_group_end_time())) {
            // Gives the milliseconds left between the parsed end time and now. Zero or less shows
            // "已结束".
            long time = TimeUtils.string2Millis(bean.getTg_group_end_time()) - TimeUtils.getNowTimeMills();
            if (time <= 0) {
                tvTime.setText("已结束");
            } else {
                // Milliseconds are cut to whole seconds. These are split into hours (time/3600),
                // minutes (time%3600/60) and seconds (time%3600%60), each padded with a leading 0
                // when it is 9 or less. For example, 3,725,000 ms becomes 3725 s and shows
                // "剩余01:02:05". Hours are not capped, so 100 hours reads "100:00:00". The text is
                // computed only when the row is bound.
                time = time / 1000;
                String s;
                String minutes;
                if (time / 3600 > 9) {
                    s = time / 3600 + "";
                } else {
                    s = "0" + time / 3600;
                }
                if (time % 3600 / 60 > 9) {
                    minutes = time % 3600 / 60 + "";
                } else {
                    minutes = "0" + time % 3600 / 60;
                }
                if (time % 3600 % 60 > 9) {
                    // time is overwritten with the seconds part here, after the hours and minutes
                    // have already been taken from it.
                    time = time % 3600 % 60;
                    s += ":" + minutes + ":" + time;
                } else {
                    time = time % 3600 % 60;
                    s += ":" + minutes + ":" + "0" + time;
                }
                tvTime.setText("剩余" + s);
            }
        } else {
            tvTime.setText("");
        }
        // A new listener is set on every bind and replaces the previous one. A recycled row's
        // button therefore acts on the bean it now shows, captured through the final parameters.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request body carries only the team id from the bean.
                Map<String,String> map = new HashMap<>();
                map.put("tg_group_id",bean.getTg_group_id());
                mModel.request(apiService.requestPingUserList(map),new ZnzHttpListener(){
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The members are parsed from the response's "object" field as a JSON
                        // array of UserBean.
                        List<UserBean> list = JSON.parseArray(responseOriginal.getString("object"),UserBean.class);
                        // When fewer members come back than the team size tg_group_ct_rs, exactly
                        // one placeholder named "问号" is appended, however many seats are open. For
                        // example, 2 members of 5 gives a list of 3.
                        if (list.size() < ZStringUtil.stringToInt(bean.getTg_group_ct_rs())){
                            UserBean tempBean = new UserBean();
                            tempBean.setName("问号");
                            list.add(tempBean);
                        }
                        // helper supplies this row's tvSubmit view to showPopPing, along with the
                        // bean and the padded list.
                        PopupWindowManager.getInstance(mContext).showPopPing(activity, price, helper.getView(R.id.tvSubmit), bean, list, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String event, String[] values) {

                            }
                        });
                    }

                    // A failure only runs the base listener's handling. No popup is shown.
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                },2);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
