package com.peldevio.slwkt.activity;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.ElectricBaseActivity;
import com.peldevio.slwkt.utils.StatusBarCompat;

/**
 * QR code scanner: shows the camera preview and decodes each preview frame until a QR code is
 * read, then shows its text. The caller (PersonListFragment) has already been granted the camera
 * permission; nothing is returned to it.
 */
public class ScanActivity extends ElectricBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView svPreview;
    private TextView tvResult;

    private Camera camera;
    /**
     * Whether the preview surface exists; the camera can only show its preview once it does.
     */
    private boolean hasSurface;
    private int previewWidth;
    private int previewHeight;

    private QRCodeReader reader = new QRCodeReader();

    @Override
    protected void setContentView() {
        StatusBarCompat.compat(this, getResources().getColor(R.color.head_bg), R.layout.activity_scan);
    }

    @Override
    protected void findViewById() {
        svPreview = (SurfaceView) findViewById(R.id.sv_preview);
        tvResult = (TextView) findViewById(R.id.tv_result);
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface) {
            openCamera(svPreview.getHolder());
        } else {
            svPreview.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        if (!hasSurface) {
            svPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            closeCamera();
            tvResult.setText("无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Frames come in the camera's default NV21 format, whose first width x height bytes are the
     * luminance plane that the reader needs. A QR code reads in any orientation, so the portrait
     * display rotation needs no turning of the frame.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                0, 0, previewWidth, previewHeight, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            tvResult.setText(result.getText());
            // One code is enough: later frames are no longer decoded.
            camera.setPreviewCallback(null);
        } catch (ReaderException e) {
            // No QR code in this frame; the next frame is tried.
        } finally {
            reader.reset();
        }
    }
}
