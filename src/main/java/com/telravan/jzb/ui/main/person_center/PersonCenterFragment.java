/*
 * Runs the user's personal-center screen: it shows the nickname, grade, like counts, score and
 * avatar, and routes taps to other screens or to presenter requests whose results come back
 * through the View2 callbacks. The avatar change is a chain of callbacks. The source dialog leads
 * to a permission check, then the camera or the gallery picker, then the system crop into a fixed
 * external-storage file. The cropped file is decoded and its path handed to the presenter for
 * upload, and onAvatarUpdated then shows and caches the bitmap. The fields cameraUri, cropUri and
 * avatarBitmap carry state between these steps, so each step relies on the earlier one having run
 * in this same fragment instance.
 */
package com.telravan.jzb.ui.main.person_center;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.beldator.common.base.BaseFragment;
import com.beldator.common.utils.AppUtils;
import com.beldator.common.utils.ImageUtils;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.utils.UriUtils;
import com.telravan.jzb.entity.InvitationCodeEntity;
import com.telravan.jzb.entity.net.AvatorEditEntity;
import com.telravan.jzb.entity.net.MyLikeAmountEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.accounts_and_security.AccountsAndSecurityActivity;
import com.telravan.jzb.ui.cashier_desk.CashierDeskActivity;
import com.telravan.jzb.ui.complaint_list.ComplaintListActivity;
import com.telravan.jzb.ui.msg_list.MsgListActivity;
import com.telravan.jzb.ui.my_collect.MyCollectActivity;
import com.telravan.jzb.ui.my_comment.MyCommentActivity;
import com.telravan.jzb.ui.my_diary.MyDiaryActivity;
import com.telravan.jzb.ui.my_likes.MyLikesActivity;
import com.telravan.jzb.ui.my_quality_assurance.MyQualityAssuranceActivity;
import com.telravan.jzb.ui.my_question.MyQuestionActivity;
import com.telravan.jzb.user.R;
import com.telravan.jzb.widget.RoundImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 个人中心界面
 *
 */
public class PersonCenterFragment extends BaseFragment implements PersonCenterContract.View2 {
    /**
     * Codes 1001 to 1003 tag startActivityForResult launches and are matched in onActivityResult.
     * Codes 1004 and 1005 tag permission requests and are matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_TAKE_PHOTO = 1001;
    /** 选择图片跳转请求码*/
    public static final int REQUEST_PICK_IMAGE = 1002;
    /** 裁剪跳转请求码*/
    public static final int REQUEST_CROP_IMAGE = 1003;
    /** 相机请求码*/
    private static final int PERMISSION_CAMERA_REQUEST = 1004;
    /** 选择图片请求码*/
    private static final int PERMISSION_STORAGE_REQUEST = 1005;

    /*裁剪的宽*/
    private static final int CROP_WIDTH = 480;
    /*裁剪的高*/
    private static final int CROP_HEIGHT = 480;
    /**
     * Bound by ButterKnife from the layout; initView fills it from the cached avatar, and
     * refreshAvatar replaces it after a confirmed upload.
     */
    @BindView(R.id.riv_head_portrait)
    RoundImageView mRivUserAvatar;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_user_grade)
    TextView mTvUserGrade;
    @BindView(R.id.tv_like_amount)
    TextView mTvLikeAmount;
    @BindView(R.id.tv_obtain_like_amount)
    TextView mTvObtainLikeAmount;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    /**
     * Set to the URI of cropPhotoFile just before each crop launch and read again when the crop
     * result arrives, because the crop app writes its output there rather than returning it in the
     * result intent.
     */
    private Uri cropUri;

    // 拍照的图片
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    // 裁剪的图片
    private File cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Decoded crop result, held until the server confirms the upload and then shown and cached; it
     * stays null until a crop has been decoded.
     */
    private Bitmap avatarBitmap;
    /**
     * Output target given to the camera and later the input given to the crop. It is a plain file
     * URI below API 24 and a FileProvider content URI from 24, where passing file URIs to other
     * apps is rejected.
     */
    private Uri cameraUri;
    /**
     * Only read, in callCustomerService, where it is appended to the dialog message and to the
     * dial URI.
     */
    private String phoneNumber = "";

    /**
     * The presenter field is cast to PersonCenterPresenter throughout this class, which relies on
     * this returning that type.
     */
    @Override
    protected PersonCenterPresenter createPresenter() {
        return new PersonCenterPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        // Re-requests the like counts every time the fragment becomes visible again, so counts
        // changed in screens opened from here, such as MyLikesActivity, are fetched anew.
        super.onResume();
        ((PersonCenterPresenter) presenter).loadLikeAmount();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initView() {
        // Shows the bitmap cached under the current user id, the one saved by onAvatarUpdated, so
        // the avatar appears without waiting for the network.
        mRivUserAvatar.setImageBitmap(UserSession.getAvatarBitmap(UserSession.getUserId()));
    }

    @Override
    public void showNickName(String nickName) {
        ToastUtils.showShort("");
        // Saving before displaying keeps UserSession in step with the label, so restoreNickName
        // later falls back to this accepted value.
        UserSession.saveNickName(nickName);
        mTvNickName.setText(nickName);
    }

    @Override
    public void showInvitationCode(InvitationCodeEntity entity) {
        // The dialog is built only when a code exists; otherwise just a toast is shown.
        if (entity.getInvitationCode() != null) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("")
                    .setMessage(entity.getInvitationCode())
                    .addAction("", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // The second action dismisses the dialog first and then copies the
                            // code to the clipboard as plain text with a null label.
                            ClipboardManager cbm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将邀请码复制在剪切板中
                            if (entity.getInvitationCode() != null) {
                                cbm.setPrimaryClip(ClipData.newPlainText(null, entity.getInvitationCode()));
                                ToastUtils.showShort("");
                            }
                        }
                    })
                    .show();
        } else {
            ToastUtils.showShort("");
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void refreshData() {
        // The loading indicator shown here is hidden by onUserInfoRefreshed, onAvatarUpdated or
        // onAvatarUpdateError.
        showLoading();
    }

    @Override
    public void uploadImages(String[] paths) {
        ((PersonCenterPresenter) presenter).updateAvatar(paths);
    }

    @Override
    public void onImageUploaded(String uri) {

    }

    @Override
    public void onUserInfoRefreshed() {
        ToastUtils.showShort("");
        hideLoading();
    }

    @Override
    public void onAvatarUpdated(AvatorEditEntity msg) {
        ToastUtils.showShort("");
        // refreshAvatar relies on avatarBitmap from the last decoded crop. The same bitmap and the
        // server's URL are then saved under the current user id, so initView shows the new avatar
        // on the next start.
        refreshAvatar();
        UserSession.saveAvatarBitmap(UserSession.getUserId(), avatarBitmap);
        UserSession.saveAvatarUrl(UserSession.getUserId(), msg.getUrl());
        hideLoading();
    }

    @Override
    public void onAvatarUpdateError(String msg) {
        ToastUtils.showShort(msg);
        hideLoading();
    }

    @SuppressLint("")
    @Override
    public void showUserInfo(MyLikeAmountEntity entity) {
        mTvNickName.setText(entity.getUsername());
        UserSession.saveNickName(entity.getUsername());
        // Concatenating each value with an empty string turns it into its text form before
        // setText.
        mTvLikeAmount.setText(entity.getLikeAmount()+"");
        mTvObtainLikeAmount.setText(entity.getObtainLikeAmount()+"");
        mTvIntegral.setText(entity.getScore()+"");
        mTvUserGrade.setText(entity.getGrade()+"");
    }

    @Override
    public void restoreNickName(String msg) {
        // The msg argument is not used; the label simply reverts to the nickname last saved in
        // UserSession.
        mTvNickName.setText(UserSession.getNickName());
    }

    @Override
    public void openAppUrl(UrlInfoEntity entity) {
        // A null entity only produces a toast; otherwise the entity's app URL is opened through
        // IntentUtils.
        if (entity!=null) {
            IntentUtils.openWebPage(getActivity(),entity.getAppUrl(),"");
        }else {
            ToastUtils.showShort("");
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @OnClick({R.id.iv_btn_editor, R.id.riv_head_portrait, R.id.tv_nick_name,
            R.id.tv_like_amount_unit, R.id.tv_like_amount, R.id.rl_earn_points,
            R.id.ll_btn_my_invitation_code, R.id.ll_btn_accounts_and_security,
            R.id.ll_btn_checkstand, R.id.ll_btn_my_complaint, R.id.ll_about_us, R.id.ll_btn_my_news,
            R.id.ll_edition_info, R.id.ll_btn_contact_customer_service, R.id.ll_my_quality_assurance,
            R.id.ll_my_diary, R.id.ll_my_comment, R.id.ll_my_answers, R.id.ll_my_collection})
    public void onClick(View view) {
        // Some ids share an action: the edit icon and the nickname label both open the nickname
        // dialog, and the like count and its unit label both open MyLikesActivity. Invitation code
        // and about-us go through the presenter and return through showInvitationCode and
        // openAppUrl style callbacks.
        switch (view.getId()) {
            case R.id.iv_btn_editor:
                showNickNameDialog();
                break;
            case R.id.riv_head_portrait://更改头像
                showAvatarSourceDialog();
                break;
            case R.id.tv_nick_name: //修改昵称
                showNickNameDialog();
                break;
                //显示喜欢总数
            case R.id.tv_like_amount_unit:
                IntentUtils.startActivity(getActivity(),MyLikesActivity.class);
                break;
            case R.id.tv_like_amount:
                IntentUtils.startActivity(getActivity(),MyLikesActivity.class);
                break;
            case R.id.rl_earn_points:
                ToastUtils.showShort("");
                break;
            case R.id.ll_btn_my_invitation_code: //我的邀请码
                ((PersonCenterPresenter) presenter).requestInvitationCode();
                break;
            case R.id.ll_btn_accounts_and_security: //帐号与安全
                IntentUtils.startActivity(getActivity(), AccountsAndSecurityActivity.class);
                break;
            case R.id.ll_btn_checkstand: //收银台
                IntentUtils.startActivity(getActivity(), CashierDeskActivity.class);
                break;
            case R.id.ll_btn_my_complaint: //我的投诉
                IntentUtils.startActivity(getActivity(), ComplaintListActivity.class);
                break;
            case R.id.ll_about_us: //关于我们
                ((PersonCenterPresenter) presenter).loadUrlInfo();
                break;
            case R.id.ll_btn_my_news: //我的消息
                IntentUtils.startActivity(getActivity(), MsgListActivity.class);
                break;
            case R.id.ll_edition_info://版本信息
                showVersionDialog();
                break;
            case R.id.ll_btn_contact_customer_service: //联系客服
                callCustomerService();
                break;
            case R.id.ll_my_quality_assurance:
                IntentUtils.startActivity(getActivity(), MyQualityAssuranceActivity.class);
                break;

            case R.id.ll_my_diary:
                IntentUtils.startActivity(getActivity(), MyDiaryActivity.class);
                break;

            case R.id.ll_my_comment:
                IntentUtils.startActivity(getActivity(), MyCommentActivity.class);
                break;

            case R.id.ll_my_answers:
                IntentUtils.startActivity(getActivity(), MyQuestionActivity.class);
                break;

            case R.id.ll_my_collection:
                IntentUtils.startActivity(getActivity(), MyCollectActivity.class);
                break;

        }
    }

    /**
     * 修改昵称对话框
     */
    private void showNickNameDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("")
                .setPlaceholder("")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The text is read when the confirm action is tapped, not when the dialog
                        // is built, so it reflects what the user typed.
                        CharSequence text = builder.getEditText().getText();
                        // Returning before dismiss keeps the dialog open so the user can correct
                        // the input; blank or whitespace-only text is refused.
                        if (text.toString().trim().isEmpty()) {
                            ToastUtils.showShort("");
                            return;
                        }
                        // The limit applies to the trimmed text. For example, "  abc " has trimmed
                        // length 3 and passes, but the untrimmed text including its spaces is what
                        // gets sent to updateNickName.
                        if (text.toString().trim().length() > 6) {
                            ToastUtils.showShort("昵称需小于6个字");
                            return;
                        }
                        ((PersonCenterPresenter) presenter).updateNickName(text.toString());
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 显示版本信息对话框
     */
    private void showVersionDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("")
                .setMessage("")
                .addAction("", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 打开拨打电话页面
     */
    private void callCustomerService() {
        // The second action uses ACTION_DIAL, which opens the dialer with the number filled in but
        // places no call, so no call permission is requested here.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("")
                .setMessage("" + phoneNumber)
                .addAction("", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("" + phoneNumber));
                        startActivity(intent);
                    }
                }).show();
    }


    protected void showAvatarSourceDialog() {
        // The item lambda passes the tapped index on to onAvatarSourceSelected, where index 0 is
        // the camera.
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"", ""}, (dialog, which) -> onAvatarSourceSelected(dialog, which))
                .create().show();
    }

    private void onAvatarSourceSelected(DialogInterface dialog, int which) {
        // Index 0 starts the camera path; any other index starts the gallery path. The dialog is
        // dismissed after the permission step has been started.
        if (which == 0) {
            // 检测摄像头权限
            requestCameraPermission();
            dialog.dismiss();
        } else {
            // 存储器权限
            requestGalleryPermission();
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the avatar chain stops at whichever step the
        // user backed out of.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO: {
                    // The camera result intent is not read, because the photo was written to
                    // cameraUri through EXTRA_OUTPUT. It is cropped 1:1 to 480 by 480 pixels into
                    // cropPhotoFile.
                    cropUri = Uri.fromFile(cropPhotoFile);
                    cropImage(getActivity(), cameraUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_IMAGE);
                    break;
                }

                case REQUEST_PICK_IMAGE: { //图片选择器
                    if (!isSdCardMounted()) {
                        ToastUtils.showShort("设备没有SD卡！");
                    } else {
                        cropUri = Uri.fromFile(cropPhotoFile);
                        Uri uri;
                        // From Android N the picked URI is resolved to a file path by UriUtils and
                        // wrapped again as a FileProvider content URI for the crop app. Below N a
                        // plain file URI built from the same path is passed instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = Uri.parse(UriUtils.getPath(getActivity(), data.getData()));
                            Uri imageUri = FileProvider.getUriForFile(getActivity(),
                                    AppUtils.getPackageName() + ".fileprovider", new File(uri.getPath()));
                            cropImage(getActivity(), imageUri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_IMAGE);
                        } else {
                            uri = Uri.fromFile(new File(UriUtils.getPath(getActivity(), data.getData())));
                            cropImage(getActivity(), uri, cropUri, 1, 1, CROP_WIDTH, CROP_HEIGHT, REQUEST_CROP_IMAGE);
                        }
                    }
                    break;
                }
                case REQUEST_CROP_IMAGE: {
                    try {
                        // Reads the crop output back through cropUri, which must still hold the
                        // URI set before the crop was launched.
                        avatarBitmap = BitmapFactory.
                                decodeStream(getActivity().getContentResolver().openInputStream(cropUri));
                        ArrayList<String> paths = new ArrayList<>();
                        // This path is built the same way as cropPhotoFile, so the presenter
                        // uploads the file just decoded. If the file cannot be opened, the
                        // exception is only printed and nothing is uploaded.
                        paths.add(Environment.getExternalStorageDirectory().getPath() +
                                "/crop_photo.jpg");
                        ((PersonCenterPresenter) presenter).uploadImages(paths);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST: {
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                // Index 0 is CAMERA, the first permission requested by requestCameraPermission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isSdCardMounted()) {
                        // Builds the camera URI the same way requestCameraPermission does for the
                        // already-granted case.
                        cameraUri = Uri.fromFile(photoFile);
                        if (Build.VERSION.SDK_INT >= 24) {
                            cameraUri = FileProvider.getUriForFile(getActivity(), AppUtils.getPackageName() + ".fileprovider", photoFile);
                        }
                        startCamera(cameraUri, REQUEST_TAKE_PHOTO);
                    } else {
                        ToastUtils.showShort("设备没有SD卡！");
                    }
                } else {
                    ToastUtils.showShort("");
                }
                break;
            }
            case PERMISSION_STORAGE_REQUEST: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Once read access is granted, the picker opens just as it does when the
                    // permission was already held.
                    pickImage(getActivity(), REQUEST_PICK_IMAGE);
                } else {
                    ToastUtils.showShort("请允许打操作SDCard！！");
                }
                break;
            }
        }
    }

    protected void requestGalleryPermission() {
        // The gallery path needs only READ_EXTERNAL_STORAGE; if it is missing, the picker opens
        // only after the permission result arrives.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE_REQUEST);
        } else {
            // 直接执行相应操作
            pickImage(getActivity(), REQUEST_PICK_IMAGE);
        }
    }

    protected void requestCameraPermission() {
        // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE. If either is missing, both
        // are requested together under PERMISSION_CAMERA_REQUEST.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 照片权限和存储器权限都已授权
            if (isSdCardMounted()) {
                // Without mounted external storage there is nowhere to write photoFile, so the
                // camera is not started.
                cameraUri = Uri.fromFile(photoFile);
                if (Build.VERSION.SDK_INT >= 24) {
                    cameraUri = FileProvider.getUriForFile(getActivity(), AppUtils.getPackageName() + ".fileprovider", photoFile);
                }
                startCamera(cameraUri, REQUEST_TAKE_PHOTO);
            } else {
                ToastUtils.showLong("设备没有SD卡！");
            }
        } else {
            // 若上一次请求被拒绝
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                // The toast only informs the user; the request below is still made.
                ToastUtils.showLong("您已经拒绝过一次");
            }
            // 申请摄像头和存储器权限
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_CAMERA_REQUEST);
        }
    }

    /**
     * 判断SDCard是否存在
     *
     * @return true为存在
     */
    protected boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts, so read-only or absent storage returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 刷新头像
     */
    public void refreshAvatar() {
        // Before any crop has been decoded the field is null and the current image is kept.
        // Otherwise the bitmap is passed through ImageUtils.toAvatarBitmap before display.
        if (avatarBitmap != null) {
            mRivUserAvatar.setImageBitmap(ImageUtils.toAvatarBitmap(avatarBitmap));
        }
    }

    /**
     * 启动系统相机
     *
     * @param photoUri 文件保存对应Uri
     */
    @SuppressLint("WrongConstant")
    private void startCamera(Uri photoUri, int requestCode) {
        Intent intent = new Intent();
        // [1]为系统相机设置特殊的标志位
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the output URI is a FileProvider content URI, and this flag grants the
            // receiving app URI permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full photo to photoUri, which is why the
        // result handler crops cameraUri instead of reading the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // 回调到onActivityResult
        startActivityForResult(intent, requestCode);
    }

    /**
     * 基于系统自带裁剪
     *
     * @param activity  上下文栈
     * @param uri       用于裁剪的图片来源Uri路径
     * @param cropUri   裁剪后保存的Uri路径
     */
    @SuppressLint("WrongConstant")
    public void cropImage(Activity activity, Uri uri, Uri cropUri, int aspectX, int aspectY,
                          int outputX, int outputY, int requestCode) {
        // The caller supplies the aspect ratio and output size; this class always passes 1:1 and
        // CROP_WIDTH by CROP_HEIGHT. The source is sent as data with an image type and a read
        // grant on API 24 and later.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // [2]为系统相机设置特殊的标志位
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        // 表示可裁剪
        intent.putExtra("crop", "true");
        // 设置宽高比
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // 设置裁剪区
        intent.putExtra("outputX", outputX);
        // With return-data false the cropped image is written to cropUri instead of being returned
        // in the result intent. The REQUEST_CROP_IMAGE branch therefore opens cropUri to get the
        // image.
        intent.putExtra("outputY", outputY);
        // 表示可保持裁剪比例
        intent.putExtra("scale", true);
        // 输出的目的地
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // 表示以输出流进行存储
        intent.putExtra("return-data", false);
        // 指定输出的格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 取消人脸识别
        intent.putExtra("noFaceDetection", true);
        // 回调到REQUEST_CROP_IMAGE
        startActivityForResult(intent, requestCode);
    }

    /**
     * ACTION_GET_CONTENT limited to image types returns the chosen item as data.getData(), which
     * the REQUEST_PICK_IMAGE branch resolves to a file path before cropping.
     */
    public void pickImage(Activity act, int requestCode) {
        // 打开图片选择
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 限定选取类型为图片
        intent.setType("image/*");
        // 回调到REQUEST_PICK_IMAGE
        startActivityForResult(intent, requestCode);
    }
}
