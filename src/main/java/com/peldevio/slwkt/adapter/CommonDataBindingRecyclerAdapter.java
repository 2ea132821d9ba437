/*
 * Maps each adapter position to one of two view types and inflates a data binding for that type,
 * wrapped in a BindingHolder. On bind it hands the binding to the subclass hook for that type and
 * then flushes the binding. The subclass supplies the item count and both hooks.
 */
package com.peldevio.slwkt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose items are data-bound layouts, with an optional head item in front
 * (headLayoutId 0 = none). The caller gives getItemCount (counting the head when there is one);
 * content positions passed to initContentView start at 0 after the head.
 */
public abstract class CommonDataBindingRecyclerAdapter extends RecyclerView.Adapter<CommonDataBindingRecyclerAdapter.BindingHolder> {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;

    private Context mContext;
    private int headLayoutId;
    private int itemLayoutId;

    public CommonDataBindingRecyclerAdapter(Context context, int headLayoutId, int itemLayoutId) {
        this.mContext = context;
        this.headLayoutId = headLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // With headLayoutId 0 every position counts as content, so a subclass without a head never
        // gets initHeadView.
        return headLayoutId != 0 && position == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                viewType == TYPE_HEAD ? headLayoutId : itemLayoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            initHeadView(holder.binding);
        } else {
            // The head takes adapter position 0. For example, with a head, position 3 becomes
            // content position 2; without one it stays 3.
            initContentView(holder.binding, headLayoutId != 0 ? position - 1 : position);
        }
        // Runs the pending bindings now instead of on the next frame, so a recycled row is
        // measured and drawn with its new values.
        holder.binding.executePendingBindings();
    }

    public abstract <T extends ViewDataBinding> void initHeadView(T dataBinding);

    /**
     * The holder keeps only the base binding type, so the subclass must cast it to the binding
     * class of its item layout.
     */
    public abstract <T extends ViewDataBinding> void initContentView(T dataBinding, int position);

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
