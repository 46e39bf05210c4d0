package com.example.dishesdifferent.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.dishesdifferent.MyApplication;

import java.io.Serializable;

/**
 * A product details row. Its data: HelpZoneDetailsEntity for types 1, 4 and 5, a comment (or none)
 * for 2, StoreInfoEntity for 3.
 */
public class CommodityDetailsEntity implements MultiItemEntity, Serializable {
    private final int itemType;
    private Serializable data;
    // The row carries its section's header.
    private boolean title;
    private String appHelpPoorGoodsId;
    private String farmerCapitalGoodsId;

    public CommodityDetailsEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Keeps a copy of data as it is now, since the caller may change data for its next row.
     */
    public CommodityDetailsEntity(int itemType, Serializable data) {
        this(itemType);
        this.data = data == null ? null : MyApplication.gson.fromJson(MyApplication.gson.toJson(data), data.getClass());
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getAppHelpPoorGoodsId() {
        return appHelpPoorGoodsId;
    }

    public void setAppHelpPoorGoodsId(String appHelpPoorGoodsId) {
        this.appHelpPoorGoodsId = appHelpPoorGoodsId;
    }

    public String getFarmerCapitalGoodsId() {
        return farmerCapitalGoodsId;
    }

    public void setFarmerCapitalGoodsId(String farmerCapitalGoodsId) {
        this.farmerCapitalGoodsId = farmerCapitalGoodsId;
    }

    public String getStoreId() {
        return this.<StoreInfoEntity>getData().getStoreId();
    }

    public String getAvatarPath() {
        return this.<StoreInfoEntity>getData().getAvatarPath();
    }

    public String getStoreName() {
        return this.<StoreInfoEntity>getData().getStoreName();
    }
}
