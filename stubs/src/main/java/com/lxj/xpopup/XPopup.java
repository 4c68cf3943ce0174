// Stand-in for XPopup 2.x's com.lxj.xpopup.XPopup: the Builder the app makes its popups with.
// The lists, confirm, input and loading popups are built in code here; each is a real popup
// (see core.BasePopupView) that calls the app's listener with what was chosen or typed.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Every as* method ends in asCustom, which copies the builder's atView and touch-outside setting
 * into the popup's popupInfo, and each popup builds its views in onCreate from the shared title,
 * list and buttons helpers; every row and button dismisses the popup before calling the app's
 * listener, and a null listener is skipped.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private Boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** The popups built next open beside this view. */
        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Hands this builder's options to the popup. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo.atView = atView;
            popupView.popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return popupView;
        }

        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return asCustom(new AttachListPopup(context, data, iconIds, selectListener));
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asCustom(new BottomListPopup(context, title, data, selectListener));
        }

        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asCenterList(title, data, null, selectListener);
        }

        public BasePopupView asCenterList(CharSequence title, String[] data, int[] iconIds, OnSelectListener selectListener) {
            return asCustom(new CenterListPopup(context, title, data, iconIds, selectListener));
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false, 0);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel, 0);
        }

        /**
         * bindLayoutId 0 builds the popup in code; any other layout is shown instead and must hold
         * views with the ids tv_title, tv_content, tv_cancel and tv_confirm.
         */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            return asCustom(new ConfirmPopup(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel, bindLayoutId));
        }

        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, OnInputConfirmListener inputConfirmListener) {
            return asInputConfirm(title, content, null, inputConfirmListener);
        }

        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                            OnInputConfirmListener inputConfirmListener) {
            return asCustom(new InputConfirmPopup(context, title, content, hint, inputConfirmListener));
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setSingleSrcView(srcView, url);
            popupView.setXPopupImageLoader(imageLoader);
            asCustom(popupView);
            return popupView;
        }

        public BasePopupView asLoading(CharSequence title) {
            return asCustom(new LoadingPopup(context, title));
        }
    }

    private static int dp(View view, int value) {
        return (int) (value * view.getResources().getDisplayMetrics().density);
    }

    private static TextView title(View popup, CharSequence text) {
        TextView title = new TextView(popup.getContext());
        title.setText(text);
        title.setTextSize(17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(dp(popup, 16), dp(popup, 16), dp(popup, 16), dp(popup, 8));
        return title;
    }

    /** The title (when there is one) and one row per item, each row dismissing the popup. */
    private static LinearLayout list(BasePopupView popup, CharSequence titleText, String[] data, int[] iconIds,
                                     OnSelectListener selectListener) {
        LinearLayout list = new LinearLayout(popup.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(titleText)) {
            list.addView(title(popup, titleText));
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(popup.getContext());
            row.setText(data[i]);
            row.setTextSize(15);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(popup, 20), dp(popup, 12), dp(popup, 20), dp(popup, 12));
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                Drawable icon = popup.getContext().getDrawable(iconIds[i]);
                icon.setBounds(0, 0, dp(popup, 20), dp(popup, 20));
                row.setCompoundDrawables(icon, null, null, null);
                row.setCompoundDrawablePadding(dp(popup, 10));
            }
            row.setOnClickListener(v -> {
                popup.dismiss();
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
            });
            list.addView(row);
        }
        return list;
    }

    /** A row of two text buttons, cancel on the left, confirm on the right. */
    private static LinearLayout buttons(View popup, TextView cancel, TextView confirm) {
        LinearLayout row = new LinearLayout(popup.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.END);
        row.setPadding(dp(popup, 8), dp(popup, 8), dp(popup, 8), dp(popup, 8));
        for (TextView button : new TextView[]{cancel, confirm}) {
            button.setTextSize(15);
            button.setPadding(dp(popup, 16), dp(popup, 10), dp(popup, 16), dp(popup, 10));
            row.addView(button);
        }
        cancel.setTextColor(0xFF666666);
        confirm.setTextColor(0xFF1E88E5);
        return row;
    }

    private static class CenterListPopup extends CenterPopupView {
        private final CharSequence title;
        private final String[] data;
        private final int[] iconIds;
        private final OnSelectListener selectListener;

        CenterListPopup(Context context, CharSequence title, String[] data, int[] iconIds, OnSelectListener selectListener) {
            super(context);
            this.title = title;
            this.data = data;
            this.iconIds = iconIds;
            this.selectListener = selectListener;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            addView(list(this, title, data, iconIds, selectListener));
        }
    }

    private static class BottomListPopup extends BottomPopupView {
        private final CharSequence title;
        private final String[] data;
        private final OnSelectListener selectListener;

        BottomListPopup(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
            super(context);
            this.title = title;
            this.data = data;
            this.selectListener = selectListener;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            addView(list(this, title, data, null, selectListener));
        }
    }

    /** A list that opens beside the builder's atView. */
    private static class AttachListPopup extends BasePopupView {
        private final String[] data;
        private final int[] iconIds;
        private final OnSelectListener selectListener;

        AttachListPopup(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
            super(context);
            this.data = data;
            this.iconIds = iconIds;
            this.selectListener = selectListener;
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(dp(this, 6));
            setBackground(card);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            addView(list(this, null, data, iconIds, selectListener));
        }
    }

    private static class ConfirmPopup extends CenterPopupView {
        private final CharSequence title;
        private final CharSequence content;
        private final CharSequence cancelText;
        private final CharSequence confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean isHideCancel;
        private final int bindLayoutId;

        ConfirmPopup(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                     CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                     boolean isHideCancel, int bindLayoutId) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.isHideCancel = isHideCancel;
            this.bindLayoutId = bindLayoutId;
        }

        @Override
        protected int getImplLayoutId() {
            return bindLayoutId;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView titleView;
            TextView contentView;
            TextView cancel;
            TextView confirm;
            if (bindLayoutId != 0) {
                titleView = findNamed("tv_title");
                contentView = findNamed("tv_content");
                cancel = findNamed("tv_cancel");
                confirm = findNamed("tv_confirm");
            } else {
                LinearLayout body = new LinearLayout(getContext());
                body.setOrientation(LinearLayout.VERTICAL);
                titleView = title(this, null);
                contentView = new TextView(getContext());
                contentView.setTextSize(15);
                contentView.setTextColor(0xFF333333);
                contentView.setPadding(dp(this, 20), dp(this, 8), dp(this, 20), dp(this, 8));
                cancel = new TextView(getContext());
                confirm = new TextView(getContext());
                body.addView(titleView);
                body.addView(contentView);
                body.addView(buttons(this, cancel, confirm));
                addView(body);
            }
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            contentView.setText(content);
            cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
            confirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
            cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            cancel.setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
            confirm.setOnClickListener(v -> {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            });
        }

        private TextView findNamed(String name) {
            return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
        }
    }

    private static class InputConfirmPopup extends CenterPopupView {
        private final CharSequence title;
        private final CharSequence content;
        private final CharSequence hint;
        private final OnInputConfirmListener inputConfirmListener;

        InputConfirmPopup(Context context, CharSequence title, CharSequence content, CharSequence hint,
                          OnInputConfirmListener inputConfirmListener) {
            super(context);
            this.title = title;
            this.content = content;
            this.hint = hint;
            this.inputConfirmListener = inputConfirmListener;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            LinearLayout body = new LinearLayout(getContext());
            body.setOrientation(LinearLayout.VERTICAL);
            if (!TextUtils.isEmpty(title)) {
                body.addView(title(this, title));
            }
            if (!TextUtils.isEmpty(content)) {
                TextView contentView = new TextView(getContext());
                contentView.setText(content);
                contentView.setTextSize(15);
                contentView.setTextColor(0xFF333333);
                contentView.setPadding(dp(this, 20), dp(this, 12), dp(this, 20), dp(this, 4));
                body.addView(contentView);
            }
            EditText input = new EditText(getContext());
            input.setHint(hint);
            input.setSingleLine(true);
            LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            inputParams.setMargins(dp(this, 16), dp(this, 4), dp(this, 16), 0);
            body.addView(input, inputParams);
            TextView cancel = new TextView(getContext());
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dismiss());
            TextView confirm = new TextView(getContext());
            confirm.setText("确定");
            confirm.setOnClickListener(v -> {
                dismiss();
                if (inputConfirmListener != null) {
                    inputConfirmListener.onConfirm(input.getText().toString());
                }
            });
            body.addView(buttons(this, cancel, confirm));
            addView(body);
        }
    }

    private static class LoadingPopup extends CenterPopupView {
        private final CharSequence title;

        LoadingPopup(Context context, CharSequence title) {
            super(context);
            this.title = title;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            LinearLayout body = new LinearLayout(getContext());
            body.setOrientation(LinearLayout.HORIZONTAL);
            body.setGravity(Gravity.CENTER_VERTICAL);
            body.setPadding(dp(this, 20), dp(this, 20), dp(this, 20), dp(this, 20));
            body.addView(new ProgressBar(getContext()));
            TextView text = new TextView(getContext());
            text.setText(title);
            text.setTextSize(15);
            text.setTextColor(0xFF333333);
            text.setPadding(dp(this, 16), 0, 0, 0);
            body.addView(text);
            addView(body);
        }
    }
}
