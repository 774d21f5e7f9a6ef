/*
 * Links each of the seventeen widget fields of a ShopStoreDetailAct to the view with the matching
 * resource id, and clears them again. bind looks up every view in the given source, casts it to
 * the field's type and stores it on the target. For ivBack it also installs a click listener that
 * calls the activity's onViewClicked. unbind sets the same seventeen fields back to null, so the
 * target holds no view references afterwards.
 */
package com.cyreto.compass.renren.ui.common;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

public class ShopStoreDetailAct$$ViewBinder<T extends ShopStoreDetailAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two Finder calls. findRequiredView fails with an error that quotes the
     * given description when the id is absent from the source, and castView fails when the found
     * view is not the field's declared type. A layout missing any of these ids therefore stops
     * binding at that field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'");
        target.tvIntro = finder.castView(view, R.id.tvIntro, "field 'tvIntro'");
        // The description names both the field and the click method because this one view serves
        // both, so a missing ivBack breaks the field and the click handling together.
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so quick repeated taps on ivBack lead to one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener uses the final target parameter captured from bind, whose
                // onViewClicked calls onBackPressed.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
        view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
        target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
        view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
        target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
        view = finder.findRequiredView(source, R.id.tvBannerCount, "field 'tvBannerCount'");
        target.tvBannerCount = finder.castView(view, R.id.tvBannerCount, "field 'tvBannerCount'");
        view = finder.findRequiredView(source, R.id.flImage, "field 'flImage'");
        target.flImage = finder.castView(view, R.id.flImage, "field 'flImage'");
    }

    /**
     * After this, any code that reads one of these widgets sees null, which is why the activity's
     * banner page listener checks tvBannerCount before writing to it.
     */
    @Override
    public void unbind(T target) {
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.banner = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvIntro = null;
        target.ivBack = null;
        target.toolbar = null;
        target.collapsBarLayout = null;
        target.appBarLayout = null;
        target.commonTabLayout = null;
        target.commonViewPager = null;
        target.znzCoordinator = null;
        target.tvBannerCount = null;
        target.flImage = null;
    }
}
