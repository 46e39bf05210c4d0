/*
 * Builds a LinearLayout holding two RecyclerViews that show area rows, fed by
 * FoldDoubleListAdapter. One method, requestNetwork, loads both columns: provincialCitiesCounties
 * picks which adapter receives the response, and mAreaPid is the parent id sent with the request.
 * Clicking a first-column row stores its id in mAreaPid and requests its children for column two.
 * When the level is LEVEL_NULL, a "不限" row with an empty id heads the lists. The confirm button
 * reads the checked rows and reports them through OnButtonClickListener according to mSelectLevel.
 */
package com.example.dishesdifferent.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.AreaBean;
import com.example.dishesdifferent.domain.DoubleListEntity;
import com.example.dishesdifferent.enums.LayoutDirectionEnum;
import com.example.dishesdifferent.enums.LevelEnum;
import com.example.dishesdifferent.respository.AppRepository;
import com.example.dishesdifferent.utils.CommitUtils;
import com.example.dishesdifferent.utils.MySharedPreferences;
import com.example.dishesdifferent.view.adapter.FoldDoubleListAdapter;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two-column area picker. Column one holds provinces and column two holds cities, both loaded from
 * AppRepository.getArea using mAreaPid as the parent id.
 */
public class ThreeIevelAddressListView extends LinearLayout implements View.OnClickListener {

    // 是否有限制级别（默认:不限级）
    private LevelEnum mSelectLevel = LevelEnum.LEVEL_NULL;

    // 开口方向（默认:无）
    private LayoutDirectionEnum mDirection = LayoutDirectionEnum.NO_GRAVITY;

    private RelativeLayout rlTopTitle;
    private TextView btnTitle;
    private ImageView btnDelete;
    private RecyclerView rvList;
    private RecyclerView rvList2;
    private TextView btnReset;
    private TextView btnDetermine;

    private FoldDoubleListAdapter mAdapter;
    private FoldDoubleListAdapter mAdapter2;
    /**
     * Both have an empty id; getSelectedData2 skips empty ids, so a checked "不限" row in column two
     * is reported as null.
     */
    private DoubleListEntity unlimitedEntity=null; //不限默认选中样式
    private DoubleListEntity unlimitedEntityFirst=null; // 不限选中第一个样式

    private ThreeIevelAddressListView.OnButtonClickListener mListener;

    public ThreeIevelAddressListView(Context context) {
        super(context);
        initView();
        initListener();
        requestNetwork();
    }

    private void initView() {
        View mContentView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_three_ievel_address_list, this);

        rlTopTitle = mContentView.findViewById(R.id.rlTopTitle);
        btnTitle = mContentView.findViewById(R.id.btnTitle);
        btnDelete = mContentView.findViewById(R.id.btnDelete);
        rvList = mContentView.findViewById(R.id.rvList);
        btnReset = mContentView.findViewById(R.id.btn_reset);
        btnDetermine = mContentView.findViewById(R.id.btn_determine);

        // 第一列(省份)
        mAdapter = new FoldDoubleListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mAdapter);

        // 第二列(城市)
        rvList2 = mContentView.findViewById(R.id.rvList2);
        mAdapter2 = new FoldDoubleListAdapter();
        rvList2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList2.setAdapter(mAdapter2);


        // 是否显示标题布局
        switch (mDirection) {
            // initView runs in the constructor while mDirection is still NO_GRAVITY, so the title
            // is hidden here until setDirection(BOTTOM) shows it.
            case BOTTOM:
                rlTopTitle.setVisibility(VISIBLE);
                break;
            default:
                rlTopTitle.setVisibility(GONE);
                break;
        }
    }

    // 全局变量存放当前加载内容属于省还是市  0：省 1：城市
    private int provincialCitiesCounties = 0;
    /**
     * Chooses the blank-label unlimitedEntityFirst (index 0) or the "不限"-labelled unlimitedEntity
     * for column two.
     */
    private int selectedPos=0; //选中当前第一列的位置

    private void initListener() {
        //点击第一列
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPos=position;
            List<DoubleListEntity> data2 = mAdapter.getData();
            for (DoubleListEntity item : data2) {
                item.setChecked(false);
            }
            DoubleListEntity data = mAdapter.getItem(position);
            data.setChecked(true);
            mAreaPid = data.getId();
            mAdapter.notifyDataSetChanged();

            // An empty id means the "不限" row was clicked, so column two is filled locally with no
            // request; for example, clicking index 0 sets selectedPos 0 and column two shows the
            // blank-label row.
            if (TextUtils.isEmpty(mAreaPid)) {
                mAdapter2.getData().clear();
                // unlimitedEntity is checked even when unlimitedEntityFirst is shown, so it is
                // checked again the next time it is displayed.
                unlimitedEntity.setChecked(true);

                //解决默认选中时给特殊样式
                if (selectedPos==0){
                    mAdapter2.setList(Collections.singletonList(unlimitedEntityFirst));
                }else {
                    mAdapter2.setList(Collections.singletonList(unlimitedEntity));
                }
            } else {
                // Mode 1 routes the response for this parent id into mAdapter2 instead of the
                // province column.
                provincialCitiesCounties=1;
                requestNetwork();
            }
        });

        //点击第二列
        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            List<DoubleListEntity> data2 = mAdapter2.getData();
            for (DoubleListEntity item : data2) {
                item.setChecked(false);
            }
            DoubleListEntity data = mAdapter2.getItem(position);
            data.setChecked(true);
            mAdapter2.notifyDataSetChanged();
        });

        btnDelete.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);
    }

    private String mAreaPid;
    private String mSelectData; //外部传递的选中数据

    public void requestNetwork() {
        // 没有限制级别时,创建"不限"选项

        if (mSelectLevel== LevelEnum.LEVEL_NULL){
            // New entity objects are built on every request, so the instances in column one and
            // column two differ after a reload.
            unlimitedEntity = new DoubleListEntity(1,"","不限");
            unlimitedEntity.setChecked(true);

            unlimitedEntityFirst = new DoubleListEntity(1,"","");
            unlimitedEntityFirst.setChecked(false);
        }

        // Retrofit delivers this callback on the main thread after the constructor returns, so
        // setSelectData and setSelectLevel called right after construction are seen in onResponse.
        AppRepository.getArea(MySharedPreferences.getInstance().getToken(getContext()),mAreaPid,"").enqueue(new Callback<List<AreaBean>>() {
            @Override
            public void onResponse(Call<List<AreaBean>> call, Response<List<AreaBean>> response) {
                List<DoubleListEntity> list = new ArrayList<>();

                // mSelectLevel is read when the response arrives, not when the request was made.
                if (mSelectLevel== LevelEnum.LEVEL_NULL){
                    list.add(unlimitedEntity);
                }

                // With a null body the list holds only the "不限" row, or nothing when a level limit
                // is set.
                if (response.body()!=null){

                    System.out.println("选中城市："+mSelectData);

                    for (AreaBean result:response.body()){
                        DoubleListEntity entity=new DoubleListEntity(1, result.getId(), result.getLabel());
                        //如果外部传递了选中的数据需要勾选
                        if (!TextUtils.isEmpty(mSelectData)&&!TextUtils.isEmpty(entity.getId())){
                            // The "0000" test must come before the "00" test, since an id ending
                            // in "0000" also ends in "00".
                            if (entity.getId().endsWith("0000")){ //省
                                provincialCitiesCounties=0;
                                // If getSubstring(mSelectData,0,2) yields "11", an id "110000" is
                                // checked and becomes mAreaPid, so the chained city request loads
                                // its children.
                                entity.setChecked(entity.getId().startsWith(CommitUtils.getSubstring(mSelectData,0,2)));
                                if (entity.getId().startsWith(CommitUtils.getSubstring(mSelectData,0,2))){
                                    // With no level limit, index 0 holds the "不限" entry added at
                                    // the head of the list. It is unchecked so that only the
                                    // matched area shows as checked.
                                    if (mSelectLevel== LevelEnum.LEVEL_NULL) list.get(0).setChecked(false);
                                    mAreaPid=entity.getId();
                                }
                            }else if (entity.getId().endsWith("00")){ //城市
                                provincialCitiesCounties=1;
                                // Same rule with a four-character prefix: if it yields "1101", an
                                // id "110100" is checked.
                                entity.setChecked(entity.getId().startsWith(CommitUtils.getSubstring(mSelectData,0,4)));
                                if (entity.getId().startsWith(CommitUtils.getSubstring(mSelectData,0,4))){
                                    if (mSelectLevel== LevelEnum.LEVEL_NULL) list.get(0).setChecked(false);
                                }
                            }else { //县
                                // Any other id is checked only on an exact match with mSelectData.
                                entity.setChecked(mSelectData.equals(result.getId()));
                            }

                        }

                        list.add(entity);
                    }
                }

                Log.e("121", "onResponse: HHHHH::"+provincialCitiesCounties );

                switch (provincialCitiesCounties){
                    case 0: //省
                        Log.e("121", "onResponse: 11111222" );
                        // The province list fills column one, and column two is reset to just the
                        // unlimited row until cities load.
                        mAdapter.setList(list);

                        List<DoubleListEntity> list2 = new ArrayList<>();

                        if (mSelectLevel== LevelEnum.LEVEL_NULL){
                            //解决默认选中时给特殊样式
                            if (selectedPos==0){
                                list2.add(unlimitedEntityFirst);
                            }else {
                                list2.add(unlimitedEntity);
                            }
                        }

                        mAdapter2.setList(list2);
                        provincialCitiesCounties=1;

                        if (!TextUtils.isEmpty(mAreaPid)){
                            requestNetwork(); //如果有数据外部传递请求市级数据
                        }

                        break;

                    case 1: //市级
                        Log.e("121", "onResponse: 11111" );
                        mAdapter2.setList(list);
                        break;
                }
            }

            @Override
            public void onFailure(Call<List<AreaBean>> call, Throwable t) {
                t.printStackTrace();
                mAdapter2.setList(null);
            }
        });
    }

    /**
     * 设置名称
     */
    public ThreeIevelAddressListView setTitle(String mTitle) {
        btnTitle.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        return this;
    }

    /**
     * 是否有限制级别（默认:不限级）
     */
    public ThreeIevelAddressListView setSelectLevel(LevelEnum mSelectLevel) {
        this.mSelectLevel = mSelectLevel;
        return this;
    }

    /**
     * 开口方向（默认:无）
     */
    public ThreeIevelAddressListView setDirection(LayoutDirectionEnum mDirection) {
        this.mDirection = mDirection;
        switch (this.mDirection) {
            case BOTTOM:
                rlTopTitle.setVisibility(VISIBLE);
                break;
            default:
                rlTopTitle.setVisibility(GONE);
                break;
        }
        return this;
    }

    /**
     * 设置监听事件
     */
    public ThreeIevelAddressListView setOnButtonClickListener(ThreeIevelAddressListView.OnButtonClickListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * 设置选中
     */
    public interface OnButtonClickListener {

        /**
         * 选中的数据
         */
        void onButtonClick(DoubleListEntity firstListEntity, DoubleListEntity secondListEntity, DoubleListEntity threeListEntity);

        /**
         * 关闭弹窗
         */
        default void close() {}
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // 关闭弹窗
            case R.id.btnDelete:
                if (mListener != null) mListener.close();
                break;

            // 重置
            case R.id.btn_reset:
                // 重置数据
                resetListSelectedData();
                break;

            // 确定
            case R.id.btn_determine:
                // 选中的数据
                switch (mSelectLevel) {
                    // 不限级;不可能为null
                    case LEVEL_NULL:
                        // Under LEVEL_NULL both values may be the "不限" rows: the first can be an
                        // entity with an empty id, and the second becomes null.
                        mListener.onButtonClick(getSelectedData(), getSelectedData2(), null);
                        break;
                    case LEVEL_ONE:
                        DoubleListEntity selectedData = getSelectedData();
                        // LEVEL_ONE requires a checked row in column one, otherwise a toast is
                        // shown and the listener is not called.
                        if (selectedData == null) {
                            ToastUtils.s(getContext(), "请选择省份");
                            return;
                        }
                        mListener.onButtonClick(selectedData, null, null);
                        break;
                    case LEVEL_TWO:
                        DoubleListEntity selectedData2 = getSelectedData2();
                        // LEVEL_TWO requires a checked city with a non-empty id; a "不限" row in
                        // column two does not count.
                        if (selectedData2 == null) {
                            ToastUtils.s(getContext(), "请选择城市");
                            return;
                        }
                        mListener.onButtonClick(getSelectedData(), selectedData2, null);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 重置数据
     */
    private void resetListSelectedData() {
        // Cleared so later responses no longer re-check the preselected area.
        mSelectData=null;

        rvList.smoothScrollToPosition(0);
        for (DoubleListEntity item : mAdapter.getData()) {
            item.setChecked(false);
        }
        if (mAdapter.getItemCount()>0){
            // Row 0 is checked after the reset; under LEVEL_NULL that is the "不限" row.
            mAdapter.getData().get(0).setChecked(true);
            mAdapter.notifyDataSetChanged();
        }

        // Column two is rebuilt only when it has rows, replacing them with the single checked "不限"
        // row.
        if (mAdapter2.getItemCount()>0) {
            mAdapter2.getData().clear();
            unlimitedEntity.setChecked(true);
            mAdapter2.setList(Collections.singletonList(unlimitedEntity));
        }
    }

    /**
     * 获取选中的一列数据
     */
    private DoubleListEntity getSelectedData() {
        // Returns the first checked row in list order, or null when none is checked.
        List<DoubleListEntity> data = mAdapter.getData();
        for (DoubleListEntity item : data) {
            if (item.isChecked()) {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取选中的二列数据
     */
    private DoubleListEntity getSelectedData2() {
        List<DoubleListEntity> data = mAdapter2.getData();
        for (DoubleListEntity item : data) {
            // A checked row with an empty id (a "不限" entry) is skipped, so the method returns null
            // for it.
            if (item.isChecked()&&!TextUtils.isEmpty(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * 向外提供的选中数据,地区编码（一旦选中，会勾选出来）没有不传
     */
    public ThreeIevelAddressListView setSelectData(String mSelectData) {
        // Read only inside onResponse, so this must be set before a response arrives for rows to
        // be pre-checked.
        this.mSelectData = mSelectData;
        return this;
    }
}
