/*
 * A store's id, user id, name, address, avatar image path and contact number, read from the
 * appStoreManage field of HelpZoneDetailsEntity; it is Serializable so it can travel inside that
 * entity.
 */
package com.example.dishesdifferent.domain;

import java.io.Serializable;

public class StoreInfoEntity implements Serializable {
    private String storeId;
    private String userId;
    private String storeName;
    private String storeAddress;
    private String avatarPath;
    private String contactNumber;

    public String getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getContactNumber() {
        return contactNumber;
    }
}
