package com.peldevio.slwkt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter whose rows are data-bound layouts. The adapter shows the caller's list itself,
 * so the caller changes that list in place and then calls notifyDataSetChanged.
 */
public abstract class CommonDataBindingBaseAdapter<T, B extends ViewDataBinding> extends BaseAdapter {

    private int layoutId;
    private Context mContext;
    private List<T> list;

    public CommonDataBindingBaseAdapter(int layoutId, Context context, List<T> list) {
        this.layoutId = layoutId;
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled row keeps its binding, so only initContentView runs again.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        B binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        initContentView(binding, position, list.get(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public abstract void initContentView(B dataBinding, int position, T entity);
}
