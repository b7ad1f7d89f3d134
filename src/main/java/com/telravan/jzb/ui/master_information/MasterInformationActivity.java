/*
 * Pages through the list with three fields. load sets the loading flag and the page cursor before
 * asking the presenter; showGangers clears the flag, takes the page count and replaces or appends
 * rows; showError clears the flag and steps the cursor back. The scroll listener asks for the next
 * page only when idle, below the last page and at the bottom.
 */
package com.telravan.jzb.ui.master_information;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beldator.common.base.TopBarActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.GangerInfoListAdapter;
import com.telravan.jzb.entity.net.GangerInfoListEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.ganger_details.GangerDetailsActivity;
import com.telravan.jzb.user.R;

import java.util.Collections;

/**
 * The master exhibition: the gangers of the owner's city, loaded page by page as the list is
 * scrolled to its end. A tap on a ganger opens their details.
 */
public class MasterInformationActivity extends TopBarActivity<MasterInformationPresenter>
        implements MasterInformationContract.View {

    private static final int PAGE_SIZE = 20;

    private GangerInfoListAdapter adapter;
    private int pageIndex = 1;
    /**
     * At 1, no page 2 is asked for until a response gives the real count.
     */
    private int pagesCount = 1;
    /**
     * Keeps the listener from requesting again while one request is pending.
     */
    private boolean loading;

    @Override
    protected MasterInformationPresenter createPresenter() {
        return new MasterInformationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_information;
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
        RecyclerView recyclerView = findViewById(R.id.rv_master_information);
        adapter = new GangerInfoListAdapter(this);
        adapter.setOnItemClickListener((id, item, position, view) -> {
            // Only click id 1001 opens the details; other ids are ignored.
            if (id == 1001) {
                IntentUtils.startActivity(this, GangerDetailsActivity.class,
                        Collections.<String, Object>singletonMap("gangerId", item.getGangerId()));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom: with pageIndex 2 and pagesCount
                // 3, reaching it loads page 3; at page 3 nothing more is asked.
                if (!loading && pageIndex < pagesCount && !rv.canScrollVertically(1)) {
                    load(pageIndex + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        load(1);
    }

    private void load(int page) {
        loading = true;
        // The cursor moves before the answer, which is why showError undoes it.
        pageIndex = page;
        presenter.loadGangers(UserSession.getCityId(), page, PAGE_SIZE);
    }

    @Override
    public void showGangers(GangerInfoListEntity entity) {
        loading = false;
        if (entity.getPageInfo() != null) {
            pagesCount = entity.getPageInfo().getPagesCount();
        }
        if (pageIndex == 1) {
            adapter.setData(entity.getGangerInfoList());
        } else {
            adapter.addData(entity.getGangerInfoList());
        }
    }

    @Override
    public void showError(String msg) {
        loading = false;
        // A failed later page is rolled back so the next scroll to the end retries it; a failed
        // first page stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.show(msg);
    }
}
