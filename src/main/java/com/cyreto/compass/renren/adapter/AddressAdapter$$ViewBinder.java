/*
 * Binds the seven views of an address row into AddressAdapter's fields: name, phone, address, the
 * default-marker image, edit, delete and the default toggle. It nulls all of them again on unbind.
 * The fields stay null until bind has run on a source that holds all seven ids.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class AddressAdapter$$ViewBinder<T extends AddressAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each id goes through findRequiredView, which throws and names the field when the id is
        // missing from source. It then goes through castView, which converts the View to the
        // field's type, such as ImageView for ivImage or LinearLayout for llDefault.
        View view;
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");

        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");

        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");

        view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
        target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");

        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");

        view = finder.findRequiredView(source, R.id.llDefault, "field 'llDefault'");
        target.llDefault = finder.castView(view, R.id.llDefault, "field 'llDefault'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the target keeps no view references, and reading any of these fields before
        // the next bind yields null.
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.ivImage = null;
        target.tvEdit = null;
        target.tvDelete = null;
        target.llDefault = null;
    }
}
