/*
 * Shows a diary page in an X5 web view, lets the page upload an image picked from the gallery and
 * cropped to a square, and shares the page through the Umeng share panel. Data arrives through
 * start(). Its extras are read in handleIntent and initListener, and the bitmap goes through a
 * static field. A page file input stores its callback, then passes through permission check,
 * gallery, crop and MediaStore insert. The result, or null on any cancel, goes back to that
 * callback. Starting a share reports a count through the presenter.
 */
package com.telravan.jzb.ui.look_note.note_details_webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.Toast;

import butterknife.BindView;

import com.beldator.common.activity.JsBridge;
import com.beldator.common.base.TopBarActivity;
import com.beldator.common.utils.AppUtils;
import com.beldator.common.utils.IntentUtils;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class NoteDetailsWebViewActivity extends TopBarActivity {
    /**
     * The layout holds only this container; initListener creates the web view in code and adds it
     * here.
     */
    @BindView(R.id.webView1)
    ViewGroup mViewParent;
    /**
     * These codes must stay distinct because onActivityResult switches on them. Only ALBUM and
     * CROP are acted on there, and the permission code is checked in onRequestPermissionsResult.
     */
    public final static int REQUEST_CODE_INPUT =1001;
    //相册
    public final static int REQUEST_CODE_ALBUM= 1002;
    //裁剪
    public final static int REQUEST_CODE_CROP =1003;
    private static final int REQUEST_CODE_CAMERA = 1004;
    private static final int REQUEST_CODE_PERMISSION = 1005;
    private Uri imageUri;
    /**
     * Set from cropFile when the album result arrives and read back when the crop result arrives,
     * so the crop step relies on the album step having run first in this activity instance.
     */
    private Uri cropUri;
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * 480 by 480 pixels matches the 1:1 aspect that onActivityResult passes to startCrop.
     */
    private static final int CROP_OUTPUT_X =480;
    private static final int CROP_OUTPUT_Y = 480;
    /**
     * The older openFileChooser path fills uploadMessage and onShowFileChooser fills
     * uploadMessages. Each one is answered once, with an image uri or null, and then set back to
     * null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessages;
    /**
     * Applied after every page load, replacing whatever title the page itself declares.
     */
    private static String pageTitle = "日记详情";
    private X5WebView webView;
    /**
     * Exposed to page script under the name AndroidWebView; initTopBar sets its listener.
     */
    private JsBridge jsBridge = new JsBridge(this);
    private int shareArticleId;
    /**
     * Static because start() hands the bitmap over here rather than through the intent, so each
     * call to start replaces it.
     */
    private static Bitmap shareBitmap;
    private String shareUrl;
    private String shareTitle;

    /**
     * Use this to open the screen. The "URL" extra is read later in initListener, while the other
     * three extras are read in handleIntent; a missing shareArticleId becomes 0 there.
     */
    public static void start(Context context, String url, int shareArticleId,Bitmap bitmap, String shareUrl, String shareTitle) {
        shareBitmap = bitmap;
        Intent intent = new Intent(context, NoteDetailsWebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("shareArticleId", shareArticleId);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareTitle", shareTitle);
        context.startActivity(intent);
    }

    @Override
    protected NoteDetailsWebViewPresenter createPresenter() {
        return new NoteDetailsWebViewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void handleIntent(Intent intent) {
        shareArticleId = intent.getIntExtra("shareArticleId", 0);
        shareUrl = intent.getStringExtra("shareUrl");
        shareTitle = intent.getStringExtra("shareTitle");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The view is built in code and fills mViewParent, and the client, chrome client and
        // bridge below all attach to this instance before or around the first load.
        webView = new X5WebView(this, null);
        mViewParent.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(webViewClient);
        // Both chooser entry points store their callback and enter the same permission, gallery
        // and crop chain. Returning true from onShowFileChooser tells the web view that this
        // request is taken and its callback will be answered.
        webView.setWebChromeClient(new WebChromeClient() {
            //<input type=file 调用相册：html辨认到input标签 file值了，android不知道如何处理需要 WebChromeClient相关设置一下
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                //启动相册的代码点
                launchFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessages = filePathCallback;
                //启动相册的代码点
                launchFileChooser();
                return true;
            }
        });
        //通过webView加载一个url

        webView.loadUrl(getIntent().getStringExtra("URL"));

        webView.addJavascriptInterface(jsBridge, "AndroidWebView");

        //x5内核是否加载成功
        if (webView.getX5WebViewExtension() != null) {
            // Only logs whether the X5 engine extension is present; nothing else changes either
            // way.
            Log.e("TBS-X5", "已加载");
        } else {
            Log.e("TBS-X5", "未加载");
        }

        topBar.setLeftBtnFirstIcon(R.drawable.btn_top_back_white);
        topBar.setRightBtnFirstIcon(R.drawable.img_btn_share);

    }

    @Override
    protected void initTopBar() {
        topBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int btnIndex) {
                // Index 0 acts like the hardware back key: step back in page history, and close
                // only when there is none. Index 4 opens the share panel with the data passed to
                // start.
                if (btnIndex == 0) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else if (btnIndex == 4) {
                    share(shareBitmap,shareUrl,shareTitle);
                }

            }
        });

        jsBridge.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String recId, int type) {
                Map<String, Object> params = new HashMap<>();
                // recId must be a decimal integer string, or parseInt throws
                // NumberFormatException. The comment list gets it as articleId together with type.
                params.put("articleId", Integer.parseInt(recId));
                params.put("type", type);
                IntentUtils.startActivity(NoteDetailsWebViewActivity.this, CommentListActivity.class, params);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the activity finishes only through handleBack once page
        // history is empty.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理返回键
     */
    private void handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view was added in code, so it is torn down explicitly after the superclass
        // cleanup.
        webView.destroy();
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String str) {
            //在打开连接这一块，建议在本页面打开，防止跳出程序
            view.loadUrl(str);
            // Returning true after loading in the same view means the web view does not load the
            // url a second time itself.
            return true;
        }

        /**
         * 证书校验失败时不继续加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(view, sslErrorHandler, sslError);
            // There is no per-error exception, so every certificate error stops the load without
            // asking the user.
            sslErrorHandler.cancel();
        }

        /**
         * 页面加载完成时
         *
         * @param webView
         * @param s
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // This value is overwritten on the next line, so the visible title is always
            // pageTitle.
            topBar.setTitleText(webView.getTitle());
            //最终使用固定的标题
            topBar.setTitleText(pageTitle);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled gallery or crop screen, answers the pending
        // callback with null so the page's file input is released.
        if (resultCode == this.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ALBUM:
                    if (isSdCardMounted()) {
                        cropUri = Uri.fromFile(cropFile);
                        // UriUtils turns the gallery uri into a file path, and that path is
                        // wrapped back into a file uri so the crop screen gets a real file
                        // location.
                        Uri uri = Uri.fromFile(new File(UriUtils.getPath(this, data.getData())));
                        //相机内存的空间共享方式
                        if (Build.VERSION.SDK_INT >= 24) {
                            // From API 24 file uris cannot be handed to other apps, so the path
                            // becomes a content uri from the FileProvider whose authority is the
                            // package name plus ".fileprovider"; a provider with that authority
                            // must be declared.
                            uri = FileProvider.getUriForFile(this, AppUtils.getPackageName() + ".fileprovider", new File(uri.getPath()));
                        }
                        // Requests a 1:1 crop scaled to 480x480 and written to cropFile, with the
                        // result coming back under REQUEST_CODE_CROP.
                        startCrop(this, uri, cropUri, 1, 1, CROP_OUTPUT_X, CROP_OUTPUT_Y, REQUEST_CODE_CROP);
                    } else {
                        ToastUtils.show("设备没有SD卡！");
                    }

                    break;
                case REQUEST_CODE_CROP:
                    try {
                        // Reads the cropped file through cropUri; if the file is absent,
                        // FileNotFoundException is caught below and the upload is cancelled.
                        InputStream in = getContentResolver().openInputStream(cropUri);
                        Bitmap bit = BitmapFactory.decodeStream(in);
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                        // The MediaStore insert yields a content uri string the page can use; null
                        // means the insert failed, and the upload is cancelled.
                        String insertImage = MediaStore.Images.Media.insertImage(getContentResolver(), bit, null, null);
                        if (insertImage == null) {
                            cancelFileChooser();
                        } else if (uploadMessages != null) {
                            Uri uri = Uri.parse(insertImage);
                            uploadMessages.onReceiveValue(new Uri[]{
                                    uri
                            });
                            uploadMessages = null;
                        } else if (uploadMessage != null) {
                            Uri uri = Uri.parse(insertImage);
                            uploadMessage.onReceiveValue(uri);
                            uploadMessage = null;
                        }
                    } catch (final FileNotFoundException e) {
                        e.printStackTrace();
                        cancelFileChooser();
                    }
                    break;
            }
        } else {
            cancelFileChooser();
        }
    }

    /**
     * Answers every pending callback with null and clears it, so the page sees a cancelled choice
     * and can open the chooser again.
     */
    private void cancelFileChooser() {
        if (uploadMessages != null) {
            uploadMessages.onReceiveValue(null);
            uploadMessages = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * 启动本地相册
     */
    private void launchFileChooser() {
        checkPermissionAndPickImage();
    }

    /**
     * 通过相册获取图片需要动态权限处理
     */
    protected void checkPermissionAndPickImage() {
        // Picking from the gallery needs READ_EXTERNAL_STORAGE. If it is missing, the request is
        // sent and the flow resumes in onRequestPermissionsResult.
        int hasCoarsePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasCoarsePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
        } else {
            pickImage(this, REQUEST_CODE_ALBUM);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Only the first entry is checked because exactly one permission is requested. An
            // empty array, from an interrupted request, counts as denial and cancels the upload.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage(this, REQUEST_CODE_ALBUM);
            } else {
                cancelFileChooser();
            }
        }
    }

    /**
     * Opens any app that can return image content; the chosen image comes back to onActivityResult
     * under requestCode.
     */
    public void pickImage(Activity context, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * True only for the MEDIA_MOUNTED state; storage mounted read-only reports a different state
     * and gives false.
     */
    protected boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 裁剪图片功能
     */
    @SuppressLint("WrongConstant")
    public void startCrop(Activity context, Uri inputUri, Uri outputUri, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        // Relies on the crop action and its extras being understood by an installed app. With
        // "output" set and "return-data" false, the image is written to outputUri instead of
        // coming back in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //授予读取Uri的权限
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
        }
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        //aspectX aspectY分别是宽高的比例
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        //outputX，outputY是裁剪图片的宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        //裁剪时是否保留图片的比例
        intent.putExtra("scale", true);
        //是否输出已保存的位置，如果存在下面的输出的url，这个必须也要非空。
        intent.putExtra("output", outputUri);
        //是否采用原来的数据。
        intent.putExtra("return-data", false);
        //输出格式一般是Jpeg。
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 类似日记的分享功能
     *
     * @param bitmap
     * @param url
     * @param title
     */
    protected void share(Bitmap bitmap, String url, String title) {
        UMImage image = new UMImage(NoteDetailsWebViewActivity.this, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // This second assignment replaces the first, so QUALITY compression is what takes effect.
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        // The same bitmap serves as both the image and its own thumbnail.
        UMImage thumb = new UMImage(this, bitmap);
        image.setThumb(thumb);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("分享您一篇精彩的装修日记");

        // The panel is limited to QQ, WeChat, WeChat Moments and Weibo, and every outcome is
        // reported to shareListener.
        new ShareAction(NoteDetailsWebViewActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .open();
    }

    /**
     * onStart reports the share with type 1 before any result is known, so cancelled or failed
     * shares are counted too. Success and cancel do nothing, and errors only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ((NoteDetailsWebViewPresenter) presenter).reportShare(1, shareArticleId);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The application context keeps the toast independent of this activity's window.
            Toast.makeText(NoteDetailsWebViewActivity.this.getApplication(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
