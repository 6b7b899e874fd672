/*
 * Runs a camera preview on a SurfaceView and tries to decode each preview frame with zxing. The
 * camera is opened in onResume and released in onPause, while the surface is tracked through the
 * SurfaceHolder callbacks. startPreview needs both the camera and the holder, so it runs from
 * whichever of onResume or surfaceCreated happens second. The first frame that decodes ends the
 * activity with the decoded text. A frame with no code is dropped and the next frame is tried.
 */
package com.galtavia.kuailv.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 扫码页：相机预览帧（NV21）交给 zxing 识别，识别到后以 RESULT_OK 返回，内容在 extra "qr_scan_result"。
 * "手动输入" 返回结果码 1，由调用页弹出输入框。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Result code for the manual-input button; it has the same value as RESULT_FIRST_USER.
     */
    private static final int RESULT_INPUT = 1;

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private Camera.Size size;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        root.addView(preview);
        Button input = new Button(this);
        input.setText("手动输入");
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_INPUT);
                finish();
            }
        });
        root.addView(input, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        // Rotates only the on-screen preview for a portrait screen. Frames passed to
        // onPreviewFrame stay in the sensor's orientation, and zxing reads them as they are.
        camera.setDisplayOrientation(90);
        // The size is cached because onPreviewFrame needs the frame dimensions. It is the camera's
        // default preview size, since the parameters are never changed.
        size = camera.getParameters().getPreviewSize();
        // The callback is set before the preview starts so that every frame reaches
        // onPreviewFrame.
        camera.setPreviewCallback(this);
        if (holder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is cleared before the camera is stopped and released, so no frame arrives
        // for a released camera. Setting camera to null keeps surfaceCreated from starting a
        // preview without one.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder keeps onResume from starting a preview on a destroyed surface.
        this.holder = null;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // An NV21 frame begins with a full-size luminance plane of width × height bytes, and that
        // plane is all zxing reads here, using the whole frame. A 1280x720 frame, for example,
        // reads the first 921600 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Further frames are stopped so that the result is delivered only once.
            this.camera.setPreviewCallback(null);
            Intent intent = new Intent();
            intent.putExtra("qr_scan_result", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (NotFoundException e) {
            // 本帧没有码，等下一帧
        }
    }
}
