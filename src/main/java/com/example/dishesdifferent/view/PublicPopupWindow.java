/*
 * A PopupWindow subclass that collects its settings through chainable setPublic… methods and
 * applies them only when it is about to be shown. Each show call first dismisses a popup that is
 * already showing, then binding() pushes the content view, size, focus and outside-touch flags,
 * and dims the host Activity window to mTransparency. The dismiss listener installed there
 * restores the window alpha to 1 before calling the caller's listener. setPublicContentView must
 * be called before showing, because binding() and setTransparency() use that view and its context.
 */
package com.example.dishesdifferent.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.dishesdifferent.utils.CommitUtils;

public class PublicPopupWindow extends PopupWindow {

    /**
     * Kept from the constructor; showAtLocation casts it to Activity to hide the soft keyboard, so
     * that path needs an Activity context.
     */
    private final Context mContext;

    private View mContentView;

    public PublicPopupWindow setPublicContentView(View contentView) {
        this.mContentView = contentView;
        return this;
    }

    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public PublicPopupWindow setPublicWidth(int width) {
        this.mWidth = width;
        return this;
    }

    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PublicPopupWindow setPublicHeight(int height) {
        this.mHeight = height;
        return this;
    }

    /**
     * Window alpha used while the popup is shown; 0.3 makes the host window 30% opaque, and
     * dismissal sets it back to 1.
     */
    public float mTransparency = 0.3f;

    public PublicPopupWindow setPublicBackgroundTransparency(float transparency) {
        this.mTransparency = transparency;
        return this;
    }

    private boolean mFocusable = true;

    public PublicPopupWindow setPublicFocusable(boolean focusable) {
        this.mFocusable = focusable;
        return this;
    }

    private boolean mTouchable = true;

    public PublicPopupWindow setPublicOutsideTouchable(boolean touchable) {
        this.mTouchable = touchable;
        return this;
    }

    private OnDismissListener mListener;

    public PublicPopupWindow setPublicPopUpsDismissListener(OnDismissListener listener) {
        this.mListener = listener;
        return this;
    }

    public PublicPopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Dismissing first runs the installed dismiss listener, which restores alpha to 1, before
        // binding() dims the window again with fresh settings.
        if (isShowing()) dismiss();
        binding();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (isShowing()) dismiss();
        binding();
        CommitUtils.hideSoftKeyboard((Activity) mContext);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 设置数据
     */
    private void binding() {
        // Settings are applied here rather than in the setters, so a setter called while showing
        // takes effect only on the next show call.
        super.setContentView(mContentView);
        super.setWidth(mWidth);
        // 高度根据内容自适应
        super.setHeight(mHeight);
        // 可见响应事件
        super.setFocusable(mFocusable);
        // 可点击外部消失
        super.setOutsideTouchable(mTouchable);
        setTransparency(mTransparency);
        // This wraps the caller's listener; callers register through
        // setPublicPopUpsDismissListener, because binding() replaces any listener set directly.
        super.setOnDismissListener(() -> {
            setTransparency(1f);
            if (mListener!=null) {
                mListener.onDismiss();
            }
        });
        // 重置背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 修改弹窗后面背景透明度
     */
    private void setTransparency(float transparency) {
        // The content view must be created with an Activity context, or this cast fails.
        Activity activity = (Activity) getContentView().getContext();
        WindowManager.LayoutParams background = activity.getWindow().getAttributes();
        background.alpha = transparency;
        activity.getWindow().setAttributes(background);
    }
}
