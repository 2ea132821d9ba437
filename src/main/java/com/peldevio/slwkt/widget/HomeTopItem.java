/*
 * Builds a vertical, centred tile in code, an ImageView with a TextView below it, and fills both
 * from the inflating XML's styled attributes. Half the widget_padding dimension is used twice: as
 * the padding around the tile and as the gap above the label.
 */
package com.peldevio.slwkt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * A tile with an icon above a label, both from the XML attributes app:itemIcon and app:itemText.
 */
public class HomeTopItem extends LinearLayout {

    public HomeTopItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Integer division rounds down, so an odd size such as 15 px gives 7 px on every side.
        int padding = getResources().getDimensionPixelSize(R.dimen.widget_padding) / 2;
        setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        addView(icon);
        TextView label = new TextView(context);
        label.setTextColor(getResources().getColor(R.color.widget_text));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_text_size_small));
        label.setPadding(0, padding, 0, 0);
        addView(label);
        // Read only after both children exist, so both can be filled at once. An attribute left
        // out gives a null drawable and a null string, which leave the icon empty and the label
        // blank. recycle hands the array back and must come after the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeTopItem);
        icon.setImageDrawable(a.getDrawable(R.styleable.HomeTopItem_itemIcon));
        label.setText(a.getString(R.styleable.HomeTopItem_itemText));
        a.recycle();
    }
}
