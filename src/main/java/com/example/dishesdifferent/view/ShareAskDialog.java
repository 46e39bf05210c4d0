/*
 * Holds a product's title, detail and image for sharing. shareFunction asks in a confirmation
 * dialog, then opens the system share chooser with text that ends in a link made from
 * BASE_NEWS_URL, the page type's path and the goods id. setBaseData must run before shareFunction,
 * or the shared text contains "null". The activity must be a LifecycleOwner for observerData's
 * cast.
 */
package com.example.dishesdifferent.view;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.dishesdifferent.BuildConfig;
import com.example.dishesdifferent.enums.PageDifferentiationEnum;

/**
 * Asks before sharing a product through the system share sheet. Each share is told to the app by
 * the "shareGoods" broadcast once observerData has been called.
 */
public class ShareAskDialog {
    private final Activity mActivity;
    /**
     * Used as a share event. Its observer runs only while the activity is at least started, and an
     * observer added after a share still receives the last value once.
     */
    private final MutableLiveData<Boolean> mShared = new MutableLiveData<>();
    private String mTitle;
    private String mDetail;
    private String mImage;

    public ShareAskDialog(Activity activity) {
        mActivity = activity;
    }

    public ShareAskDialog setBaseData(FragmentManager fragmentManager, String title, String detail, String image) {
        mTitle = title;
        mDetail = detail;
        mImage = image;
        return this;
    }

    public ShareAskDialog observerData() {
        mShared.observe((LifecycleOwner) mActivity, shared ->
                mActivity.sendBroadcast(new Intent("shareGoods").setPackage(mActivity.getPackageName())));
        return this;
    }

    public void shareFunction(PageDifferentiationEnum type, String goodsId) {
        String link = BuildConfig.BASE_NEWS_URL + "/" + type.getPath() + "?id=" + goodsId;
        new AlertDialog.Builder(mActivity)
                .setTitle("分享")
                .setMessage("将「" + mTitle + "」分享给好友？")
                .setNegativeButton("取消", null)
                .setPositiveButton("分享", (dialog, which) -> {
                    Intent send = new Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_SUBJECT, mTitle)
                            .putExtra(Intent.EXTRA_TEXT, mTitle + "\n" + mDetail + "\n" + mImage + "\n" + link);
                    // createChooser shows the chooser every time instead of a remembered default
                    // app.
                    mActivity.startActivity(Intent.createChooser(send, "分享到"));
                    // Set as soon as the chooser opens, whether or not the user finishes sharing
                    // in the chosen app.
                    mShared.setValue(true);
                })
                .show();
    }
}
