/*
 * Shows one row per product attribute: the attribute name, followed by its values as selectable
 * tags. convert copies each value's text, id, checked state and enabled state into a fresh
 * ZnzTagBean list for the tag view. It then attaches a listener that reports tag clicks over
 * EventBus. The row itself handles no clicks.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.AttrBean;
import com.cyreto.compass.renren.bean.AttrChildBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.bean.ZnzTagBean;
import com.cyreto.compass.znzlibray.views.ZnzTagView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductTagAdapter extends BaseAppAdapter<AttrBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tagView)
    ZnzTagView tagView;

    /**
     * Rows use the item_lv_product_tag layout. data holds AttrBean items.
     */
    public ProductTagAdapter(@Nullable List data) {
        super(R.layout.item_lv_product_tag, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AttrBean item) {
        // The adapter is registered as the row click listener, but onItemClick does nothing, so
        // row taps have no effect.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvName, item.getAttribute_name());
        // A new list is built on every bind, so the tag view always reflects the current checked
        // and enabled flags of the model.
        List<ZnzTagBean> tagBeanList = new ArrayList<>();
        // The loop reads sku_attribute_value_list without a null check, so each AttrBean must
        // carry a list.
        for (AttrChildBean entity : item.getSku_attribute_value_list()) {
            ZnzTagBean bean = new ZnzTagBean();
            bean.setKeyword(entity.getAttribute_value());
            bean.setKeywordId(entity.getAttribute_value_id());
            // The checked and enabled state is copied in, not linked. Changing the ZnzTagBean
            // later does not update the AttrChildBean.
            bean.setChecked(entity.isChecked());
            bean.setEnable(entity.isEnable());
            tagBeanList.add(bean);
        }
        tagView.setClick(true);
        tagView.setDataList(tagBeanList);
        // A new listener is built on each bind. It captures this bind's item and helper, which is
        // how the click handler knows which attribute list to clear.
        tagView.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(ZnzTagBean tagBean) {
                // The row position is read when the tag is clicked, not when the row was bound. A
                // checked tag posts code REFRESH_PRODUCT_TYPE with the position and the value id.
                if (tagBean.isChecked()) {
                    // Example: a tag with value id "15", checked on row 1, posts {"1", "15"}.
                    EventBus.getDefault().post(new EventRefresh<String[]>(EventTags.REFRESH_PRODUCT_TYPE, new String[]{helper.getAdapterPosition() + "", tagBean.getKeywordId()}));
                } else {
                    // Unchecking clears every value of this attribute in the model, not only the
                    // tapped one. It then posts code REFRESH_PRODUCT_TYPE_SELECT_CANCEL with the position and the attribute id.
                    for (AttrChildBean entity : item.getSku_attribute_value_list()) {
                        entity.setChecked(false);
                    }
                    EventBus.getDefault().post(new EventRefresh<String[]>(EventTags.REFRESH_PRODUCT_TYPE_SELECT_CANCEL, new String[]{helper.getAdapterPosition() + "", item.getAttribute_id()}));
                }
            }
        });
    }

    /**
     * This listener is registered in convert but left empty.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
