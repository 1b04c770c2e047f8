package com.pelrofen.idcardscan.sdk.key;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrofen.idcardscan.sdk.ResultData;
import com.pelrofen.vlcardscansdk.bigkey.AppkeySDK;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for a screen of the vendor ID-card OCR SDK (camera and native recognizer, not served): the scan screen. It checks the licence first
 * (AppkeySDK.initIDCardScan with the extra "authCode"); only an accepted licence starts the recognition of the
 * camera's frames (front first, then the back). The flash button works on the camera either way.
 */
public class ISBaseScanActivity extends Activity implements Camera.PreviewCallback {
    public static final String EXTRA_AUTH_CODE = "authCode";
    boolean isFlight;
    Camera mCamera;
    TextView tips;
    private DetectThread detectThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tips = new TextView(this);
        tips.setText("正在验证授权");
        ImageView flash = new ImageView(this);
        Bitmap flashOn = solid(Color.YELLOW);
        Bitmap flashOff = solid(Color.DKGRAY);
        flash.setImageBitmap(flashOff);
        flash.setOnClickListener(new ISBaseScanActivity$3(this, flash, flashOff, flashOn));
        root.addView(tips);
        root.addView(flash);
        setContentView(root);
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        String authCode = getIntent().getStringExtra(EXTRA_AUTH_CODE);
        new Thread(() -> {
            int code = new AppkeySDK().initIDCardScan(getApplicationContext(), authCode);
            runOnUiThread(() -> onLicence(code));
        }).start();
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The licence's answer: anything but AUTH_SUCCESS keeps the recognizer off. */
    void onLicence(int code) {
        if (code != AppkeySDK.AUTH_SUCCESS) {
            tips.setText("授权失败（" + code + "），无法识别");
            return;
        }
        tips.setText("请将身份证正面放入预览框");
        detectThread = new DetectThread(this);
        detectThread.start();
        if (mCamera != null) {
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (detectThread != null) {
            detectThread.frames.offer(data);
        }
    }

    /** A side was read; the card scan beeps. */
    protected void onRecognized(ResultData data) {
    }

    public static void turnLightOn(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public static void turnLightOff(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    private static void setFlash(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    @Override
    protected void onDestroy() {
        if (detectThread != null) {
            detectThread.interrupt();
        }
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
        super.onDestroy();
    }

    /** Reads the frames: the front, then (after asking for it) the back; both go back to the caller. */
    static class DetectThread extends Thread {
        final ISBaseScanActivity activity;
        final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>(2);
        private final AdvancedSDK sdk = new AdvancedSDK();

        DetectThread(ISBaseScanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Camera.Size size = activity.mCamera.getParameters().getPreviewSize();
            String dir = activity.getFilesDir().getAbsolutePath();
            ResultData front = null;
            try {
                while (!isInterrupted()) {
                    ResultData data = sdk.recognize(frames.take(), size.width, size.height, dir, 0);
                    if (data == null) {
                        continue;
                    }
                    activity.onRecognized(data);
                    if (front == null) {
                        front = data;
                        activity.runOnUiThread(new ISBaseScanActivity$DetectThread$2(this));
                    } else {
                        activity.setResult(RESULT_OK, new android.content.Intent().putExtra("front", front).putExtra("back", data));
                        activity.finish();
                        return;
                    }
                }
            } catch (InterruptedException e) {
                // the screen closed
            }
        }
    }
}
