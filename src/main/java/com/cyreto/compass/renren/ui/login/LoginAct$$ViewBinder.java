/*
 * Wires LoginAct's layout views into its fields and its single click handler. bind walks through
 * seventeen ids in a fixed order. For each id it looks the view up in source through finder, casts
 * it to the field's declared type and stores it on target. Six of them (tvRegister, tvForget,
 * tvSubmit, llLogin2, llLogin1, tvTiaokuan) also get a debouncing click listener that forwards to
 * target.onViewClicked. unbind is the reverse half and only clears the fields, so it belongs after
 * bind on the same target.
 */
package com.cyreto.compass.renren.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

/**
 * The type parameter T extends LoginAct, so a subclass of LoginAct can reuse this binding. Fields
 * are assigned directly, which needs them to be non-private and in this package.
 */
public class LoginAct$$ViewBinder<T extends LoginAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The cast result goes into the field, while the raw
        // view is kept so listeners can be attached to it.
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source. A
        // layout missing any of these ids therefore stops binding at that id, and the fields bound
        // before it stay set.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.etPsd, "field 'etPsd'");
        target.etPsd = finder.castView(view, R.id.etPsd, "field 'etPsd'");
        // The description names both a field and a method because this view serves both. The
        // listener below is attached to view, which is the same object just stored in tvRegister.
        view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession before passing
        // one on to doClick. onViewClicked adds its own fast-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is a final parameter so the anonymous listener can capture it. All six
                // listeners call this one method, which branches on the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = finder.castView(view, R.id.tvForget, "field 'tvForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.bannerBottom, "field 'bannerBottom'");
        target.bannerBottom = finder.castView(view, R.id.bannerBottom, "field 'bannerBottom'");
        view = finder.findRequiredView(source, R.id.ivImage1, "field 'ivImage1'");
        target.ivImage1 = finder.castView(view, R.id.ivImage1, "field 'ivImage1'");
        view = finder.findRequiredView(source, R.id.ivImage2, "field 'ivImage2'");
        target.ivImage2 = finder.castView(view, R.id.ivImage2, "field 'ivImage2'");
        view = finder.findRequiredView(source, R.id.llLogin2, "field 'llLogin2' and method 'onViewClicked'");
        target.llLogin2 = finder.castView(view, R.id.llLogin2, "field 'llLogin2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llLogin1, "field 'llLogin1' and method 'onViewClicked'");
        target.llLogin1 = finder.castView(view, R.id.llLogin1, "field 'llLogin1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNumTitle, "field 'tvNumTitle'");
        target.tvNumTitle = finder.castView(view, R.id.tvNumTitle, "field 'tvNumTitle'");
        view = finder.findRequiredView(source, R.id.rbPsd1, "field 'rbPsd1'");
        target.rbPsd1 = finder.castView(view, R.id.rbPsd1, "field 'rbPsd1'");
        view = finder.findRequiredView(source, R.id.rbTiaokuan, "field 'rbTiaokuan'");
        target.rbTiaokuan = finder.castView(view, R.id.rbTiaokuan, "field 'rbTiaokuan'");
        view = finder.findRequiredView(source, R.id.tvTiaokuan, "field 'tvTiaokuan' and method 'onViewClicked'");
        target.tvTiaokuan = finder.castView(view, R.id.tvTiaokuan, "field 'tvTiaokuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etUserNamePhone is bound last. LoginAct shows either it or etUserName, depending on
        // which login tab is active.
        view = finder.findRequiredView(source, R.id.etUserNamePhone, "field 'etUserNamePhone'");
        target.etUserNamePhone = finder.castView(view, R.id.etUserNamePhone, "field 'etUserNamePhone'");
    }

    @Override
    public void unbind(T target) {
        // Only the seventeen fields are nulled. The click listeners set in bind stay on the views,
        // so those views still reach target for as long as they exist.
        target.banner = null;
        target.etUserName = null;
        target.etPsd = null;
        target.tvRegister = null;
        target.tvForget = null;
        target.tvSubmit = null;
        target.tvNum = null;
        target.bannerBottom = null;
        target.ivImage1 = null;
        target.ivImage2 = null;
        target.llLogin2 = null;
        target.llLogin1 = null;
        target.tvNumTitle = null;
        target.rbPsd1 = null;
        target.rbTiaokuan = null;
        target.tvTiaokuan = null;
        target.etUserNamePhone = null;
    }
}
