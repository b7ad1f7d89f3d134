package com.telravan.jzb.ui.offer_details;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.offer_details.main.QuoteDetailsActivity;
import com.telravan.jzb.user.R;

import org.robolectric.RuntimeEnvironment;

/** Opens a quote as the build details (its ganger rows' price) do: ints "pid" and "gid"; follows its links. */
final class Quotes {

    private Quotes() {
    }

    static QuoteDetailsActivity open(int pid, int gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteDetailsActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("gid", gid);
        return Screens.start(intent);
    }

    /**
     * The quote of the owner's project 1 with the ganger gid (row gid - 1 of the build details), opened
     * from its price row in BuildDetailsActivity, once its totals are shown.
     */
    static QuoteDetailsActivity loaded(int gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildDetailsActivity.class);
        intent.putExtra("pid", 1);
        BuildDetailsActivity build = Screens.start(intent);
        RecyclerView gangers = list(build, R.id.rv_worker_info, 2);
        Screens.click(Screens.row(gangers, gid - 1).findViewById(R.id.ll_price));
        QuoteDetailsActivity quote = Screens.next(build);
        Screens.waitUntil(() -> Screens.text(quote, R.id.tv_sum_price).length() > 0);
        return quote;
    }

    /** Taps a row of the quote and builds the screen it starts. */
    static <T extends Activity> T follow(Activity from, int id) {
        Screens.click(from.findViewById(id));
        return Screens.next(from);
    }

    /** Taps a view inside a screen's row and builds the screen it starts. */
    static <T extends Activity> T follow(View row, int id) {
        Screens.click(row.findViewById(id));
        return Screens.next((Activity) row.getContext());
    }

    /** Waits until the list holds {@code count} items. */
    static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }
}
