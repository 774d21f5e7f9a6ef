/*
 * Connects OrderAdapter to its row layout. bind looks up 18 views by resource id in source, casts
 * each one to the type of its field and assigns it to the matching OrderAdapter field. unbind sets
 * the same 18 fields back to null. bind must run before OrderAdapter.convert, because convert
 * calls methods on these fields directly and does not check them for null.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

/**
 * T is bounded by OrderAdapter so the methods can assign its package-visible view fields directly,
 * since both classes share a package.
 */
public class OrderAdapter$$ViewBinder<T extends OrderAdapter> implements ButterKnife.ViewBinder<T> {

    /**
     * finder resolves each id against source. findRequiredView raises an error naming the field,
     * taken from the description string, when an id is absent from the layout. castView does the
     * same when the view found is not of the field's type, so one missing or mistyped view stops
     * binding at that point.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each following pair of lines fills exactly one
        // field.
        View view;
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
        target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tvPriceTotal, "field 'tvPriceTotal'");
        target.tvPriceTotal = finder.castView(view, R.id.tvPriceTotal, "field 'tvPriceTotal'");
        view = finder.findRequiredView(source, R.id.tvWuliu, "field 'tvWuliu'");
        target.tvWuliu = finder.castView(view, R.id.tvWuliu, "field 'tvWuliu'");
        view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
        target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
        view = finder.findRequiredView(source, R.id.llOption, "field 'llOption'");
        target.llOption = finder.castView(view, R.id.llOption, "field 'llOption'");
        view = finder.findRequiredView(source, R.id.llShop, "field 'llShop'");
        target.llShop = finder.castView(view, R.id.llShop, "field 'llShop'");
        view = finder.findRequiredView(source, R.id.tvJindu, "field 'tvJindu'");
        target.tvJindu = finder.castView(view, R.id.tvJindu, "field 'tvJindu'");
        view = finder.findRequiredView(source, R.id.tvTimeLimit, "field 'tvTimeLimit'");
        target.tvTimeLimit = finder.castView(view, R.id.tvTimeLimit, "field 'tvTimeLimit'");
        view = finder.findRequiredView(source, R.id.llTimeLimit, "field 'llTimeLimit'");
        target.llTimeLimit = finder.castView(view, R.id.llTimeLimit, "field 'llTimeLimit'");
        view = finder.findRequiredView(source, R.id.llTotal, "field 'llTotal'");
        target.llTotal = finder.castView(view, R.id.llTotal, "field 'llTotal'");
        view = finder.findRequiredView(source, R.id.tvTuiState, "field 'tvTuiState'");
        target.tvTuiState = finder.castView(view, R.id.tvTuiState, "field 'tvTuiState'");
        view = finder.findRequiredView(source, R.id.tvTuiMoney, "field 'tvTuiMoney'");
        target.tvTuiMoney = finder.castView(view, R.id.tvTuiMoney, "field 'tvTuiMoney'");
        view = finder.findRequiredView(source, R.id.llTui, "field 'llTui'");
        target.llTui = finder.castView(view, R.id.llTui, "field 'llTui'");
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    }

    /**
     * Clears every field that bind set, so the adapter no longer holds those views. Until bind
     * runs again, convert would dereference null fields.
     */
    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.rvRecycler = null;
        target.tvState = null;
        target.tvCount = null;
        target.tvPriceTotal = null;
        target.tvWuliu = null;
        target.tvConfirm = null;
        target.tvPay = null;
        target.llOption = null;
        target.llShop = null;
        target.tvJindu = null;
        target.tvTimeLimit = null;
        target.llTimeLimit = null;
        target.llTotal = null;
        target.tvTuiState = null;
        target.tvTuiMoney = null;
        target.llTui = null;
        target.tvDelete = null;
    }
}
