package com.peldevio.slwkt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.databinding.SinglelineItemBinding;

/**
 * A row (layout singleline_item) with a left text and an optional arrow from the XML attributes
 * app:leftText and app:showArrow, and a right text set in code.
 */
public class SinglelineItem extends FrameLayout {
    private SinglelineItemBinding binding;

    public SinglelineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SinglelineItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.singleline_item, this, false));
        addView(binding.getRoot());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SinglelineItem);
        binding.singlelineLeft.setText(a.getString(R.styleable.SinglelineItem_leftText));
        binding.singlelineArrow.setVisibility(a.getBoolean(R.styleable.SinglelineItem_showArrow, false) ? VISIBLE : GONE);
        a.recycle();
    }

    public void setrightText(String text) {
        binding.singlelineRight.setText(text);
    }
}
