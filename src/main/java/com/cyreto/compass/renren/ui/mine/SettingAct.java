/*
 * Shows the settings screen as a group of rows, which initializeView builds as row descriptions
 * and hands to commonRowGroup in one call. Each row's click handler either opens another screen,
 * shows a confirm dialog, or asks the server for update info and compares versions. Views are
 * bound in onCreate through ButterKnife, which also routes logout taps to onViewClicked.
 * rowDescriptionList is shared between the build step and the cache row's handler, which edits its
 * own entry after clearing.
 */
package com.cyreto.compass.renren.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.UpdateBean;
import com.cyreto.compass.renren.ui.common.KefuAct;
import com.cyreto.compass.renren.ui.common.ProtocolCommonAct;
import com.cyreto.compass.renren.ui.login.LoginAct;
import com.cyreto.compass.renren.utils.DataCleanManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettingAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.tvLogout)
    TextView tvLogout;

    /**
     * Rows in display order. Index 0 is the cache row whenever that row exists, because it is
     * added first.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_setting, 1
        };
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("设置");
    }

    @Override
    protected void initializeView() {
        // Only the cache row is inside the try. If reading the cache size throws, that row is
        // skipped and the error logged, and the remaining rows are still built.
        try {
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("清除缓存")
                    .withValue(DataCleanManager.getTotalCacheSize(activity))
                    .withEnableArraw(true)
                    .withRowHeight(DipUtil.dip2px(60))
                    .withTitleColor(mDataManager.getColor(R.color.text_color))
                    .withValueColor(mDataManager.getColor(R.color.text_gray))
                    .withOnClickListener(v -> new UIAlertDialog(activity).builder().setMsg("是否确定清除缓存？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", view -> {
                                DataCleanManager.clearAllCache(context);
                                // get(0) always reaches the cache row here, because this handler
                                // only exists when the cache row was added first. The shown size
                                // is set to a fixed text rather than measured again, and
                                // notifyDataChanged redraws the group with it.
                                rowDescriptionList.get(0).setValue("0.0MB");
                                commonRowGroup.notifyDataChanged(rowDescriptionList);
                            }).show())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row shows the version name, while the check below compares against the version code.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("检查更新")
                .withValue("当前版本 v" + ZStringUtil.getVersionName(activity))
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "2");
                    mModel.request(apiService.requestUpdate(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            super.onSuccess(response);
                            // The update data sits under the "object" key of the response. If
                            // parsing gives null, nothing is shown at all, not even a toast.
                            UpdateBean bean = JSON.parseObject(response.getString("object"), UpdateBean.class);
                            if (bean != null) {
                                // Dots are stripped so the version reads as one integer. For
                                // example, server "1.2.3" becomes 123, which beats a local version
                                // code of 122, so the update branch runs.
                                String version = bean.getVersion_no().replaceAll("\\.", "");
                                if (ZStringUtil.stringToInt(version) > ZStringUtil.stringToInt(ZStringUtil.getVersionCode(context))) {
                                    // Only state "2" offers the update. A newer version in any
                                    // other state gets the same "already latest" toast as an older
                                    // one.
                                    if (bean.getState().equals("2")) {
                                        UIAlertDialog uiAlertDialog = new UIAlertDialog(context).builder().setTitle(bean.getName())
                                                .setMsg(bean.getContent())
                                                .setPositiveButton("立即更新", view -> {
                                                    // Opens the server-given path with ACTION_VIEW, then
                                                    // closes this screen.
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_VIEW);
                                                    Uri content_url = Uri.parse(bean.getPath());
                                                    intent.setData(content_url);
                                                    startActivity(intent);
                                                    finish();
                                                });
                                        // Is_force_update "2" makes the dialog non-cancelable and
                                        // adds no "not now" button, leaving update as the only
                                        // choice. Otherwise a "not now" button is added whose
                                        // handler does nothing else.
                                        if (bean.getIs_force_update().equals("2")) {
                                            uiAlertDialog.setCancelable(false);
                                            uiAlertDialog.setIsCancal(true);
                                        } else {
                                            uiAlertDialog.setCancelable(true);
                                            uiAlertDialog.setNegativeButton("暂不更新", view -> {

                                            });
                                        }
                                        uiAlertDialog.show();
                                    } else {
                                        mDataManager.showToast("已经是最新版本");
                                    }
                                } else {
                                    mDataManager.showToast("已经是最新版本");
                                }
                            }
                        }
                    }, 2);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("服务条款")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    // The row title is passed under the key "from" for ProtocolCommonAct to read.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "服务条款");
                    gotoActivity(ProtocolCommonAct.class, bundle);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("修改密码")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(PsdSettingAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("关于我们")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(AboutUsAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("联系客服")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(KefuAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("用户反馈")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(FeedbackAct.class))
                .build());
        // The membership-exit row is added only when isShoper() is false, so list length varies by
        // user type.
        if (!mDataManager.isShoper()) {
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("退出会员")
                    .withEnableArraw(true)
                    .withRowHeight(DipUtil.dip2px(60))
                    .withTitleColor(mDataManager.getColor(R.color.text_color))
                    .withOnClickListener(v -> {
                        // The dialog appears only when doLoginJudge returns true. Confirming opens
                        // the customer-service screen rather than ending membership directly.
                        if (appUtils.doLoginJudge(activity)) {
                            new UIAlertDialog(activity).builder().setMsg("是否联系客服退出会员？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", view -> gotoActivity(KefuAct.class)).show();
                        }
                    })
                    .build());
        }
        // One notifyDataChanged call after all rows are added renders the complete list.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs SettingAct$$ViewBinder, filling the @Bind fields and attaching the logout click
        // listener.
        ButterKnife.bind(this);
    }

    /**
     * Reached from the listener the ViewBinder attaches to tvLogout. Logout happens only after the
     * user confirms, and LoginAct is passed to mDataManager.logout along with the activity.
     */
    @OnClick(R.id.tvLogout)
    public void onViewClicked() {
        new UIAlertDialog(activity).builder().setMsg("是否退出登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", view -> mDataManager.logout(activity, LoginAct.class)).show();
    }
}
