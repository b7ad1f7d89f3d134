/*
 * Tests the checks list of project 1, reached from its build details, and the screen each check
 * type opens. A foreman self check leads to its remark, then to the acceptance criteria and one
 * criterion's standards. An owner check leads to its failure reason and photos, and a supervisor
 * check to its item list, with a dialog for a failed item. Rows are compared through Lists.texts,
 * which keeps only visible text views, so a hidden field drops out while a blank visible one shows
 * as an empty string. Two more tests cover a stage emptied after binding and a project the owner
 * may not see.
 */
package com.telravan.jzb.ui.check_info;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.adapter.CheckInfoAdapter;
import com.telravan.jzb.ui.check_criteria_list.CheckCriteriaListActivity;
import com.telravan.jzb.ui.check_criteria_list_details.CheckCriteriaListDetailsActivity;
import com.telravan.jzb.ui.master_self_details.MasterSelfDetailsActivity;
import com.telravan.jzb.ui.owner_off_grade_details.OwnerOffGradeDetailsActivity;
import com.telravan.jzb.ui.sup_check_list.SupCheckListActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Job D7: the project's checks and the detail screen of each check type. */
@RunWith(RobolectricTestRunner.class)
public class CheckInfoTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /**
     * Starts BuildDetailsActivity for pid 1, waits for the acceptance entry to show, taps it and
     * returns the screen it opens.
     */
    private static CheckInfoActivity openChecks() {
        return Lists.fromBuildDetails(1, R.id.rl_acceptance_info);
    }

    /** The "see details" link of check row i of a process group. */
    private static View details(RecyclerView rv, int group, int i) {
        // Each process group row holds one child per check in ll_daily_stage_info, and index i
        // picks the check within the group.
        ViewGroup rows = Screens.row(rv, group).findViewById(R.id.ll_daily_stage_info);
        return rows.getChildAt(i).findViewById(R.id.rl_see_details);
    }

    @Test
    public void masterSelfCheckLeadsToCriteriaAndTheirDetails() {
        CheckInfoActivity checks = openChecks();
        RecyclerView rv = checks.findViewById(R.id.rv_work_daily);
        Screens.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // In stage 0 the quality check shows only its result, with no time and no details link.
        assertEquals(Arrays.asList("水电阶段", "工长自检", "", "2024-02-25 16:00:00", "查看详情", "业主验收", "不合格",
                "2024-02-26 10:00:00", "查看详情", "质检验收", "不合格", "监理验收", "2024-02-27 15:00:00", "查看详情"),
                Lists.texts(Screens.row(rv, 0)));
        // In stage 1 the supervisor check has no time yet, and the row ends with the scheduled
        // date instead.
        assertEquals(Arrays.asList("防水阶段", "工长自检", "", "2024-03-14 16:00:00", "查看详情", "质检验收", "未验收", "监理验收", "",
                "验收排期：2024-03-16"), Lists.texts(Screens.row(rv, 1)));

        // Check 0 of stage 1 is the foreman self check of the waterproofing stage.
        Screens.click(details(rv, 1, 0));
        MasterSelfDetailsActivity master = Screens.next(checks);
        TextView remark = master.findViewById(R.id.tv_daily_text_content);
        // The remark arrives after the screen opens, so a non-zero length signals the load.
        Screens.waitUntil(() -> remark.length() > 0);
        assertEquals("闭水48小时无渗漏", remark.getText().toString());
        assertEquals("陈工长", ((TextView) master.findViewById(R.id.tv_daily_name)).getText().toString());

        Screens.click(master.findViewById(R.id.tv_acceptance_criteria));
        CheckCriteriaListActivity criteria = Screens.next(master);
        RecyclerView crv = criteria.findViewById(R.id.rv_work_daily);
        // The criteria list holds two stage groups. The first group's texts start with the stage
        // name, followed by its items.
        Screens.waitUntil(() -> crv.getAdapter().getItemCount() == 2);
        ViewGroup items = Screens.row(crv, 0).findViewById(R.id.ll_daily_stage_info);
        assertEquals(Arrays.asList("水电阶段", "强电", "给排水"), Lists.texts(Screens.row(crv, 0)).subList(0, 3));
        // Child 1 of the group is 给排水, and its standards screen is titled with that name.
        Screens.click(items.getChildAt(1));
        CheckCriteriaListDetailsActivity standard = Screens.next(criteria);
        TextView name = standard.findViewById(R.id.tv_one_item_name);
        RecyclerView srv = standard.findViewById(R.id.rv_work_daily);
        Screens.waitUntil(() -> srv.getAdapter().getItemCount() == 2);
        assertEquals("给排水", name.getText().toString());
        // Each standards row pairs an item with its requirement.
        assertEquals(Arrays.asList("坡度", "排水管坡度不小于2%"), Lists.texts(Screens.row(srv, 1)));
    }

    @Test
    public void ownerAndSupervisorChecksShowWhatFailed() {
        CheckInfoActivity checks = openChecks();
        RecyclerView rv = checks.findViewById(R.id.rv_work_daily);
        Screens.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Check 1 of stage 0 is the owner check.
        Screens.click(details(rv, 0, 1));
        OwnerOffGradeDetailsActivity owner = Screens.next(checks);
        TextView reason = owner.findViewById(R.id.tv_daily_text_content);
        Screens.waitUntil(() -> reason.length() > 0);
        assertEquals("插座高度不一致", reason.getText().toString());
        assertEquals("2024-02-26 10:00:00", ((TextView) owner.findViewById(R.id.tv_daily_time)).getText().toString());
        ViewGroup photos = owner.findViewById(R.id.pl_measure_pic);
        assertEquals(2, photos.getChildCount());
        // Tapping photo 1 first asks for storage permission and opens nothing. Once it is granted,
        // the preview gets both photo URLs and starts at position 1, the tapped one; the default
        // of -1 makes a missing extra fail.
        Intent preview = Lists.tapThenGrant(owner, photos.getChildAt(1), Lists.STORAGE);
        assertEquals(Arrays.asList("https://img.telravan.example/c/2.jpg", "https://img.telravan.example/c/3.jpg"),
                preview.getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS"));
        assertEquals(1, preview.getIntExtra("EXTRA_CURRENT_POSITION", -1));

        // Check 2 of stage 0 opens the supervisor's list.
        Screens.click(details(rv, 0, 2));
        SupCheckListActivity sup = Screens.next(checks);
        RecyclerView srv = sup.findViewById(R.id.rv_sup_check_list);
        Screens.waitUntil(() -> srv.getAdapter().getItemCount() == 1);
        // Only one details link is among the visible texts: that of the failed item 插座高度.
        assertEquals(Arrays.asList("强电", "线管间距", "合格", "插座高度", "不合格", "查看详情"), Lists.texts(Screens.row(srv, 0)));
        ViewGroup items = Screens.row(srv, 0).findViewById(R.id.ll_daily_stage_info);
        // Child 1 is the failed item. Its link opens a dialog rather than a screen, with the
        // criterion and the reason on two lines.
        Screens.click(items.getChildAt(1).findViewById(R.id.rl_see_details));
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("验收标准：高度差不大于5毫米\n不合格原因：客厅插座高差12毫米",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aStageWithoutChecksShowsNoRowsOfTheStageBoundBefore() {
        RecyclerView rv = openChecks().findViewById(R.id.rv_work_daily);
        Screens.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Binding row 0 first fills it with the stage's check views, so the rebind below shows
        // whether the adapter clears rows left from an earlier bind.
        Screens.row(rv, 0);
        CheckInfoAdapter adapter = (CheckInfoAdapter) rv.getAdapter();
        adapter.getItem(0).setItems(new ArrayList<>());
        adapter.notifyDataSetChanged();
        // Once its checks are gone, only the stage name remains visible.
        assertEquals(Arrays.asList("水电阶段"), Lists.texts(Screens.row(rv, 0)));
    }

    @Test
    public void anotherOwnersProjectShowsTheRefusal() {
        // Project 5 belongs to another owner: the screen shows a refusal toast and leaves the list
        // empty.
        CheckInfoActivity checks = Screens.start(new Intent(RuntimeEnvironment.application, CheckInfoActivity.class).putExtra("pid", 5));
        Screens.waitUntil(() -> "无权查看该项目".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) checks.findViewById(R.id.rv_work_daily)).getAdapter().getItemCount());
    }
}
