/*
 * Tests ThreeIevelAddressListView, hosted in a LoginActivity. picker builds one with a level and a
 * preselection, and records each determine as first/second names and each close into said. column
 * and shown read a list's entries with checked ones starred, and tap calls a list's item-click
 * listener directly. A last test inflates three committed view bindings.
 */
package com.example.dishesdifferent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.dishesdifferent.AppTestSupport;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.databinding.HeaderCourierInfoBinding;
import com.example.dishesdifferent.databinding.ItemNoSignBinding;
import com.example.dishesdifferent.databinding.ItemSignBinding;
import com.example.dishesdifferent.domain.DoubleListEntity;
import com.example.dishesdifferent.enums.LayoutDirectionEnum;
import com.example.dishesdifferent.enums.LevelEnum;
import com.example.dishesdifferent.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest extends AppTestSupport {
    private Activity activity;
    /**
     * Listener answers are kept in call order and compared whole, so an unexpected callback shows
     * up as an extra entry.
     */
    private final List<String> said = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        login();
        // Cleared so a toast from an earlier test can't hide the level prompts checked below.
        resetToastThrottle();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    private ThreeIevelAddressListView picker(LevelEnum level, String selected) {
        return new ThreeIevelAddressListView(activity).setSelectLevel(level).setSelectData(selected)
                .setOnButtonClickListener(new ThreeIevelAddressListView.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(DoubleListEntity first, DoubleListEntity second, DoubleListEntity third) {
                        // second may be null; it is then written as the text null, which the reset
                        // case expects.
                        said.add(first.getName() + "/" + (second == null ? null : second.getName()));
                    }

                    @Override
                    public void close() {
                        said.add("close");
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<DoubleListEntity, ?> column(View picker, int list) {
        return (BaseQuickAdapter<DoubleListEntity, ?>) ((RecyclerView) picker.findViewById(list)).getAdapter();
    }

    // Each entry's name, with a "*" when checked.
    private static String shown(View picker, int list) {
        return column(picker, list).getData().stream().map(e -> e.getName() + (e.isChecked() ? "*" : ""))
                .collect(Collectors.joining(" "));
    }

    private static void tap(View picker, int list, int position) {
        // The row view is passed as null, so the handler is reached without laying out any row.
        column(picker, list).getOnItemClickListener().onItemClick(column(picker, list), null, position);
    }

    @Test
    public void thePickerInItsPopupListsPicksResetsAndDetermines() {
        ThreeIevelAddressListView picker = picker(LevelEnum.LEVEL_NULL, null).setDirection(LayoutDirectionEnum.BOTTOM);
        PublicPopupWindow popup = new PublicPopupWindow(activity).setPublicContentView(picker);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Showing the popup dims the host window to 0.3 alpha; dismissing it restores 1.
        assertEquals(0.3f, activity.getWindow().getAttributes().alpha, 0.001);
        waitUntil(() -> shown(picker, R.id.rvList).equals("不限* 北京市 上海市 广东省 云南省 甘肃省"));
        // Position 3 counts the leading 不限 entry: 0 不限, 1 北京市, 2 上海市, 3 广东省.
        tap(picker, R.id.rvList, 3);
        waitUntil(() -> shown(picker, R.id.rvList2).equals("不限* 广州市 深圳市 佛山市"));
        // In the city column, 0 is 不限, 1 广州市 and 2 深圳市.
        tap(picker, R.id.rvList2, 2);
        picker.findViewById(R.id.btn_determine).performClick();
        // The first determine reported 广东省/深圳市. Reset checks 不限 in both columns again, so the next
        // determine reports the 不限 entry with no second choice: 不限/null.
        picker.findViewById(R.id.btn_reset).performClick();
        assertEquals("不限* 北京市 上海市 广东省 云南省 甘肃省/不限*", shown(picker, R.id.rvList) + "/" + shown(picker, R.id.rvList2));
        picker.findViewById(R.id.btn_determine).performClick();
        // btnDelete ends in the listener's close, the last entry in said.
        picker.findViewById(R.id.btnDelete).performClick();
        assertEquals(List.of("广东省/深圳市", "不限/null", "close"), said);
        popup.dismiss();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001);
    }

    @Test
    public void theLevelLimitsAskForAProvinceOrACity() throws ReflectiveOperationException {
        ThreeIevelAddressListView provinces = picker(LevelEnum.LEVEL_ONE, null);
        // Five entries here against six in the LEVEL_NULL picker: at this level the list has no 不限
        // entry.
        waitUntil(() -> column(provinces, R.id.rvList).getItemCount() == 5);
        provinces.findViewById(R.id.btn_determine).performClick();
        // With no province chosen, determine only toasts. said stays empty, which the one-entry
        // list at the end confirms.
        assertTrue(toasted("请选择省份"));

        resetToastThrottle();
        ThreeIevelAddressListView cities = picker(LevelEnum.LEVEL_TWO, null);
        waitUntil(() -> column(cities, R.id.rvList).getItemCount() == 5);
        tap(cities, R.id.rvList, 0);
        // The only city shows unchecked, so determine still lacks a city.
        waitUntil(() -> shown(cities, R.id.rvList2).equals("北京城区"));
        cities.findViewById(R.id.btn_determine).performClick();
        assertTrue(toasted("请选择城市"));

        // The preselected province comes first in the answer, where no "不限" entry stands.
        ThreeIevelAddressListView preselected = picker(LevelEnum.LEVEL_TWO, "110100");
        // The city matching the code given to setSelectData arrives checked without any tap.
        waitUntil(() -> shown(preselected, R.id.rvList2).equals("北京城区*"));
        preselected.findViewById(R.id.btn_determine).performClick();
        assertEquals(List.of("北京市/北京城区"), said);
    }

    @Test
    public void theCommittedBindingsBindTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each inflated binding's field must hold the view carrying the layout's id.
        assertEquals(R.id.tv_shipment_number, HeaderCourierInfoBinding.inflate(inflater).tvShipmentNumber.getId());
        assertEquals(R.id.tv_day, ItemSignBinding.inflate(inflater).tvDay.getId());
        assertEquals(R.id.tv_gold_num, ItemNoSignBinding.inflate(inflater).tvGoldNum.getId());
    }
}
