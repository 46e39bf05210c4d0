/*
 * Exercises the beans home and its detail ledger against the stub server for a freshly logged-in
 * user. openHome and strip read the total and the fourteen-entry sign strip. The tests then press
 * sign, make up a past day, follow the help zone links and page through the ledger. Waits key on
 * what the screen shows, because answers arrive on OkHttp's threads and reach views only after the
 * main looper runs.
 */
package com.example.dishesdifferent.ui.freshbeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.example.dishesdifferent.AppTestSupport;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.SignHistoryBean;
import com.example.dishesdifferent.ui.helpzone.HelpZoneActivity;
import com.example.dishesdifferent.utils.CommitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeansTest extends AppTestSupport {

    @Before
    public void setUp() {
        // login creates a new random user each time, so every test starts from the same 30-bean
        // total and strip, without sign-ins from other tests.
        login();
        // Cleared so the help zone tests below prove that a click sets the flag.
        CommitUtils.setHelpFlag(false);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static MyBeanActivity openHome(String total) {
        MyBeanActivity home = Robolectric.setupActivity(MyBeanActivity.class);
        // The total and the sign history come from separate requests (getBeanMum and signHistory),
        // so one can land before the other; both are waited for.
        waitUntil(() -> text(home.findViewById(R.id.tvBeanNum)).equals(total) && strip(home).size() == 14);
        return home;
    }

    @SuppressWarnings("unchecked")
    private static List<SignHistoryBean> strip(MyBeanActivity home) {
        return ((BaseQuickAdapter<SignHistoryBean, ?>) ((RecyclerView) home.findViewById(R.id.rvSignIn)).getAdapter()).getData();
    }

    @Test
    public void theHomeShowsTotalStripAndSignedDays() {
        MyBeanActivity home = openHome("30");
        List<SignHistoryBean> days = strip(home);
        // Today is at index 7 of the 14 entries. The rows at 6 and 0 are expected to have item
        // types 1 and 2, and index 0 is the row the make-up test taps.
        assertEquals("今天 1 2", days.get(7).getSignDate() + " " + days.get(6).getItemType() + " " + days.get(0).getItemType());
        assertEquals("3", text(home.findViewById(R.id.tvConnect)));
        assertEquals("签到", text(home.findViewById(R.id.btnSign)));
    }

    @Test
    public void signingTodayRecordsItAndSigningAgainStaysSignedWithoutToast() {
        MyBeanActivity home = openHome("30");
        home.findViewById(R.id.btnSign).performClick();
        // One sign raises the total from 30 to 40 here and lengthens tvConnect from 3 to 4.
        waitUntil(() -> text(home.findViewById(R.id.tvBeanNum)).equals("40") && strip(home).get(7).isSigned());
        assertEquals("已签到 4", text(home.findViewById(R.id.btnSign)) + " " + text(home.findViewById(R.id.tvConnect)));

        // A second home for the same user must load the signed state from the server, not from the
        // first activity.
        MyBeanActivity again = openHome("40");
        assertEquals("已签到", text(again.findViewById(R.id.btnSign)));
        again.findViewById(R.id.btnSign).performClick();
        settle();
        // Robolectric keeps toasts for the whole test, so a null here means neither the first sign
        // nor the repeat showed any toast.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("已签到", text(again.findViewById(R.id.btnSign)));
    }

    @Test
    public void aMakeUpSignSendsTheRequestAndItsDialogLeadsToTheHelpZone() {
        MyBeanActivity home = openHome("30");
        RecyclerView days = home.findViewById(R.id.rvSignIn);
        days.scrollToPosition(0);
        // The scrolled-to row gets a view holder only after a layout pass, which idling the looper
        // in waitUntil provides.
        waitUntil(() -> days.findViewHolderForAdapterPosition(0) != null);
        View day = days.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("补签", text(day.findViewById(R.id.tv_gold_num)));
        day.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // This is the text MyBeanViewModel.replenishSign gives requestMessage, so it shows the
        // make-up request went out when the row was tapped.
        waitUntil(() -> toasted("补签已提交"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the dialog button posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started(shadowOf(home).getNextStartedActivity(), HelpZoneActivity.class));
        assertTrue(CommitUtils.isHelpZone());
    }

    @Test
    public void bothHelpZoneLinksOpenTheHelpZone() {
        MyBeanActivity home = Robolectric.setupActivity(MyBeanActivity.class);
        for (int link : new int[]{R.id.textView38, R.id.textView39}) {
            // Reset each pass, so the second link proves on its own that it sets the flag.
            CommitUtils.setHelpFlag(false);
            home.findViewById(link).performClick();
            assertTrue(started(shadowOf(home).getNextStartedActivity(), HelpZoneActivity.class));
            assertTrue(CommitUtils.isHelpZone());
        }
    }

    private static BaseQuickAdapter<?, ?> ledger(MyBeanDetailActivity details, int page) {
        // getChildAt assumes the pager's children sit in page order: 0 for income, 1 for expense.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) ((ViewPager) details.findViewById(R.id.vpBean)).getChildAt(page)
                .findViewById(R.id.rvMyBean)).getAdapter();
    }

    @Test
    public void theDetailsListIncomeAndExpensePagedWithRefreshAndLoadMore() throws ReflectiveOperationException {
        MyBeanActivity home = Robolectric.setupActivity(MyBeanActivity.class);
        home.findViewById(R.id.imBeanDetail).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        MyBeanDetailActivity details = Robolectric.buildActivity(MyBeanDetailActivity.class, open).setup().get();
        // The first load fills both pages: 10 income rows and 3 expense rows.
        waitUntil(() -> text(details.findViewById(R.id.textView41)).equals("30")
                && ledger(details, 0).getData().size() == 10 && ledger(details, 1).getData().size() == 3);
        BaseQuickAdapter<?, ?> income = ledger(details, 0);
        income.getLoadMoreModule().loadMoreToLoading();
        waitUntil(() -> income.getData().size() == 15);
        // The second income page adds 5 rows, taking 10 to 15, and the list then reports End, as
        // the 3-row expense list already does.
        assertEquals(LoadMoreStatus.End, income.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(LoadMoreStatus.End, ledger(details, 1).getLoadMoreModule().getLoadMoreStatus());
        refresh(((ViewPager) details.findViewById(R.id.vpBean)).getChildAt(0).findViewById(R.id.srlRefresh));
        // A refresh replaces the loaded rows with the first page again, going from 15 back to 10.
        waitUntil(() -> income.getData().size() == 10);

        // The tab titles sit two levels inside miBean. Index 1 is the expense title, and clicking
        // it moves the pager to page 1.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) details.findViewById(R.id.miBean)).getChildAt(0)).getChildAt(0);
        TextView expense = (TextView) titles.getChildAt(1);
        assertEquals("支出", text(expense));
        expense.performClick();
        assertEquals(1, ((ViewPager) details.findViewById(R.id.vpBean)).getCurrentItem());
    }
}
