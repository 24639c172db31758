// Stands in for agile's QuickDialogFragment (cn.orixent.agile): a DialogFragment built from a content layout and a ConfigBuilder.
package cn.orixent.agile.lib_dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public abstract class QuickDialogFragment extends DialogFragment {

    public static class ConfigBuilder {
        int gravity = Gravity.CENTER;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;

        public static class Companion {
            public static ConfigBuilder getCENTER() {
                return new ConfigBuilder();
            }
        }

        public ConfigBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ConfigBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }

    private ConfigBuilder config = new ConfigBuilder();

    /** A layout resource id (Integer) or a View. */
    public abstract Object buildContentView();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void initConfig(Bundle savedInstanceState);

    public abstract void onRealDestroy();

    public QuickDialogFragment buildConfig(ConfigBuilder config) {
        this.config = config;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(config.cancelable);
        initConfig(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object content = buildContentView();
        View view = content instanceof View ? (View) content : inflater.inflate((Integer) content, container, false);
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(config.canceledOnTouchOutside);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setGravity(config.gravity);
            }
        }
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onRealDestroy();
    }
}
