/*
 * Builds a simple prompt dialog entirely in code. The Builder only records settings; create() then
 * stacks whichever of title, message, custom view and bitmap are set in a vertical white layout,
 * with a button row at the bottom. Up to two buttons share that row equally, negative on the left.
 * Since settings live in the Builder, one Builder can create several dialogs, but a custom view
 * can sit in only one of them at a time.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框：标题、内容（文字、View 或图片）、确定/取消按钮；点按钮先回调再关闭
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private Object presenter;
        private CharSequence title;
        private CharSequence message;
        private View contentView;
        private Bitmap bitmap;
        private boolean isGone;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        /**
         * Set only by setNegativeButton; without it no negative button is made, even if
         * setCancelText was called.
         */
        private boolean hasNegative;
        private int negativeRes;
        private CharSequence cancelText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** presenter: 弹出该对话框的页面 presenter */
        public Builder(Context context, Object presenter) {
            this.context = context;
            this.presenter = presenter;
        }

        public Builder setTitle(int title) {
            // The resource is resolved at once with the builder's Context, so an unknown id throws
            // here.
            this.title = context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setImageBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /** true 时不显示取消按钮 */
        public Builder setIsGone(boolean isGone) {
            this.isGone = isGone;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            // The text is resolved immediately and turned into a plain String before delegating.
            return setPositiveButton(context.getText(text).toString(), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** text 为按钮文字的资源；设置了 setCancelText 时以其为准 */
        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            this.hasNegative = true;
            this.negativeRes = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            // This text alone does not make a button. It replaces the resource text only when
            // setNegativeButton was also called.
            this.cancelText = cancelText;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView below, as window features have to be requested
            // before content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Padding in pixels: on a density-2.0 screen dp(16) gives 32.
            int pad = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setMinimumWidth(dp(280));

            // Sections are added in a fixed order (title, message, custom view, image, buttons),
            // each only when set, so an empty Builder gives an empty white box.
            if (title != null) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextSize(18);
                tvTitle.setTextColor(Color.BLACK);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setPadding(pad, pad, pad, pad / 2);
                root.addView(tvTitle);
            }
            if (message != null) {
                TextView tvMessage = new TextView(context);
                tvMessage.setText(message);
                tvMessage.setTextSize(16);
                tvMessage.setTextColor(Color.DKGRAY);
                tvMessage.setGravity(Gravity.CENTER);
                tvMessage.setPadding(pad, pad / 2, pad, pad);
                root.addView(tvMessage);
            }
            if (contentView != null) {
                // A view that already has a parent must be detached first, or addView throws
                // IllegalStateException; this also pulls it out of an earlier dialog from the same
                // Builder.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                root.addView(contentView);
            }
            if (bitmap != null) {
                ImageView image = new ImageView(context);
                image.setImageBitmap(bitmap);
                image.setAdjustViewBounds(true);
                image.setPadding(pad, pad / 2, pad, pad);
                root.addView(image);
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The negative button is added first so it sits on the left; setIsGone(true)
            // suppresses it even when requested.
            if (hasNegative && !isGone) {
                // cancelText wins over the resource. For example, setNegativeButton(id, l) plus
                // setCancelText("Later") shows "Later".
                CharSequence text = cancelText != null ? cancelText : context.getText(negativeRes);
                buttons.addView(button(dialog, text, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
            }
            // With neither button set, no row is added at all.
            if (buttons.getChildCount() > 0) {
                root.addView(buttons);
            }
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Width 0 with weight 1 lets one button fill the row and two split it evenly.
         */
        private TextView button(final CustomDialog dialog, CharSequence text,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView bt = new TextView(context);
            bt.setText(text);
            bt.setTextSize(16);
            // The positive button gets the fixed accent colour; the negative one is gray.
            bt.setTextColor(which == DialogInterface.BUTTON_POSITIVE ? Color.parseColor("#58A1E9") : Color.GRAY);
            bt.setGravity(Gravity.CENTER);
            bt.setPadding(0, dp(12), 0, dp(12));
            bt.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; the dialog is dismissed either way, after the
                    // listener returns.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            return bt;
        }

        private int dp(int dp) {
            // Rounds to the nearest pixel: 16 dp at density 1.5 is 24.0 + 0.5, cast to 24; 15 dp
            // gives 22.5 + 0.5, cast to 23.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
