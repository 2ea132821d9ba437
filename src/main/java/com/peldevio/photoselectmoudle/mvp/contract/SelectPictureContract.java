package com.peldevio.photoselectmoudle.mvp.contract;

/**
 * What the picture picker's presenter may ask of its screen.
 */
public interface SelectPictureContract {
    interface View {
        /** Shows the name of the folder whose pictures the grid shows. */
        void showFodler(String str);

        /** Shows the finish button's text, e.g. "完成3/5". */
        void showFinishText(String str);

        void changePreviewBtnclickable(boolean clickable);

        /** 用户页面关闭时 */
        void onDestory();
    }
}
