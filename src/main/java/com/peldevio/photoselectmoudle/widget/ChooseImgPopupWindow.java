/*
 * A popup with album, camera and cancel buttons. Each button is forwarded to the matching method
 * of the OnClickListener given at construction. A choice does not dismiss the popup here, so
 * closing it is left to the listener or to a touch outside.
 */
package com.peldevio.photoselectmoudle.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peldevio.photoselectmoudle.R;

/**
 * 选择图片来源的弹框：相册 / 拍照 / 取消
 */
public class ChooseImgPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnClickListener mListener;

    public ChooseImgPopupWindow(Context context, OnClickListener listener) {
        super(context);
        this.mListener = listener;
        // A null parent is used because a popup has no parent view; its size comes from setWidth
        // and setHeight below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.choose_img_popup_window, null);
        contentView.findViewById(R.id.choose_from_album).setOnClickListener(this);
        contentView.findViewById(R.id.choose_from_camera).setOnClickListener(this);
        contentView.findViewById(R.id.choose_cancel).setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events, so back closes it.
        setFocusable(true);
        // A background is needed for a touch outside to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onClick(View v) {
        // The listener must not be null. Clicks on any other view id are ignored.
        int id = v.getId();
        if (id == R.id.choose_from_album) {
            mListener.chooseFromAlbum();
        } else if (id == R.id.choose_from_camera) {
            mListener.chooseFromCamera();
        } else if (id == R.id.choose_cancel) {
            mListener.chooseCancel();
        }
    }

    public interface OnClickListener {
        void chooseFromAlbum();

        void chooseFromCamera();

        void chooseCancel();
    }
}
