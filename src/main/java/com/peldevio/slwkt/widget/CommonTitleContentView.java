/*
 * Vertical block built in code: the constructor creates and adds a title TextView and a content
 * TextView, then reads the title from the titleText attribute. Only the content is reachable
 * afterwards, through getContent and setContent; the title is set once here.
 */
package com.peldevio.slwkt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * A title (XML attribute app:titleText) above a content text that the host sets and reads.
 */
public class CommonTitleContentView extends LinearLayout {
    private TextView tvContent;

    /**
     * Only this two-argument constructor exists, the one that layout inflation uses; attrs
     * supplies titleText.
     */
    public CommonTitleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.widget_bg));
        int padding = getResources().getDimensionPixelSize(R.dimen.widget_padding);
        setPadding(padding, padding, padding, padding);
        TextView tvTitle = new TextView(context);
        tvTitle.setTextColor(getResources().getColor(R.color.widget_text));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_text_size));
        addView(tvTitle);
        tvContent = new TextView(context);
        tvContent.setTextColor(getResources().getColor(R.color.widget_text_secondary));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_text_size_small));
        tvContent.setHint(R.string.widget_content_hint);
        // At least three lines tall even when empty, with the hint shown in place of text.
        tvContent.setMinLines(3);
        tvContent.setPadding(0, padding / 2, 0, 0);
        addView(tvContent);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleContentView);
        // A missing titleText attribute gives null, which leaves the title empty.
        tvTitle.setText(a.getString(R.styleable.CommonTitleContentView_titleText));
        // The TypedArray must be recycled once the attribute is read.
        a.recycle();
    }

    /**
     * Returns the shown text; when nothing was set this is an empty string, never the hint.
     */
    public String getContent() {
        return tvContent.getText().toString();
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
