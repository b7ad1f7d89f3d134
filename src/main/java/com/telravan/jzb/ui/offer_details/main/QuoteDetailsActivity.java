/*
 * Shows a two-tab screen whose pages are the quote-amount fragment and the payment-proportion
 * fragment, switched by a TabLayout bound to a ViewPager. handleIntent reads the product and group
 * ids. initView builds both fragments and wires the pager and tabs. initArguments then hands the
 * ids to both fragments in one shared Bundle. The top bar's button 0 closes the screen, and the
 * presenter and model behind the contract add no behaviour here.
 */
package com.telravan.jzb.ui.offer_details.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.FmPagerAdapter;
import com.telravan.jzb.ui.offer_details.main.offer_money.OfferMoneyFragment;
import com.telravan.jzb.ui.offer_details.main.proportion.QuoteProportionFragment;
import com.telravan.jzb.user.R;

import java.util.ArrayList;

public class QuoteDetailsActivity extends BaseMvpActivity implements QuoteContract.QuoteView {
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tb_quote)
    TabLayout mTbQuote;
    @BindView(R.id.vp_quote)
    ViewPager mVpQuote;
    private FmPagerAdapter pagerAdapter;
    /**
     * Both default to 0 when the launching intent lacks the "pid" or "gid" extra, and are read
     * again only when initArguments copies them into the fragments' arguments.
     */
    private int productId, groupId;
    private OfferMoneyFragment offerMoneyFragment;

    private QuoteProportionFragment quoteProportionFragment;

    /**
     * Order matters: index 0 is the amount fragment and index 1 the proportion fragment, matching
     * tabTitles, so reordering one list without the other mislabels the tabs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Its length drives both tab loops in initView, so it must have as many entries as fragments
     * holds.
     */
    private String[] tabTitles = new String[]{"报价金额", "付款比例"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView (run by super.onCreate) must come first: initArguments calls setArguments on the
        // fragments that initView creates.
        initArguments();
    }

    /**
     * 将当前界面所需的参数传递给相对应的fragment
     */
    private void initArguments() {
        // The same Bundle instance goes to both fragments, so each reads identical "pid" and "gid"
        // values; the keys must match the ones the fragments look up.
        Bundle bundle = new Bundle();
        bundle.putInt("pid", productId);
        bundle.putInt("gid", groupId);
        offerMoneyFragment.setArguments(bundle);
        quoteProportionFragment.setArguments(bundle);
    }

    @Override
    protected void handleIntent(Intent intent) {
        productId = intent.getIntExtra("pid", 0);
        groupId = intent.getIntExtra("gid", 0);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int which_one) {
                // Only index 0 is handled; any other button index falls through and does nothing.
                switch (which_one) {
                    case 0://左
                        finish();
                        break;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quote_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    protected QuoteDetailsPresenter createPresenter() {
        return new QuoteDetailsPresenter();
    }

    @Override
    protected void initView() {
        offerMoneyFragment = new OfferMoneyFragment();
        quoteProportionFragment = new QuoteProportionFragment();
        for (int i = 0; i < tabTitles.length; i++) {
            mTbQuote.addTab(mTbQuote.newTab());
        }
        fragments.add(offerMoneyFragment);
        fragments.add(quoteProportionFragment);
        mTbQuote.setupWithViewPager(mVpQuote, false);
        pagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        mVpQuote.setAdapter(pagerAdapter);
        // Titles are applied by position after the adapter is attached: with two titles, tab 0
        // gets "报价金额" and tab 1 gets "付款比例". getTabAt returns null for a position past the last
        // tab, so tabs and titles must line up.
        for (int j = 0; j < tabTitles.length; j++) {
            mTbQuote.getTabAt(j).setText(tabTitles[j]);
        }
    }

}
