/*
 * Connects the activity's layout to its fields. bind looks up each view id under the given source
 * through the Finder, casts the view to the field's type and stores it on the target. For seven of
 * the ids it also attaches a debounced click listener that forwards to target.onViewClicked.
 * unbind later sets every bound field back to null. bind must run once the layout holding these
 * ids exists, because each lookup is required and a missing id stops the binding part-way.
 */
package com.cyreto.compass.renren.ui.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

/**
 * Typed on T, the activity or a subclass, so the listeners can call onViewClicked and assign the
 * activity's package-private fields without a cast; sharing the activity's package is what makes
 * those fields reachable.
 */
public class ProductDetailAct$$ViewBinder<T extends com.cyreto.compass.renren.ui.store.ProductDetailAct> implements ButterKnife.ViewBinder<T> {

    /**
     * Walks the ids in a fixed order, reusing one local view variable: a required lookup, then
     * castView to the declared field type. If an id is absent, Butterknife's findRequiredView
     * throws with the description string, so fields bound before it stay set and every later one
     * stays null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument only describes the binding for the error message; it names the field
        // and, for clickable ids, the handler method too.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        // castView checks the found view against the field's type; a layout holding a different
        // view class under this id makes the bind throw at this step.
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // lineNav is declared as a plain View, so the found view is stored directly with no
        // castView step.
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
        target.tvPriceOrgain = finder.castView(view, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // A clickable id is looked up once and used twice: the same view object is cast into the
        // field and then given the listener below.
        view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
        target.llType = finder.castView(view, R.id.llType, "field 'llType'");
        // DebouncingOnClickListener runs doClick only while clicks are enabled, disables them for
        // every such listener and re-enables them with a post to the main thread, so a fast double
        // tap on any of these views reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous class captures the final target; the clicked view is passed on so
                // onViewClicked can branch on its id.
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ivImageShop, "field 'ivImageShop'");
        target.ivImageShop = finder.castView(view, R.id.ivImageShop, "field 'ivImageShop'");
        view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
        // llShop, llPhone, llShare, tvAddCart, tvBuy and tvSubmitPing get the same handler as
        // llType; the switch inside onViewClicked tells them apart by view id.
        view = finder.findRequiredView(source, R.id.llShop, "field 'llShop' and method 'onViewClicked'");
        target.llShop = finder.castView(view, R.id.llShop, "field 'llShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'");
        target.tvIntro = finder.castView(view, R.id.tvIntro, "field 'tvIntro'");
        view = finder.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = finder.castView(view, R.id.llPhone, "field 'llPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
        target.llShare = finder.castView(view, R.id.llShare, "field 'llShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAddCart, "field 'tvAddCart' and method 'onViewClicked'");
        target.tvAddCart = finder.castView(view, R.id.tvAddCart, "field 'tvAddCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.llTop1, "field 'llTop1'");
        target.llTop1 = finder.castView(view, R.id.llTop1, "field 'llTop1'");
        view = finder.findRequiredView(source, R.id.tvPriceTG, "field 'tvPriceTG'");
        target.tvPriceTG = finder.castView(view, R.id.tvPriceTG, "field 'tvPriceTG'");
        view = finder.findRequiredView(source, R.id.tvPriceOrgainTG, "field 'tvPriceOrgainTG'");
        target.tvPriceOrgainTG = finder.castView(view, R.id.tvPriceOrgainTG, "field 'tvPriceOrgainTG'");
        view = finder.findRequiredView(source, R.id.llTop2, "field 'llTop2'");
        target.llTop2 = finder.castView(view, R.id.llTop2, "field 'llTop2'");
        view = finder.findRequiredView(source, R.id.tvKucun, "field 'tvKucun'");
        target.tvKucun = finder.castView(view, R.id.tvKucun, "field 'tvKucun'");
        view = finder.findRequiredView(source, R.id.tvPriceName, "field 'tvPriceName'");
        target.tvPriceName = finder.castView(view, R.id.tvPriceName, "field 'tvPriceName'");
        view = finder.findRequiredView(source, R.id.tvPricePing, "field 'tvPricePing'");
        target.tvPricePing = finder.castView(view, R.id.tvPricePing, "field 'tvPricePing'");
        // tvSubmitPing is the last clickable id; every id after it is bound as a field only.
        view = finder.findRequiredView(source, R.id.tvSubmitPing, "field 'tvSubmitPing' and method 'onViewClicked'");
        target.tvSubmitPing = finder.castView(view, R.id.tvSubmitPing, "field 'tvSubmitPing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llTop3, "field 'llTop3'");
        target.llTop3 = finder.castView(view, R.id.llTop3, "field 'llTop3'");
        view = finder.findRequiredView(source, R.id.rvPing, "field 'rvPing'");
        target.rvPing = finder.castView(view, R.id.rvPing, "field 'rvPing'");
        view = finder.findRequiredView(source, R.id.llPing, "field 'llPing'");
        target.llPing = finder.castView(view, R.id.llPing, "field 'llPing'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tvPingCount, "field 'tvPingCount'");
        target.tvPingCount = finder.castView(view, R.id.tvPingCount, "field 'tvPingCount'");
        view = finder.findRequiredView(source, R.id.tvPingCountCheng, "field 'tvPingCountCheng'");
        target.tvPingCountCheng = finder.castView(view, R.id.tvPingCountCheng, "field 'tvPingCountCheng'");
        view = finder.findRequiredView(source, R.id.tvPingTimeEnd, "field 'tvPingTimeEnd'");
        target.tvPingTimeEnd = finder.castView(view, R.id.tvPingTimeEnd, "field 'tvPingTimeEnd'");
        view = finder.findRequiredView(source, R.id.usersView, "field 'usersView'");
        target.usersView = finder.castView(view, R.id.usersView, "field 'usersView'");
        view = finder.findRequiredView(source, R.id.llPingCount, "field 'llPingCount'");
        target.llPingCount = finder.castView(view, R.id.llPingCount, "field 'llPingCount'");
        view = finder.findRequiredView(source, R.id.llPingQuick, "field 'llPingQuick'");
        target.llPingQuick = finder.castView(view, R.id.llPingQuick, "field 'llPingQuick'");
        view = finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
        target.wvHtml = finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
        view = finder.findRequiredView(source, R.id.tvTimeTG, "field 'tvTimeTG'");
        target.tvTimeTG = finder.castView(view, R.id.tvTimeTG, "field 'tvTimeTG'");
        view = finder.findRequiredView(source, R.id.tvBannerCount, "field 'tvBannerCount'");
        target.tvBannerCount = finder.castView(view, R.id.tvBannerCount, "field 'tvBannerCount'");
        // tvDay through tvSec are the four countdown cells the activity rewrites every second;
        // llTimeTG and tvEnd, bound next, are the two views the activity swaps when the deadline
        // passes.
        view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
        target.tvDay = finder.castView(view, R.id.tvDay, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.tvHour, "field 'tvHour'");
        target.tvHour = finder.castView(view, R.id.tvHour, "field 'tvHour'");
        view = finder.findRequiredView(source, R.id.tvMin, "field 'tvMin'");
        target.tvMin = finder.castView(view, R.id.tvMin, "field 'tvMin'");
        view = finder.findRequiredView(source, R.id.tvSec, "field 'tvSec'");
        target.tvSec = finder.castView(view, R.id.tvSec, "field 'tvSec'");
        view = finder.findRequiredView(source, R.id.llTimeTG, "field 'llTimeTG'");
        target.llTimeTG = finder.castView(view, R.id.llTimeTG, "field 'llTimeTG'");
        view = finder.findRequiredView(source, R.id.tvEnd, "field 'tvEnd'");
        target.tvEnd = finder.castView(view, R.id.tvEnd, "field 'tvEnd'");
    }

    /**
     * Clears the same fields bind set, in the same order; the click listeners attached in bind
     * stay on the views.
     */
    @Override
    public void unbind(T target) {
        // After this, activity code that still runs, such as a timer tick or a banner page change,
        // sees null in these fields, which is why the activity checks tvDay, tvPingTimeEnd and
        // tvBannerCount for null before using them.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.banner = null;
        target.tvPrice = null;
        target.tvPriceOrgain = null;
        target.tvTitle = null;
        target.llType = null;
        target.ivImageShop = null;
        target.tvShopName = null;
        target.llShop = null;
        target.tvIntro = null;
        target.llPhone = null;
        target.llShare = null;
        target.tvAddCart = null;
        target.tvBuy = null;
        target.tvContent = null;
        target.llTop1 = null;
        target.tvPriceTG = null;
        target.tvPriceOrgainTG = null;
        target.llTop2 = null;
        target.tvKucun = null;
        target.tvPriceName = null;
        target.tvPricePing = null;
        target.tvSubmitPing = null;
        target.llTop3 = null;
        target.rvPing = null;
        target.llPing = null;
        target.tvType = null;
        target.tvPingCount = null;
        target.tvPingCountCheng = null;
        target.tvPingTimeEnd = null;
        target.usersView = null;
        target.llPingCount = null;
        target.llPingQuick = null;
        target.wvHtml = null;
        target.tvTimeTG = null;
        target.tvBannerCount = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMin = null;
        target.tvSec = null;
        target.llTimeTG = null;
        target.tvEnd = null;
    }
}
