/*
 * Shows one unsplit payment order and lets the user pay it by WeChat or Alipay, or split it into
 * two or three parts. handleIntent reads the order number, pay type, pid and link type, and
 * onCreate asks the presenter for the order details. The presenter calls back through
 * onPaymentInfoLoaded, onWechatOrderLoaded, onAlipayOrderLoaded or navigateToSplitPage. Alipay
 * runs on a worker thread and reports back through alipayHandler, while WeChat results arrive as a
 * PayResultEvent over EventBus; a success from either ends in onPaymentSuccess. fundStage from the
 * loaded order and linkType from the intent decide whether a completed payment opens the foreman
 * evaluation page or just closes.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.event.PayResultEvent;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentOrderInfoEntity;
import com.telravan.jzb.util.AlipayResult;
import com.telravan.jzb.ui.cashier_desk.payment_info_split.PaymentInfoSplitActivity;
import com.telravan.jzb.ui.ganger_evaluate_info.GangerEvaluateInfoActivity;
import com.telravan.jzb.user.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* message: 支付详情 未拆帐
*/
public class PaymentInfoActivity extends BaseMvpActivity implements CompoundButton.OnCheckedChangeListener, PaymentInfoContract.PaymentInfoView {


    /**
     * Extra keys read in handleIntent; CashierDeskActivity and navigateToSplitPage fill them.
     */
    public static final String KEY_ORDER_NUM = "EXTRA_ORDER_NUM";
    public static final String KEY_PAY_TYPE = "EXTRA_PAY_TYPE";
    public static final String KEY_LINK_TYPE = "EXTRA_LINK_TYPE";
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.tv_value_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_fund)
    TextView mTvPayFund;
    @BindView(R.id.tv_value_paid)
    TextView mTvPaidAmount;
    @BindView(R.id.cb_check_split_two)
    CheckBox mCbSplitTwo;
    @BindView(R.id.cb_check_split_three)
    CheckBox mCbSplitThree;
    @BindView(R.id.btn_pay_weichat)
    Button mBtnPay;
    @BindView(R.id.btn_pay_alipay)
    Button mBtnPayAlipay;
    @BindView(R.id.btn_split)
    Button mBtnSplit;

    @BindView(R.id.tv_label_split)
    TextView mTvLableSplite;
    @BindView(R.id.ll_label_split)
    LinearLayout mLlSplite;
    @BindView(R.id.rl_label_split)
    RelativeLayout mRlLabelSplit;
    @BindView(R.id.iv_label_split_arrow)
    ImageView mIvLabelSplitArrow;

    private String orderNum;
    private int payType;
    /**
     * Payment stage of the order, set only for decoration orders (type 0) and left at -1
     * otherwise, so the evaluation jump in onPaymentSuccess needs a type 0 order at stage 4.
     */
    private int fundStage = -1;

    private IWXAPI wxApi;
    /**
     * Read from the "pid" extra with default 0 and forwarded to the split page and the evaluation
     * page.
     */
    private int pid;
    /**
     * Whether the split options panel is open; starts false and flips on each tap of
     * rl_label_split.
     */
    private boolean splitExpanded;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.e("支付订单号：", orderNum, "支付类型", payType);

        // The WeChat API object is created and registered before any order arrives, because
        // onWechatOrderLoaded sends the pay request through it; the details request that follows
        // uses the orderNum and payType filled in by handleIntent.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");


        ((PaymentInfoPresenter) presenter).loadPaymentOrderInfo(orderNum, payType);
    }

    /**
     * Keeps the two split checkboxes mutually exclusive: checking one unchecks the other.
     * Unchecking fires this listener again with isChecked false, so the chain stops there; both
     * boxes can end up unchecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_check_split_two:
                if (isChecked) {
                    mCbSplitThree.setChecked(false);
                }
                break;
            case R.id.cb_check_split_three:
                if (isChecked) {
                    mCbSplitTwo.setChecked(false);
                }
                break;
        }
    }

    protected PaymentInfoPresenter createPresenter() {
        return new PaymentInfoPresenter();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending Alipay result message and the 1500 ms delayed runnable from
        // onPaymentSuccess, so neither runs after the activity is gone.
        alipayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void handleIntent(Intent intent) {
        orderNum = intent.getStringExtra(KEY_ORDER_NUM);
        // Defaults to -1 when the extra is absent; the value is passed unchanged to every
        // presenter call.
        payType = intent.getIntExtra(KEY_PAY_TYPE, -1);
        pid=intent.getIntExtra("pid",0);
        // Defaults to 0, the value that allows the evaluation jump; CashierDeskActivity passes 1.
        linkType=intent.getIntExtra(KEY_LINK_TYPE,0);
    }

    @Override
    protected void initView() {
        // Pay type 1 hides the split controls; INVISIBLE keeps their space in the layout.
        if(payType==1){
            mRlLabelSplit.setVisibility(View.INVISIBLE);
            mTvLableSplite.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {

        mTopBar.setTopBarBtnPressListener(action -> {
            onTopBarAction(action);
        });

        mCbSplitThree.setOnCheckedChangeListener(this);
        mCbSplitTwo.setOnCheckedChangeListener(this);

        // Set after the listeners are attached, so two-way split is the default and the exclusion
        // rule already applies.
        mCbSplitTwo.setChecked(true);

    }

    private void onTopBarAction(int action) {

        if (action == 0) {
            finish();
        }

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_info;
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * 监听微信支付结果
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayResultEvent result) {
        String event = result.getAction();
        switch (event) {
            case "wei_xin_pay_result_success":
                // Only the WeChat success action with data 0 counts as paid; getData must hold an
                // Integer for this cast, and other values are ignored.
                if ((int) result.getData() == 0) {
                    onPaymentSuccess();
                }
                break;
        }
    }


    /**
     * 为0时，竣工阶段支付成功后跳转评价工长
     */
    private int linkType = 0;

    @Override
    public void onPaymentInfoLoaded(PaymentOrderInfoEntity entity) {

        // Any status other than 0 is shown as paid.
        if (entity.getPayStatus() == 0) {
            mTvPayStatus.setText("待支付");
        } else {
            mTvPayStatus.setText("已支付");
        }

        mTvOrderNum.setText(orderNum);
        // fundStage is stored only for type 0; any other type is shown as a deposit order and
        // leaves fundStage at -1.
        if (entity.getType() == 0) {
            mTvPayType.setText("装修订单");
            fundStage = entity.getFund();
        } else {
            mTvPayType.setText("定金订单");
        }

        // Stages 0 to 6 map to labels; any other value leaves the text as it was.
        if (entity.getFund() == 0) {
            mTvPayFund.setText("准备阶段");
        } else if (entity.getFund() == 1) {
            mTvPayFund.setText("水电阶段");
        } else if (entity.getFund() == 2) {
            mTvPayFund.setText("防水阶段");
        } else if (entity.getFund() == 3) {
            mTvPayFund.setText("泥木阶段");
        } else if (entity.getFund() == 4) {
            mTvPayFund.setText("竣工阶段");
        } else if (entity.getFund() == 5) {
            mTvPayFund.setText("完工");
        } else if (entity.getFund() == 6) {
            mTvPayFund.setText("定金");
        }

        // The ##0.00 pattern always prints two decimals and no grouping, e.g. a fee of 1234.5
        // becomes 1234.50元 and 0.5 becomes 0.50元.
        DecimalFormat df = new DecimalFormat("##0.00");

        String payFee = df.format(entity.getPayFee());
        mTvPaidAmount.setText(String.format("%s元", String.valueOf(payFee)));
    }

    @Override
    public void onPaymentError(String msg) {

    }

    @Override
    public void onWechatOrderLoaded(PaymentOrderEntity entity) {
        // A null order sends nothing; the outcome of a sent request comes back through Event, not
        // here.
        if (entity != null) {
            PayReq req = new PayReq();
            req.appId = entity.getAppid();
            req.partnerId = entity.getPartnerid();
            req.prepayId = entity.getPrepayid();
            // Fixed package value; every other field is copied from the server's prepay order.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = entity.getNoncestr();
            req.timeStamp = entity.getTimestamp();
            req.sign = entity.getSign();
            wxApi.sendReq(req);
        }
    }

    /**
     * 订单拆分
     */
    @Override
    public void navigateToSplitPage() {
        // Carries pid and linkType along so the split page applies the same post-payment routing,
        // then closes this page so that Back does not return to the unsplit order.
        Map<String, Object> data = new HashMap<>();
        data.put(KEY_ORDER_NUM, orderNum);
        data.put("pid", pid);
        data.put(KEY_LINK_TYPE, linkType);
        IntentUtils.startActivity(this, PaymentInfoSplitActivity.class, data);
        finish();
    }

    @Override
    public void onAlipayOrderLoaded(final PaymentOrderAliEntity entity) {

        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and only posts the
        // result map to alipayHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentInfoActivity.this);
                Map<String, String> result = alipay.payV2(entity.getOrderStr(), true);

                Message msg = new Message();
                msg.what = MSG_ALIPAY_RESULT;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };

        Thread alipayThread = new Thread(payRunnable);
        alipayThread.start();
    }

    /**
     * Message code that ties the worker thread's result to its case in alipayHandler.
     */
    private static final int MSG_ALIPAY_RESULT = 1;

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may update
     * views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY_RESULT: {
                    AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);
                    result.getResult();
                    String resultStatus = result.getResultStatus();
                    // Example: status 9000 shows 支付成功 and starts onPaymentSuccess, 6001 shows the
                    // cancel text, and anything else, a missing status included, shows 支付失败; only
                    // 9000 leads to success.
                    String msgText = "";
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        msgText = "支付成功";
                        onPaymentSuccess();
                    } else if("6001".equals(resultStatus)){
                        msgText = "您取消了支付";
                    }else {
                        msgText = "支付失败";

                    }

                    ToastUtils.show(msgText);
                    break;
                }

                default:
                    break;
            }
        }
    };



    /**
     * 点击事件
     */
    @OnClick({R.id.btn_pay_alipay, R.id.btn_pay_weichat, R.id.btn_split, R.id.rl_label_split, R.id.rl_check_split_two, R.id.rl_check_split_three})
    public void onClick(View v) {
        // Both pay buttons ask the presenter for an order with this orderNum and payType; the
        // answer arrives in onAlipayOrderLoaded or onWechatOrderLoaded.
        switch (v.getId()) {
            case R.id.btn_pay_alipay:
                ((PaymentInfoPresenter) presenter).loadAliPayOrder(orderNum,this.payType);
                break;
            case R.id.btn_pay_weichat:
                ((PaymentInfoPresenter) presenter).loadPaymentOrder(orderNum,payType);
                break;

            case R.id.btn_split:
                // One of the two split options must be checked before the confirm dialog appears.
                if(mCbSplitTwo.isChecked()||mCbSplitThree.isChecked()) {
                    showSplitConfirmDialog();
                }else{
                    ToastUtils.show("请选择拆单方式");
                }

                break;
            case R.id.rl_check_split_two:
                // Tapping the row toggles its checkbox, which goes through onCheckedChanged and so
                // keeps the exclusion rule.
                mCbSplitTwo.setChecked(!mCbSplitTwo.isChecked());
                break;
            case R.id.rl_check_split_three:

                mCbSplitThree.setChecked(!mCbSplitThree.isChecked());
                break;
            case R.id.rl_label_split:
                // Collapsing shows the up arrow and hides the options; expanding shows the down
                // arrow and reveals them.
                if (splitExpanded) {
                    splitExpanded = false;
                    mIvLabelSplitArrow.setImageResource(R.drawable.img_arrow_black_up);
                    mLlSplite.setVisibility(View.INVISIBLE);
                } else {
                    splitExpanded = true;
                    mIvLabelSplitArrow.setImageResource(R.drawable.img_arrow_black_down);
                    mLlSplite.setVisibility(View.VISIBLE);
                }
                break;
                default:
                    break;

        }
    }

    // 弹出拆单确认框
    private void showSplitConfirmDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("拆单后，付款金额不能修改，是否确认付款金额并继续？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // A two-way split is sent as 0 and a three-way split as 1; if neither box
                        // is checked, nothing is submitted but the dialog still closes.
                        if (mCbSplitTwo.isChecked()) {
                            LogUtils.e("拆单", "2单");
                            ((PaymentInfoPresenter) presenter).submitPayment(orderNum, 0);

                        } else if (mCbSplitThree.isChecked()) {
                            LogUtils.e("拆单", "3单");
                            ((PaymentInfoPresenter) presenter).submitPayment(orderNum, 1);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * 支付成功
     */
    private void onPaymentSuccess() {
        // After 1500 ms the loading view is hidden and the page either opens the foreman
        // evaluation or closes. For example, a decoration order at stage 4 opened without a link
        // type (0) goes to GangerEvaluateInfoActivity with pid and process 4, while the same order
        // opened from the cashier desk (link type 1) just closes.
        showLoading();
        //停留
        alipayHandler.postDelayed(new Runnable(){
            public void run() {
                runOnUiThread(new Runnable() { // 切换到主线程
                    @Override
                    public void run() {
                        LogUtils.e("当前阶段",String.valueOf(fundStage),"跳转状态",String.valueOf(linkType));
                        hideLoading();
                        if (fundStage == 4 && linkType == 0) {
                            LogUtils.e("跳转评价工长");
                            Map<String, Object> data = new HashMap<>();
                            data.put("pid", pid);
                            data.put("process",fundStage);
                            IntentUtils.startActivity(PaymentInfoActivity.this, GangerEvaluateInfoActivity.class, data);
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
            }
        }, 1500);
        // Disabled at once, before the delay ends, so no second payment or split can start while
        // the page waits to close.
        mBtnPay.setEnabled(false);
        mBtnPayAlipay.setEnabled(false);
        mBtnSplit.setEnabled(false);
    }

    /**
     * Opts this screen in to EventBus, so the Event subscriber receives the WeChat results.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

}
