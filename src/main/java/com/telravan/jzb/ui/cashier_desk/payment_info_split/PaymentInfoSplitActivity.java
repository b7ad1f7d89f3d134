/*
 * Shows a split order and lets the user pay each sub-order by WeChat or Alipay. onCreate registers
 * the WeChat API and asks the presenter for the split order, and showOrderInfo fills the header
 * and the sub-order list. Tapping a list item records currentSubOrderNum and requests a payment
 * order, which returns through showWxPay or showAliPay. A success from either channel runs
 * checkPaymentResult: Alipay reports through payHandler, WeChat through a PayResultEvent.
 * checkPaymentResult marks that sub-order paid, then reloads, finishes, or opens
 * GangerEvaluateInfoActivity.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info_split;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.beldator.common.event.PayResultEvent;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.widget.TopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telravan.jzb.adapter.PaymentInfoSplitAdapter;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentSplitOrderInfoEntity;
import com.telravan.jzb.util.AlipayResult;
import com.telravan.jzb.ui.ganger_evaluate_info.GangerEvaluateInfoActivity;
import com.telravan.jzb.user.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentInfoSplitActivity
    extends
    BaseMvpActivity<PaymentInfoSplitPresenter>
    implements
    OnItemClickListener<PaymentSplitOrderInfoEntity.SubOrderListBean>,
    PaymentInfoSplitContract.PaymentInfoSplitContractView {
  /**
   * Keys read in handleIntent. The project id is read under the literal key "pid", not a constant.
   */
  public static final String ORDER_NUM_EXTRA = "EXTRA_ORDER_NUM";
  public static final String LINK_TYPE_EXTRA = "EXTRA_LINK_TYPE";
  private static final int PAY_RESULT_MSG = 1;
  private IWXAPI wxApi;
  private String orderNum;
  @BindView(R.id.top_bar)
  TopBar mTopBar;
  @BindView(R.id.tv_sub_value_order_num)
  TextView mTvMainOrderNum;
  @BindView(R.id.tv_sub_pay_status)
  TextView mTvPayStatus;
  @BindView(R.id.tv_sub_pay_type)
  TextView mTvPayType;
  @BindView(R.id.tv_sub_pay_fund)
  TextView mTvPayFund;
  @BindView(R.id.tv_sub_value_paid)
  TextView mTvPaidAmount;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  PaymentInfoSplitAdapter adapter;
  private List<PaymentSplitOrderInfoEntity.SubOrderListBean> subOrders = new ArrayList<>();
  private int projectId;
  /**
   * Stays -1 until showOrderInfo sets it, so the stage 4 check in checkPaymentResult cannot pass
   * before data has loaded.
   */
  private int process = -1;
  /**
   * 0 is also the value when the extra is absent; only 0 allows the jump to the evaluation screen.
   */
  private int linkType = 0;//跳转来的类型

  @Override
  protected void initData() {

  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_payment_info_split;
  }

  /**
   * Holds the sub-order from the latest item tap. checkPaymentResult reads it when its delayed
   * task runs.
   */
  private String currentSubOrderNum = "";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //微信支付
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    LogUtils.e("初始化", "Yes", "pid", String.valueOf(projectId), "process", String.valueOf(process));

    // A projectId of 0 or less is only logged; the order still loads.
    if (projectId <= 0) {
      LogUtils.e("项目ID错误");

    }
    //请求数据
    presenter.loadSplitOrderInfo(orderNum);
  }

  protected PaymentInfoSplitPresenter createPresenter() {
    return new PaymentInfoSplitPresenter();
  }

  @Override
  protected void onDestroy() {
    // Drops pending Alipay results and the delayed checkPaymentResult task so none of them run
    // after destroy.
    payHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }


  @Override
  protected void handleIntent(Intent intent) {
    orderNum = intent.getStringExtra(ORDER_NUM_EXTRA);
    // Without a "pid" extra, projectId becomes -1.
    projectId = intent.getIntExtra("pid", -1);
    linkType = intent.getIntExtra(LINK_TYPE_EXTRA, 0);
  }

  @Override
  protected void initView() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    adapter = new PaymentInfoSplitAdapter(this);
    adapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  protected void initListener() {
    // Only action 0 is handled; every other TopBar action is ignored.
    mTopBar.setTopBarBtnPressListener(action -> handleTopBarClick(action));
  }

  private void handleTopBarClick(int action) {
    // 0 为返回按钮
    if (action == 0) {
      finish();
    }
  }

  @Override
  public void showOrderInfo(PaymentSplitOrderInfoEntity data) {
    // Any nonzero pay status shows the paid text.
    if (data.getPayStatus() == 0) {
      mTvPayStatus.setText("待支付");
    } else {
      mTvPayStatus.setText("已支付");
    }
    mTvMainOrderNum.setText(orderNum);
    mTvPayType.setText("装修订单");

    process = data.getProcess();
    // Stages 0 to 5 each have a label. Any other value leaves the fund text as it was, while
    // process still takes the new value.
    if (data.getProcess() == 0) {
      mTvPayFund.setText("准备阶段");
    } else if (data.getProcess() == 1) {
      mTvPayFund.setText("水电阶段");
    } else if (data.getProcess() == 2) {
      mTvPayFund.setText("防水阶段");
    } else if (data.getProcess() == 3) {
      mTvPayFund.setText("泥木阶段");
    } else if (data.getProcess() == 4) {
      mTvPayFund.setText("竣工阶段");
    } else if (data.getProcess() == 5) {
      mTvPayFund.setText("完工");
    }
    // "##0.00" always gives two decimals and at least one integer digit, so 12.5 shows as 12.50
    // and 0.456 as 0.46.
    DecimalFormat df = new DecimalFormat("##0.00");
    String payFeeString = df.format(data.getPayFee());


    mTvPaidAmount.setText(String.format("%s元", String.valueOf(payFeeString)));
    // subOrders keeps the server's list, the same list handed to the adapter, and
    // checkPaymentResult later updates it.
    subOrders = data.getSubOrderList();
    adapter.setData(data.getSubOrderList());
  }

  @Override
  public void showWxPay(PaymentOrderEntity orderEntity) {
    // A null order sends nothing and shows no message.
    if (orderEntity != null) {
      PayReq req = new PayReq();
      req.appId = orderEntity.getAppid();
      req.partnerId = orderEntity.getPartnerid();
      req.prepayId = orderEntity.getPrepayid();
      // The WeChat SDK expects this fixed package value for app payments.
      req.packageValue = "Sign=WXPay";
      req.nonceStr = orderEntity.getNoncestr();
      req.timeStamp = orderEntity.getTimestamp();
      req.sign = orderEntity.getSign();
      wxApi.sendReq(req);
    }
  }

  @Override
  public void showAliPay(PaymentOrderAliEntity aliEntity) {
    // payV2 blocks while the Alipay flow runs, so it runs on a new thread. Its result map returns
    // to the main thread through payHandler.
    Runnable payRunnable = new Runnable() {

      @Override
      public void run() {
        PayTask alipay = new PayTask(PaymentInfoSplitActivity.this);
        Map<String, String> result = alipay.payV2(aliEntity.getOrderStr(), true);

        Message msg = new Message();
        msg.what = PAY_RESULT_MSG;
        msg.obj = result;
        payHandler.sendMessage(msg);
      }
    };

    // 在子线程中发起支付宝支付
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @SuppressLint("HandlerLeak")
  private Handler payHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case PAY_RESULT_MSG:
          AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
          alipayResult.getResult();
          String resultStatus = alipayResult.getResultStatus();

          String tip = "支付失败";
          // "9000" 表示支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            tip = "支付成功";
            checkPaymentResult();
          } else {
            // "6001" 表示用户取消，其他值均为支付失败
            if ("6001".equals(resultStatus))
              tip = "您取消了支付";
          }


          ToastUtils.showShort(tip);

          break;
        default:
          break;
      }
    }

  };

  @Override
  public void onItemClick(int clickId, PaymentSplitOrderInfoEntity.SubOrderListBean data,
      int position, View view) {
    // This is stored before the click id is checked, so any click updates the current sub-order,
    // even one that starts no payment.
    currentSubOrderNum = data.getSubOrderNum();

    if (clickId == 600000) {//微信支付
      LogUtils.e("微信支付", "Yes", "pid", String.valueOf(projectId), "process", String.valueOf(process));
      presenter.loadPaymentOrder(currentSubOrderNum);
    }
    if (clickId == 600001) {//支付宝支付
      presenter.loadPaymentOrderAli(currentSubOrderNum);
    }
  }


  /**
   * Delivered on the main thread. Only the WeChat success action is handled, and any code other
   * than 0 leaves the page unchanged.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(PayResultEvent event) {
    String action = event.getAction();
    switch (action) {
      case "wei_xin_pay_result_success":
        int code = (Integer) event.getData();
        if (code == 0) {//成功
          checkPaymentResult();
        }
        break;
    }

  }

  /**
   * Shows loading, then after 2000 ms marks the current sub-order paid locally without asking the
   * server, and decides where to go next. Example: with sub-orders at statuses 1, 0, 0, paying the
   * second leaves the third at 0, so isPayAll is false and the order info reloads.
   */
  private void checkPaymentResult() {
    showLoading();
    payHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            hideLoading();
            for (int i = 0; i < subOrders.size(); i++) {
              if (subOrders.get(i).getSubOrderNum().equals(currentSubOrderNum)) {
                subOrders.get(i).setSubPayStatus(1);
              }
            }
            boolean isPayAll = true;
            // A sub-order counts as unpaid only at status 0. An empty list leaves isPayAll true.
            for (int i = 0; i < subOrders.size(); i++) {
              if (subOrders.get(i).getSubPayStatus() == 0) {
                isPayAll = false;
              }
            }
            LogUtils.e(isPayAll);
            LogUtils.e("支付成功pid", String.valueOf(projectId), "process", String.valueOf(process));

            //全部支付且阶段为4时，跳转评价工长
            if (isPayAll && process == 4 && linkType == 0) {
              if (projectId <= 0) {
                ToastUtils.showLong("项目ID" + String.valueOf(projectId));

              }
              // Uses the same "pid" key that handleIntent reads, plus the stage under "process".
              Map map = new HashMap();
              map.put("pid", projectId);
              map.put("process", process);
              LogUtils.e("跳转评价工长", "Yes", "pid", String.valueOf(projectId), "process",
                  String.valueOf(process));
              IntentUtils.startActivity(PaymentInfoSplitActivity.this, GangerEvaluateInfoActivity.class, map);
              finish();
            } else {
              // When everything is paid but the jump conditions fail, the page just closes. A
              // partial payment reloads the order so the list shows the server's state.
              if (isPayAll) {
                finish();
              } else {
                presenter.loadSplitOrderInfo(orderNum);
              }

            }
          }
        });

      }
    }, 2000);

  }
}
