/*
 * Hosts an editing web page in an X5 WebView, opened through static start methods that store the
 * title, an optional JsBridge and a right-button icon and callback in static fields. initView,
 * onPageFinished and the top-bar listener read those fields later, so each launch overwrites what
 * the previous one left. Links on the start URL's host load in place, and anything else goes to an
 * external app. When the page asks for a file, the activity checks storage permission, opens the
 * gallery, sends the picked image through the system crop action, saves the 480x480 crop to
 * MediaStore and returns its URI to the pending chooser callback. A failure or cancellation along
 * that chain usually answers the callback with null instead.
 */
package com.telravan.jzb.ui.my_diary.edit_note_webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.beldator.common.activity.JsBridge;
import com.beldator.common.base.TopBarActivity;
import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.utils.AppUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.utils.UriUtils;
import com.beldator.common.widget.TopBar;
import com.beldator.common.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.telravan.jzb.user.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class EditNoteWebViewActivity extends TopBarActivity {
    public static final int REQUEST_CAMERA = 1001;
    public static final int REQUEST_PICK_IMAGE = 1002;
    public static final int REQUEST_CROP = 1003;
    private static final int REQUEST_CAPTURE = 1004;
    private static final int REQUEST_PERMISSION_STORAGE = 1005;
    /**
     * Target size in pixels of the cropped image, passed to startCrop together with a 1:1 aspect
     * ratio.
     */
    private static final int CROP_WIDTH = 480;
    private static final int CROP_HEIGHT = 480;
    private X5WebView webView;
    private Uri photoUri;
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Fixed crop output file at the root of external storage, so each crop overwrites the previous
     * one. onActivityResult reads it back through cropOutputUri.
     */
    private File cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri cropOutputUri;
    /**
     * Pending chooser callbacks: filePathCallback comes from openFileChooser and takes a single
     * Uri, and filePathCallbacks comes from onShowFileChooser and takes an array. Each is answered
     * at most once and then set to null.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;

    /**
     * These four fields are static, so they are shared by every instance and hold whatever the
     * most recent start call set.
     */
    private static String title;
    private static JsBridge jsBridge;
    private static int rightBtnIcon;
    private static ActivityCallback rightBtnCallback;

    @BindView(R.id.webView1)
    ViewGroup mViewParent;

    /**
     * Resets only rightBtnIcon to 0, which makes the right button do nothing when pressed, and
     * leaves title and jsBridge as an earlier launch set them.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, EditNoteWebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
        rightBtnIcon = 0;
    }

    public static void startWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, EditNoteWebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
        EditNoteWebViewActivity.title = title;
        rightBtnIcon = 0;
    }

    /**
     * The only entry point that sets all four static fields, including the right-button icon and
     * the callback that the top-bar listener invokes.
     */
    public static void startWithJsBridgeAndCallback(Context context, String url,String title,JsBridge js,int rightBtnIcon,ActivityCallback callback) {
        Intent intent = new Intent(context, EditNoteWebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
        EditNoteWebViewActivity.title = title;
        jsBridge = js;
        EditNoteWebViewActivity.rightBtnIcon = rightBtnIcon;
        setRightBtnCallback(callback);
    }

    public static void startWithJsBridge(Context context, String url,String title,JsBridge js) {
        Intent intent = new Intent(context, EditNoteWebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
        EditNoteWebViewActivity.title = title;
        jsBridge = js;
        rightBtnIcon = 0;
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (isStartHost(s)) {
                webView.loadUrl(s);
            } else {
                openExternally(s);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // Cancelling the handler aborts the load on any certificate error, so a page with a
            // bad certificate is never shown.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // The static title set by the start method immediately replaces the page's own title.
            topBar.setTitleText(webView.getTitle());
            topBar.setTitleText(title);
        }
    };


    private boolean isStartHost(String url) {
        String startUrl = getIntent().getStringExtra("URL");
        if (startUrl == null || url == null) {
            return false;
        }
        Uri start = Uri.parse(startUrl);
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        return scheme != null
                && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && start.getHost() != null
                && start.getHost().equalsIgnoreCase(target.getHost());
    }

    private void openExternally(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app can handle the URL, only the stack trace is printed and the page stays
            // where it is.
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        webView = new X5WebView(this, null);
        // Both -1 values mean MATCH_PARENT, so the WebView fills the bound container from the
        // layout.
        mViewParent.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(new WebChromeClient() {
            // Both chooser entry points only store their callback and open the gallery. The answer
            // arrives later from onActivityResult or onRequestPermissionsResult.
            @Override
            public void openFileChooser(ValueCallback<Uri> uriValueCallback, String acceptType, String capture) {
                filePathCallback = uriValueCallback;
                chooseFile();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uriValues, FileChooserParams fileChooserParams) {
                filePathCallbacks = uriValues;
                chooseFile();
                return true;
            }
        });

        webView.loadUrl(getIntent().getStringExtra("URL"));

        if (jsBridge != null) {
            // Page scripts can reach the bridge under the name "AndroidWebView". It is registered
            // only when a start method passed one.
            webView.addJavascriptInterface(jsBridge, "AndroidWebView");
        }

        // Logs whether the X5 kernel extension is available or the WebView runs without it.
        if (webView.getX5WebViewExtension() != null) {
            Log.e("TBS-X5", "已加载");
        } else {
            Log.e("TBS-X5", "未加载");
        }

        topBar.setLeftBtnFirstIcon(R.drawable.btn_top_back_white);
        topBar.setRightBtnFirstIcon(rightBtnIcon);
    }

    @Override
    protected void initData() {

    }

    public static void setRightBtnCallback(ActivityCallback rightBtnCallback) {
        EditNoteWebViewActivity.rightBtnCallback = rightBtnCallback;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        topBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int id) {
                // Id 0 steps back in the web history when possible and otherwise asks before
                // discarding the edit. Id 4 calls the callback only when a non-zero icon and a
                // callback were both supplied.
                if (id == 0) {
                    if (webView.canGoBack()){
                        webView.goBack();
                    } else {
                        showDiscardDialog();
                    }
                } else if (id == 4 && rightBtnIcon != 0 && rightBtnCallback != null){
                    rightBtnCallback.onReady(EditNoteWebViewActivity.this);
                }
            }
        });
    }

    //屏蔽物理返回按键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back-key event except the key-up, showing the discard dialog instead of
        // passing the event on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            showDiscardDialog();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBack(){
        if (webView.canGoBack())
            webView.goBack();
        else
            finish();
    }

    @Override
    protected void onDestroy() {
        // super runs first, then the WebView is destroyed so its resources are released with the
        // activity.
        super.onDestroy();
        webView.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker or crop answers the pending callback with null, so
        // the page can open the chooser again.
        if (resultCode != RESULT_OK) {
            cancelFileChooser();
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (isSdCardMounted()) {
                    cropOutputUri = Uri.fromFile(cropPhotoFile);
                    Uri uri;
                    // The picked content URI becomes a file URI. On API 24 and above it is
                    // wrapped as a FileProvider URI, because file URIs cannot be handed to other
                    // apps there. The authority must match the provider declared as
                    // "<package>.fileprovider".
                    uri = Uri.fromFile(new File(UriUtils.getPath(this, data.getData())));
                    if (Build.VERSION.SDK_INT >= 24) {
                        File file = new File(uri.getPath());
                        uri = FileProvider.getUriForFile(this, AppUtils.getPackageName() + ".fileprovider", file);
                    }
                    startCrop(this, uri, cropOutputUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP);
                } else {
                    ToastUtils.showShort("设备没有SD卡！");
                }
                break;
            case REQUEST_CROP:
                try {
                    // Reads the file the crop activity wrote to cropOutputUri, which was passed as
                    // EXTRA_OUTPUT in startCrop.
                    InputStream in = getContentResolver().openInputStream(cropOutputUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The image is inserted into MediaStore and its content URI is passed on.
                    // It goes to the array callback from onShowFileChooser when that is pending,
                    // otherwise to the single-Uri one.
                    String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, null, null);
                    Uri result = path == null ? null : Uri.parse(path);
                    if (result == null) {
                        cancelFileChooser();
                    } else if (filePathCallbacks != null) {
                        filePathCallbacks.onReceiveValue(new Uri[]{result});
                        filePathCallbacks = null;
                    } else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(result);
                        filePathCallback = null;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    cancelFileChooser();
                }


                break;
            default:
                break;
        }
    }

    /**
     * The cancel action only dismisses the dialog, while the discard action also finishes the
     * activity without saving anything on the native side.
     */
    private void showDiscardDialog(){
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("是否确认放弃保存本次编辑内容?")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("放弃保存", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        EditNoteWebViewActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * Answers whichever callbacks are pending with null and clears them, so each callback receives
     * exactly one answer and the page can ask again.
     */
    private void cancelFileChooser() {
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    private void chooseFile() {
        openGallery();
    }

    protected void openGallery() {
        // Without READ_EXTERNAL_STORAGE the request goes out first, and onRequestPermissionsResult
        // opens the picker once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        } else {
            openImagePicker(this, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // An empty grantResults array, as when the request is interrupted, is treated like a
            // denial and cancels the chooser.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker(this, REQUEST_PICK_IMAGE);
            } else {
                cancelFileChooser();
            }
        }
    }

    /**
     * 打开图库
     */
    public void openImagePicker(Activity activity, int requestCode) {
        // ACTION_GET_CONTENT restricted to images. The result comes back to onActivityResult under
        // the given request code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    protected boolean isSdCardMounted() {
        // True only when external storage is in the MEDIA_MOUNTED state. The crop output file
        // needs that storage.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * 裁剪
     *
     * @param inputUri  输入路径
     * @param outputUri 输出路径
     */
    @SuppressLint("WrongConstant")
    public void startCrop(Activity activity, Uri inputUri, Uri outputUri, int xRatio, int yRatio, int width, int height, int requestCode) {
        // Builds the crop intent with the extras the system crop action reads. Its result returns
        // to onActivityResult under the given request code.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above the input is a FileProvider URI, so the crop app needs this read
            // grant to open it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", xRatio);
        intent.putExtra("aspectY", yRatio);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The cropped image is written to outputUri, and return-data false keeps the bitmap out of
        // the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Receives this activity when the right top-bar button is pressed.
     */
    public interface ActivityCallback {
        void onReady(Activity activity);
    }
}
