/*
 * Vertical grid cell assembled in the constructor: a fixed-height cropped thumbnail, a single-line
 * title and a second text line. The three views are public final fields, so the adapter fills them
 * directly and no setters exist.
 */
package com.peldevio.slwkt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * A course cell of the video home grids: a thumbnail, a title and a second line (the learner
 * count), all filled by the adapter through the public views.
 */
public class HomeGridItem extends LinearLayout {
    public final ImageView imageView;
    public final TextView tv_title;
    public final TextView tv_time;

    public HomeGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A third of the standard widget padding, so 12 px gives 4 px on each side; integer
        // division drops any remainder.
        int padding = getResources().getDimensionPixelSize(R.dimen.widget_padding) / 3;
        setPadding(padding, padding, padding, padding);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This colour shows while no image is set.
        imageView.setBackgroundColor(getResources().getColor(R.color.widget_line));
        // Full cell width and a fixed height from widget_thumb_height, so cells line up whatever
        // the image size; CENTER_CROP fills that box.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.widget_thumb_height)));
        tv_title = new TextView(context);
        tv_title.setTextColor(getResources().getColor(R.color.widget_text));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_text_size_small));
        // One line only, so a long title is cut rather than making the cell taller.
        tv_title.setSingleLine(true);
        addView(tv_title);
        tv_time = new TextView(context);
        tv_time.setTextColor(getResources().getColor(R.color.widget_text_secondary));
        tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_text_size_small));
        addView(tv_time);
    }
}
