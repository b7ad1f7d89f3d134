/*
 * Paged message list. The first page loads on creation, pull-to-refresh reloads page 1, and
 * scrolling to the end asks for the next page while currentPage is below totalPages. The
 * isRefreshing and isLoadingMore flags are shared by these paths so that only one user-started
 * load runs at a time. showMessages uses isLoadingMore to decide whether a response is appended or
 * replaces the list. Tapping an item opens a screen chosen by its push type, and the top bar's
 * index 4 button offers to clear every message, after which page 1 reloads.
 */
package com.telravan.jzb.ui.msg_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.MsgListAdapter;
import com.telravan.jzb.entity.net.MsgListEntity;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.cashier_desk.CashierDeskActivity;
import com.telravan.jzb.ui.check_info.CheckInfoActivity;
import com.telravan.jzb.ui.complaint_details.ComplaintDetailsActivity;
import com.telravan.jzb.ui.my_comment.MyCommentActivity;
import com.telravan.jzb.ui.my_diary.MyDiaryActivity;
import com.telravan.jzb.ui.my_quality_assurance.MyQualityAssuranceActivity;
import com.telravan.jzb.ui.my_question.MyQuestionActivity;
import com.telravan.jzb.ui.offer_details.main.QuoteDetailsActivity;
import com.telravan.jzb.ui.project_duration.ProjectDurationActivity;
import com.telravan.jzb.ui.work_daily.WorkDailyActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListActivity extends BaseMvpActivity<MsgListPresenter> implements MsgListContract.View2,
        OnItemClickListener<MsgListEntity.DataBean> {

    /**
     * Page size sent with every request, also used to judge whether a further page can exist.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    private MsgListAdapter adapter;

    /**
     * The flags are set before a request, and cleared by showMessages, resetLoadingState or
     * onStop. The initial and post-clear loads set neither flag, so their results take the replace
     * path.
     */
    protected boolean isRefreshing = false;
    protected boolean isLoadingMore = false;
    /**
     * Both come from the server's page info. totalPages is 0 until the first response arrives.
     */
    private int currentPage = 1;
    private int totalPages;

    /**
     * Backing list for looking up a tapped item by position, so it must keep the adapter's order.
     */
    private List<MsgListEntity.DataBean> messages = new ArrayList<>();

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int ix) {
                // Index 0 closes the screen and index 4 opens the clear confirmation; other
                // indices do nothing.
                if (ix == 0) {
                    finish();
                }

                if (ix == 4) {
                    clearMessages();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected MsgListPresenter createPresenter() {
        return new MsgListPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRefreshLayout();
        initRecyclerView();

        // Loads page 1 with no flag set, so showMessages treats the result as a refresh.
        presenter.loadMessages(1, PAGE_SIZE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showList(MsgListEntity msgListEntity) {
        // Unpacks the page numbers and items from the response for showMessages.
        showMessages(msgListEntity.getPageInfo().getCurrentIndex(), msgListEntity.getPageInfo().getPagesCount(), msgListEntity.getData());
    }

    @Override
    public void showError(String error) {
        // Ends whichever indicator is running as failed and clears both flags, so the next pull or
        // scroll can start a request.
        ToastUtils.show(error);
        resetLoadingState();
        hideLoading();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void onClearSuccess() {
        ToastUtils.show("清空消息成功");
        // Reloads page 1 with no flag set, so the emptied result replaces the shown list.
        presenter.loadMessages(1, PAGE_SIZE);
    }

    @Override
    public void onClearError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onItemClick(int clickId, MsgListEntity.DataBean obj, int position, View view) {
        // Only click id 1040 opens a message; other click ids are ignored.
        if (clickId == 1040) {
            openMessage(position);
        }
    }

    /**
     * Looks the item up in messages by position.
     */
    private void openMessage(int position) {
        MsgListEntity.DataBean bean = messages.get(position);
        // 按推送类型打开对应页面，部分类型不跳转
        if (bean.getPushType() == 1) {

        } else if (bean.getPushType() == 2) {
            // Types 2, 7, 9 and 16 pass typeTargetId as "pid", type 5 as "complaintId", and type
            // 10 also passes gangerId as "gid". Types 8, 11, 12, 14 and 18 open a screen with no
            // extras, and every other type does nothing.
            Map<String, Object> map = new HashMap<>();
            map.put("pid", bean.getTypeTargetId());
            IntentUtils.startActivity(this, BuildDetailsActivity.class, map);
        } else if (bean.getPushType() == 3) {

        } else if (bean.getPushType() == 4) {

        } else if (bean.getPushType() == 5) {
            Map<String, Object> map = new HashMap<>();
            map.put("complaintId", bean.getTypeTargetId());
            IntentUtils.startActivity(this, ComplaintDetailsActivity.class, map);
        } else if (bean.getPushType() == 6) {

        } else if (bean.getPushType() == 7) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", bean.getTypeTargetId());
            IntentUtils.startActivity(this, ProjectDurationActivity.class, map);
        } else if (bean.getPushType() == 8) {
            IntentUtils.startActivity(this, MyQuestionActivity.class);
        } else if (bean.getPushType() == 9) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", bean.getTypeTargetId());
            IntentUtils.startActivity(this, CheckInfoActivity.class, map);
        } else if (bean.getPushType() == 10) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", bean.getTypeTargetId());
            map.put("gid", bean.getGangerId());
            IntentUtils.startActivity(this, QuoteDetailsActivity.class, map);
        } else if (bean.getPushType() == 11) {
            IntentUtils.startActivity(this, MyCommentActivity.class);
        } else if (bean.getPushType() == 12) {
            IntentUtils.startActivity(this, MyDiaryActivity.class);
        } else if (bean.getPushType() == 13) {

        } else if (bean.getPushType() == 14) {
            IntentUtils.startActivity(this, MyQualityAssuranceActivity.class);
        } else if (bean.getPushType() == 15) {

        } else if (bean.getPushType() == 16) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", bean.getTypeTargetId());
            IntentUtils.startActivity(this, WorkDailyActivity.class, map);
        } else if (bean.getPushType() == 17) {

        } else if (bean.getPushType() == 18) {
            IntentUtils.startActivity(this, CashierDeskActivity.class);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen fails any running indicator and clears the flags. A response that
        // arrives afterwards takes the replace path, because isLoadingMore is then false.
        if (isRefreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }

        if (isLoadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }

        isRefreshing = false;
        isLoadingMore = false;
    }

    /**
     * 清空消息
     */
    private void clearMessages() {
        // Only the confirm action sends the clear request; its result comes back through
        // onClearSuccess or onClearError.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("是否清空所有消息")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        presenter.clearAllMessages();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull during any running load ends the refresh indicator as failed without
                // sending a request.
                if (isLoadingMore || isRefreshing) {
                    mSmartRefreshLayout.stopNestedScroll();
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    isRefreshing = true;
                    presenter.loadMessages(1, PAGE_SIZE);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Turns on the default load-more footer, which triggers loadMoreListener when the list is
        // scrolled to its end.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new MsgListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * While a load runs, nothing happens. Otherwise, with currentPage 2 and totalPages 3 it
     * requests page 3, and with both equal it reports that no more data exists. Before the first
     * response (page 1, total 0) neither branch runs.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (isLoadingMore || isRefreshing) {
            } else {
                if (currentPage < totalPages) {
                    isLoadingMore = true;
                    presenter.loadMessages(currentPage + 1, PAGE_SIZE);
                }
                if (currentPage == totalPages) {
                    mRecyclerView.loadMoreFinish(false, false);
                }
            }
        }
    };

    protected void showMessages(int currentPage, int totalPages, List<MsgListEntity.DataBean> list) {
        // The server's page info is stored first, so the next load-more check compares against the
        // latest response.
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        // Append path for a load-more response; any other response replaces the list.
        if (isLoadingMore) {
            messages.addAll(list);
            // messages is updated at once, but the adapter is updated on a posted runnable after
            // the current frame.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(list);
                }
            });
            // Reports a non-empty result with more possibly available; the next scroll compares
            // the page numbers again.
            mRecyclerView.loadMoreFinish(false, true);
            isLoadingMore = false;
        } else {
            // 下拉刷新
            mSmartRefreshLayout.finishRefresh(true);
            isRefreshing = false;
            // messages becomes the response list itself, and the adapter is given that same list.
            messages = list;
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setData(messages);
                }
            });
            // An empty result reports empty with no more. Under 20 items ends paging, and exactly
            // 20 keeps the footer active; for example, a first page of 7 items stops load-more. A
            // list longer than PAGE_SIZE matches neither branch and leaves the footer as it was.
            if (list == null || list.size() == 0) {
                mRecyclerView.loadMoreFinish(true, false);
            } else {
                // 如果数据列表中的数据条数小于预设条数,禁止滚动加载更多
                if (list.size() < PAGE_SIZE) {
                    mRecyclerView.loadMoreFinish(false, false);
                }
                // 如果数据列表中的数据条数等于预设条数,允许滚动加载更多
                if (list.size() == PAGE_SIZE) {
                    mRecyclerView.loadMoreFinish(false, true);
                }
            }
        }
    }

    /**
     * Shared by the error path; same reset as onStop.
     */
    protected void resetLoadingState() {

        // 如果下拉刷新正在进行,结束下拉刷新
        if (isRefreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        // 如果滚动加载更多正在进行,结束加载更多
        if (isLoadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        isRefreshing = false;
        isLoadingMore = false;
    }
}
