/*
 * Screen for adding a company post or editing an existing one. A ShopBean passed in the intent
 * under "bean" switches it to edit mode: it fills the fields, fetches the full detail to load the
 * pictures, and offers deletion. Without that extra it adds a new post. On submit, title and
 * content must be non-blank. Image entries not starting with "http" count as newly picked local
 * files and are uploaded together on a background thread. The comma-separated paths that come back
 * are stored in img_path before requestPublishEdit or requestAdd sends the post. A successful add,
 * edit or delete posts an EventRefresh tagged REFRESH_JOB and finishes the screen.
 */
package com.cyreto.compass.renren.ui.mine_shop.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.bean.UploadFileBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

public class PublishAddAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.uploadImage)
    UploadImageLayout uploadImage;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Null means add mode. The intent copy is later replaced by the parsed detail response, and
     * edit and delete take recruit_id from whichever is current.
     */
    private ShopBean bean;
    /**
     * Comma-separated server paths from the last upload. While it is null or blank, neither
     * request sends a picture_list.
     */
    private String img_path;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_add, 1};
    }

    @Override
    protected void initializeVariate() {
        // Without the extra, bean stays null, and the null checks in initializeNavigation and
        // loadDataFromServer pick the add branch.
        if (getIntent().hasExtra("bean")) {
            bean = (ShopBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        if (bean != null) {
            // In edit mode the toolbar gets a right-hand delete action that asks for confirmation
            // first.
            setTitleName("编辑企业发布");
            znzToolBar.setNavRightText("删除");
            znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new UIAlertDialog(activity).builder()
                            .setMsg("是否删除该企业发布")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, String> params = new HashMap<>();
                                    // The delete request identifies the post by recruit_id alone.
                                    params.put("recruit_id", bean.getRecruit_id());
                                    mModel.request(apiService.requestJobDelete(params), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            mDataManager.showToast("删除成功");
                                            EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_JOB));
                                            finish();
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                            // Only the failure path hides the progress dialog; on
                                            // success the screen finishes.
                                            hidePd();
                                        }
                                    }, 2);
                                }
                            })
                            .show();
                }
            });
            tvSubmit.setText("编辑提交");
        } else {
            setTitleName("新增企业发布");
            tvSubmit.setText("新增提交");
        }
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        if (bean != null) {
            // Pre-fills title and content from the intent copy, so the fields show text before the
            // detail request answers.
            mDataManager.setValueToView(etTitle, bean.getRecruit_name());
            mDataManager.setValueToView(etContent, bean.getDescription());
            mDataManager.moveCursorEnd(etTitle);

            Map<String, String> params = new HashMap<>();
            params.put("recruit_id", bean.getRecruit_id());
            // The detail response is used here for its pictures; the title and content fields are
            // not set again from it.
            mModel.request(apiService.requestPublishDetail(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // Replaces the intent copy. Its images go to uploadImage, from which
                    // requestPublishEdit keeps those the user has not removed.
                    bean = JSON.parseObject(responseOriginal.getString("object"), ShopBean.class);

                    // Only a non-empty picture list replaces what uploadImage shows. These server
                    // paths are what onViewClicked and requestPublishEdit tell apart from new
                    // local files by their "http" prefix.
                    if (!bean.getPicture_list().isEmpty()) {
                        List<String> imgs = new ArrayList<>();
                        for (BannerBean bannerBean : bean.getPicture_list()) {
                            imgs.add(bannerBean.getPath());
                        }
                        uploadImage.setImageList(imgs);
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            }, 3);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // Returns early on a rapid repeat tap, so a double tap cannot send two add requests.
        if (mDataManager.isFastClick()) return;

        String title = mDataManager.getValueFromView(etTitle);
        if (ZStringUtil.isBlank(title)) {
            mDataManager.showToast("请输入标题");
            return;
        }
        String content = mDataManager.getValueFromView(etContent);
        if (ZStringUtil.isBlank(content)) {
            mDataManager.showToast("请输入内容");
            return;
        }

        // Keeps only entries without an "http" prefix. For example, a path starting with http plus
        // the local path /storage/x.jpg leaves imageList holding just /storage/x.jpg.
        List<String> allList = uploadImage.getImageList();
        final List<String> imageList = new ArrayList<>();
        for (String s : allList) {
            if (!s.startsWith("http")) {
                imageList.add(s);
            }
        }

        // 没有新增图片则直接提交
        if (imageList.isEmpty()) {
            // Without new images the request goes out at once using whatever img_path already
            // holds.
            if (bean != null) {
                requestPublishEdit();
            } else {
                requestAdd();
            }
            return;
        }

        // 有新增图片先上传，再提交
        showPd();
        // File objects are built off the main thread, and the upload is then started from this
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> fileList = new ArrayList<>();
                for (String s : imageList) {
                    File file = new File(s);
                    fileList.add(file);
                    // The size check makes uploadImageMulti run once, after the last file is
                    // added. With three images it fires on the third pass with all three files.
                    if (fileList.size() == imageList.size()) {
                        // The params map is left empty, so the upload carries only the files.
                        Map<String, String> params = new HashMap<>();
                        uploadImageMulti(params, fileList, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                hidePd();
                                // The "object" field is read as one comma-separated string of
                                // paths, which both request methods split on ",".
                                img_path = responseOriginal.getString("object");
                                if (bean != null) {
                                    requestPublishEdit();
                                } else {
                                    requestAdd();
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                                hidePd();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Sends the edited title, content and recruit_id. When an upload produced img_path,
     * picture_list lists the kept "http" paths first and then the new ones. For example, one kept
     * path plus img_path "p1,p2" gives three entries in that order.
     */
    private void requestPublishEdit() {
        Map<String, Object> params = new HashMap<>();
        params.put("recruit_name", mDataManager.getValueFromView(etTitle));
        params.put("description", mDataManager.getValueFromView(etContent));
        params.put("recruit_id", bean.getRecruit_id());
        // jsoup's StringUtil.isBlank is true for null, empty or whitespace-only strings, so a null
        // img_path skips this block.
        if (!StringUtil.isBlank(img_path)) {
            List<UploadFileBean> urls = new ArrayList<>();
            // 加上原来的图
            for (String path : uploadImage.getImageList()) {
                if (path.startsWith("http")) {
                    UploadFileBean picture = new UploadFileBean();
                    picture.setPath(path);
                    urls.add(picture);
                }
            }
            // 新增的图
            String[] imgs = img_path.split(",");
            for (String img : imgs) {
                UploadFileBean picture = new UploadFileBean();
                picture.setPath(img);
                urls.add(picture);
            }
            // Serialising the bean list and parsing it back gives a fastjson JSONArray of objects
            // with a path field, ready to be placed in the params map.
            JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urls));
            params.put("picture_list", jsonArray);
        }

        mModel.request(apiService.requestJobEdit(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("修改成功");
                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_JOB));
                finish();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hidePd();
            }
        }, 2);
    }

    /**
     * Same as requestPublishEdit but without recruit_id and without existing "http" pictures, so
     * picture_list holds only the uploaded paths.
     */
    private void requestAdd() {
        Map<String, Object> params = new HashMap<>();
        params.put("recruit_name", mDataManager.getValueFromView(etTitle));
        params.put("description", mDataManager.getValueFromView(etContent));
        if (!StringUtil.isBlank(img_path)) {
            List<UploadFileBean> urls = new ArrayList<>();
            String[] imgs = img_path.split(",");
            for (String img : imgs) {
                UploadFileBean picture = new UploadFileBean();
                picture.setPath(img);
                urls.add(picture);
            }
            JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urls));
            params.put("picture_list", jsonArray);
        }
        mModel.request(apiService.requestJobAdd(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("创建成功");
                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_JOB));
                finish();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hidePd();
            }
        }, 2);
    }



}
