/*
 * Collects a product's store, goods ids, title and image, price range, stock, delivery, freight
 * and SKU list through one setter per field. The five store fields have setters but no getters, so
 * within this class they can only be written; Gson or other reflective code can still read them.
 */
package com.example.dishesdifferent.domain;

import java.util.List;

public class ProductSpecificationsBean {
    private String storeUserId;
    private String storeUserAddress;
    private String storeId;
    private String storeAvatar;
    private String storeName;
    private String helpPoorGoodsId;
    private String farmerCapitalGoodsId;
    private String commodityImg;
    private String commodityTitle;
    private String minPrice;
    private String maxPrice;
    /**
     * totalInventory is an int while the prices stay strings, the same split as
     * HelpZoneDetailsEntity's stocks and price fields.
     */
    private int totalInventory;
    private String delivery;
    private String freight;
    /**
     * Reuses HelpZoneDetailsEntity.Sku, so a product's skus list can be set here without
     * conversion.
     */
    private List<HelpZoneDetailsEntity.Sku> specification;

    public void setStoreUserId(String storeUserId) {
        this.storeUserId = storeUserId;
    }

    public void setStoreUserAddress(String storeUserAddress) {
        this.storeUserAddress = storeUserAddress;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreAvatar(String storeAvatar) {
        this.storeAvatar = storeAvatar;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Both goods ids are kept, as in HelpZoneDetailsEntity; nothing here checks that only one is
     * set.
     */
    public String getHelpPoorGoodsId() {
        return helpPoorGoodsId;
    }

    public void setHelpPoorGoodsId(String helpPoorGoodsId) {
        this.helpPoorGoodsId = helpPoorGoodsId;
    }

    public String getFarmerCapitalGoodsId() {
        return farmerCapitalGoodsId;
    }

    public void setFarmerCapitalGoodsId(String farmerCapitalGoodsId) {
        this.farmerCapitalGoodsId = farmerCapitalGoodsId;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public String getMinPrice() {
        return minPrice;
    }

    /**
     * Min and max prices have independent setters; nothing keeps minPrice at or below maxPrice.
     */
    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getTotalInventory() {
        return totalInventory;
    }

    /**
     * An int, so a bean whose stock was never set reports 0.
     */
    public void setTotalInventory(int totalInventory) {
        this.totalInventory = totalInventory;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public List<HelpZoneDetailsEntity.Sku> getSpecification() {
        return specification;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this bean.
     */
    public void setSpecification(List<HelpZoneDetailsEntity.Sku> specification) {
        this.specification = specification;
    }
}
