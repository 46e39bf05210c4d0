/*
 * The details of one product as returned by getPovertyAlleviationProductsDetails, including its
 * SKUs, a page of comments and its store, all Serializable so the whole tree can be put into a
 * Bundle or Intent extra.
 */
package com.example.dishesdifferent.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A product's details. images and picture are comma-separated lists of URLs; status "0" means on
 * sale.
 */
public class HelpZoneDetailsEntity implements Serializable {
    private String helpPoorGoodsId;
    private String farmerCapitalGoodsId;
    private String storeId;
    private String title;
    private String detail;
    private String images;
    private String picture;
    /**
     * Prices stay strings, so any arithmetic on them needs parsing first.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * An int, unlike the string prices, so a missing value reads as 0.
     */
    private int stocks;
    private String delivery;
    private String freight;
    private String status;
    /**
     * Null when the response has no skus field; Gson leaves absent fields at their Java default.
     */
    private List<Sku> skus;
    private CommentInfoEntity helpPoorOrderComment;
    private StoreInfoEntity appStoreManage;

    /**
     * ProductSpecificationsBean reuses this type for its specification list.
     */
    public static class Sku implements Serializable {
        private String id;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    public String getHelpPoorGoodsId() {
        return helpPoorGoodsId;
    }

    public String getFarmerCapitalGoodsId() {
        return farmerCapitalGoodsId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters exist only for title, detail and picture, the fields a caller may rewrite after
     * loading.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImages() {
        return images;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public int getStocks() {
        return stocks;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getFreight() {
        return freight;
    }

    public String getStatus() {
        return status;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public CommentInfoEntity getHelpPoorOrderComment() {
        return helpPoorOrderComment;
    }

    public StoreInfoEntity getAppStoreManage() {
        return appStoreManage;
    }
}
