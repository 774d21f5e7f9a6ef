/*
 * Adapts a list of T to a RecyclerView with one row layout and an optional header block in front.
 * Positions coming from RecyclerView count the header block while data positions do not, so each
 * place that maps between them subtracts getHeaderLayoutCount(). Row taps reach
 * OnItemClickListener through a listener set once per holder in onCreateViewHolder; taps on child
 * views go through BaseViewHolder to OnItemChildClickListener. mContext starts as the application
 * context and is replaced by the RecyclerView's once the adapter is attached or creates holders,
 * which also decides whether gotoActivity needs a new task.
 */
package com.cyreto.compass.znzlibray.views.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A RecyclerView adapter over a list of T with one row layout. Before each convert the subclass's
 * annotated row fields are bound (ButterKnife) to the views of the row being shown, so convert can
 * use them. Header views sit above the rows in one full-width block; positions handed to listeners
 * and getItem are data positions (headers not counted). mDataList is the caller's own list, so the
 * caller may change it and call notifyDataSetChanged.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View type of the header block; every data row uses type 0.
     */
    private static final int TYPE_HEADER = 0x10000111;

    /** The application context until the adapter is attached, then the list's (activity) context. */
    protected Context mContext;
    protected DataManager mDataManager;
    protected List<T> mDataList;
    protected String from;
    private final int layoutResId;
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so mDataList is never null afterward.
        this.mDataList = data == null ? new ArrayList<T>() : data;
        this.mContext = ZnzApplication.getContext();
        this.mDataManager = DataManager.getInstance(mContext);
    }

    protected abstract void convert(K helper, T item);

    public void setFrom(String from) {
        this.from = from;
    }

    public T getItem(int position) {
        // Takes a data position; a position out of range gives null rather than an exception.
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void addHeaderView(View header) {
        // All header views share one vertical LinearLayout that is a single adapter item at
        // position 0; only creating it adds an item, so only that call notifies, and later headers
        // just grow the block.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerLayout.addView(header);
            notifyItemInserted(0);
        } else {
            headerLayout.addView(header);
        }
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context, such as the application context used
        // before attachment, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // For example, a header block and 10 items give 11.
        return getHeaderLayoutCount() + mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? TYPE_HEADER : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers span the full width: in a 3-column grid the header takes 3 spans and
                    // each data row 1.
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so the header block is detached from any earlier
            // parent before a new holder wraps it.
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return (K) new BaseViewHolder(headerLayout);
        }
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time so it follows later inserts and removals; with a
            // header, adapter position 3 is data position 2.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Binds the subclass's annotated fields to this row just before convert, so they point at
        // the row currently being bound and are meant for this convert call.
        ButterKnife.bind(this, holder.itemView);
        convert(holder, mDataList.get(position - getHeaderLayoutCount()));
    }
}
