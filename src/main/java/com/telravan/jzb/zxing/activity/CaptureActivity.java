/*
 * Scans QR codes with the camera that Camera.open returns, opening it on resume and releasing it
 * on pause. The preview starts once both the camera and the surface exist, whichever comes second.
 * Each frame is requested with a one-shot callback, decoded by ZXing on a single worker thread,
 * and the outcome goes back to the main thread. A decoded text finishes the screen with the
 * result, and a miss asks for the next frame, so at most one frame is in flight at a time.
 */
package com.telravan.jzb.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.beldator.common.base.TopBarActivity;
import com.beldator.common.mvp.BasePresenter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telravan.jzb.user.R;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans a QR code with the back camera: preview frames are decoded one at a time off the main
 * thread, and the first code read is returned as RESULT_OK with its text in the "result" extra.
 * Without a camera or the camera permission the screen shows a message instead.
 */
public class CaptureActivity extends TopBarActivity<BasePresenter> implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 1;

    private final QRCodeReader reader = new QRCodeReader();
    /**
     * One worker thread, so the shared reader is never used by two frames at once.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private Camera camera;
    private SurfaceHolder holder;
    private TextView tvMessage;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initTopBar() {
        topBar.setTopBarBtnPressListener(index -> {
            if (index == 0) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        tvMessage = findViewById(R.id.tv_capture_msg);
        ((SurfaceView) findViewById(R.id.sv_capture_preview)).getHolder().addCallback(this);
        // Permission is asked for only when a camera exists; openCamera reports a missing camera
        // itself.
        if (Camera.getNumberOfCameras() > 0 && !hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera opens on every resume, since onPause releases it.
        openCamera();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before release so no frame is delivered for a released
            // camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    protected void releaseResources() {
        // Stops the decoder thread and drops any frame still queued.
        decoder.shutdownNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array means the request was cancelled, and it gets the same message as a
        // denial.
        if (requestCode == REQUEST_CAMERA && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            tvMessage.setText("需要相机权限才能扫码");
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            tvMessage.setText("未检测到可用的相机");
            return;
        }
        // Without permission nothing opens yet; the permission dialog pauses the screen, and the
        // onResume that follows a grant calls this method again.
        if (!hasCameraPermission()) {
            return;
        }
        try {
            // Camera.open throws when the camera cannot be connected and returns null when there
            // is no back-facing camera; both end in the failure message.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            tvMessage.setText("相机打开失败");
            return;
        }
        startPreview();
    }

    private void startPreview() {
        // Whichever of camera opening and surface creation happens first returns here, and the
        // later one starts the preview.
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Turns only the on-screen preview for portrait; the frame bytes given to
            // onPreviewFrame stay unrotated.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // Only one frame is delivered; onDecoded asks for the next one after a miss.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            tvMessage.setText("相机打开失败");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so startPreview waits for the next surfaceCreated instead of using a destroyed
        // surface.
        holder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The size is read here, before the hand-off, because onPause may release the camera while
        // the frame waits in the queue.
        Camera.Size size = cam.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        decoder.execute(() -> {
            String text = null;
            try {
                // Decodes the whole frame from its luminance: PlanarYUVLuminanceSource reads the
                // first width×height bytes, which in the default NV21 preview format are the Y
                // values, so a 1280×720 frame uses its first 921,600 bytes.
                text = reader.decode(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))).getText();
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                // The reader keeps state between decodes, so it is reset after every frame,
                // whether or not a code was found.
                reader.reset();
            }
            // Copied into a local that never changes so the lambda can capture it.
            String result = text;
            runOnUiThread(() -> onDecoded(result));
        });
    }

    private void onDecoded(String text) {
        // Answers that arrive after the screen has started finishing are ignored.
        if (isFinishing()) {
            return;
        }
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
        } else if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }
}
