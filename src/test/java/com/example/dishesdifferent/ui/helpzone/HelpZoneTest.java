/*
 * Tests the help zone's navigation graph inside HelpZoneActivity against the stub server, with a
 * user logged in and the help flag set before each test. view looks ids up in whichever fragment
 * the NavHostFragment currently shows. So one id such as rvList reaches the product list, the
 * details rows, the shop list or the comments, depending on the destination. Waits pair the
 * destination with a loaded list, and click idles the main looper so navigation and dialogs take
 * effect before the next check.
 */
package com.example.dishesdifferent.ui.helpzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.dishesdifferent.AppTestSupport;
import com.example.dishesdifferent.BuildConfig;
import com.example.dishesdifferent.MyApplication;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.CommodityDetailsEntity;
import com.example.dishesdifferent.domain.HelpZoneDetailsEntity;
import com.example.dishesdifferent.domain.PovertyAlleviationProductsEntity;
import com.example.dishesdifferent.utils.CommitUtils;
import com.example.dishesdifferent.utils.NavigationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpZoneTest extends AppTestSupport {
    /**
     * Kept from login so the server cart can be read back for this user.
     */
    private String token;
    private HelpZoneActivity activity;

    @Before
    public void setUp() {
        token = login();
        CommitUtils.setHelpFlag(true);
        openHelpZone();
    }

    private void openHelpZone() {
        activity = Robolectric.setupActivity(HelpZoneActivity.class);
        // The stub lists six products; positions 0 and 5 serve below as an on-shelf and an
        // off-shelf product.
        waitUntil(() -> adapter(R.id.rvList).getItemCount() == 6);
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private int destination() {
        return host().getNavController().getCurrentDestination().getId();
    }

    private <T extends View> T view(int id) {
        return host().getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private <T> BaseQuickAdapter<T, ?> adapter(int list) {
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) view(list)).getAdapter();
    }

    private View row(int list, int position) {
        RecyclerView rows = view(list);
        rows.scrollToPosition(position);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForDetails() {
        // Reaching the destination is not enough: the recommendations in rvList2 must also have
        // rows before tests read the screen.
        waitUntil(() -> destination() == R.id.helpZoneDetailsFragment && adapter(R.id.rvList2).getItemCount() > 0);
    }

    private void openProduct(int position) {
        click(row(R.id.rvList, position));
        waitForDetails();
    }

    @Test
    public void detailsShowTheirRowsInOrderRecommendationsAndOffShelfState() throws ReflectiveOperationException {
        openProduct(0);
        assertEquals("褚橙 5斤装", title());
        List<CommodityDetailsEntity> rows = this.<CommodityDetailsEntity>adapter(R.id.rvList).getData();
        StringBuilder order = new StringBuilder();
        for (CommodityDetailsEntity row : rows) {
            // Each row adds its item type, plus h for a title row. Types 4 and above add either
            // the data title (type 4) or the picture's file name after its last slash.
            order.append(row.getItemType()).append(row.isTitle() ? "h" : "");
            if (row.getItemType() >= 4) {
                HelpZoneDetailsEntity data = row.getData();
                order.append(row.getItemType() == 4 ? data.getTitle() : data.getPicture().replaceAll(".*/", ""));
            }
        }
        // Reads as 1, 2h, 3, 4 with a title, two type-5 pictures g1-p1.png and g1-p2.png, then 4
        // with a second title: seven rows in server order.
        assertEquals("12h234产品详情5g1-p1.png5g1-p2.png4交易须知", order.toString());
        assertEquals("¥39.90 - ¥69.90", ((TextView) row(R.id.rvList, 0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals(4, adapter(R.id.rvList2).getItemCount());
        assertEquals(View.VISIBLE, view(R.id.tv_recommended_products).getVisibility());
        refresh(view(R.id.srlRefresh));
        // After the refresh the stub's details give 8 rows instead of 7, so the list is read anew
        // rather than kept.
        waitUntil(() -> adapter(R.id.rvList).getItemCount() == 8);

        openHelpZone();
        openProduct(5);
        TextView add = view(R.id.btn_goods_add_order);
        // Product 5 is off the shelf: its add button changes label and stops taking clicks.
        waitUntil(() -> add.getText().toString().equals("已下架"));
        assertFalse(add.isClickable());
    }

    @Test
    public void followingPersistsOnTheServer() {
        // Two rounds, follow then unfollow. Each round reopens the whole activity, so the checkbox
        // can only reflect what the server stored.
        for (boolean follow : new boolean[]{true, false}) {
            openProduct(0);
            settle();
            assertEquals(!follow, ((CheckBox) view(R.id.btn_attention)).isChecked());
            click(view(R.id.btn_attention));
            settle();
            openHelpZone();
        }
        openProduct(0);
        settle();
        assertFalse(((CheckBox) view(R.id.btn_attention)).isChecked());
    }

    @Test
    public void addingToTheCartNeedsTheDetailsThenAddsTheChosenSpec() throws ReflectiveOperationException {
        Bundle gone = new Bundle();
        // Gson reads this relaxed JSON with bare keys and single quotes. The details are then
        // opened directly, skipping the list, with a bare entity whose id is gone.
        gone.putSerializable(BuildConfig.ENTITY, MyApplication.gson.fromJson(
                "{helpPoorGoodsId:'gone',title:'x',images:'x'}", PovertyAlleviationProductsEntity.class));
        NavigationUtils.getInstance().navigate(host().getChildFragmentManager().getPrimaryNavigationFragment(),
                R.id.action_helpZoneFragment_to_helpZoneDetailsFragment, gone);
        waitUntil(() -> toasted("商品不存在"));
        // Another toast follows within moments, and the throttle would drop it.
        resetToastThrottle();
        click(view(R.id.btn_goods_add_order));
        assertTrue(toasted("商品数据异常"));
        click(view(R.id.btn_shop));
        // Shop and customer service are pressed without loaded details only to show they don't
        // throw.
        click(view(R.id.btn_customer_service));

        // Without a product the screen still opens.
        NavigationUtils.getInstance().navigate(host().getChildFragmentManager().getPrimaryNavigationFragment(),
                R.id.action_helpZoneDetailsFragment_self, new Bundle());
        settle();
        // An empty Bundle carries no entity, and the title falls back to the generic details
        // title.
        assertEquals("商品详情", title());

        openHelpZone();
        openProduct(0);
        click(view(R.id.btn_goods_add_order));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The spec dialog shows the product's stock and one radio button per spec, two for g1.
        assertEquals("库存 28", ((TextView) dialog.findViewById(R.id.tv_stock)).getText().toString());
        assertEquals(2, ((RadioGroup) dialog.findViewById(R.id.rg_specification)).getChildCount());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> toasted("已加入购物车"));
        // Confirming without touching the dialog puts quantity 1 of spec g1-1 in this user's
        // server cart.
        assertEquals(Map.of("g1/g1-1", 1), server.cart(token));
    }

    @Test
    public void sharingOpensTheShareSheetAndTheServerCountsIt() {
        openProduct(0);
        click(view(R.id.btn_share));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The share sheet's started intent carries the send intent under EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(BuildConfig.BASE_NEWS_URL + "/helpPoorGoods?id=g1"));
        // This toast text is the one PovertyAlleviationAreaViewModel.shareGoods gives
        // requestMessage, and the stub counts one share for g1.
        waitUntil(() -> server.shares("g1") == 1 && toasted("分享成功"));
    }

    @Test
    public void shopCommentsCallAndRecommendationsOpenWhatTheyName() {
        openProduct(0);
        click(view(R.id.btn_customer_service));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000001", dial.getAction() + " " + dial.getDataString());

        for (int i = 0; i < 3; i++) {
            // Pass 0 presses the shop button, pass 1 the go-shop button in details row 3, and pass
            // 2 the comment button in row 1. The first two open the shop info and the last opens
            // the comments, each listing 3 rows.
            click(i == 0 ? view(R.id.btn_shop) : row(R.id.rvList, i == 1 ? 3 : 1).findViewById(i == 1 ? R.id.btn_goshop : R.id.btn_product_evaluation));
            int expected = i < 2 ? R.id.shopInfoFragment : R.id.evaluationInfoFragment;
            waitUntil(() -> destination() == expected && adapter(R.id.rvList).getItemCount() == 3);
            assertEquals(i < 2 ? "云岭果园" : "商品评价", title());
            activity.getOnBackPressedDispatcher().onBackPressed();
            // Going back must land on the details with recommendations loaded before the next pass
            // looks up rows.
            waitForDetails();
        }
        click(row(R.id.rvList2, 0));
        // Tapping a recommendation opens that product's details, recognised by the action bar
        // title.
        waitUntil(() -> title().equals("野生菌礼盒"));
    }
}
