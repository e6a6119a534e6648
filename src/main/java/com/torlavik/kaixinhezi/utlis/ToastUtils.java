/*
 * Shows a short, centered toast built from a custom layout, reusing one shared Toast instance
 * across calls. Before showing, the text is filtered: text containing the server host is replaced
 * by a fixed network-error message, and text containing "Job" or blank text is dropped.
 */
package com.torlavik.kaixinhezi.utlis;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torlavik.kaixinhezi.MyApplication;
import com.torlavik.kaixinhezi.R;

/**
 * Toast提示消息
 */
public final class ToastUtils {

    /**
     * Created lazily on the first call, then every later call sets a new view on this same Toast
     * object and shows it again.
     */
    private static Toast mToast;

    private ToastUtils() {
    }

    public static void showToast(CharSequence text) {
        if (mToast == null) {
            mToast = new Toast(MyApplication.Companion.getContext());
        }
        // A null text throws on toString here, and the catch returns, so null shows nothing.
        try {
            if (text.toString().contains("api.server.example")) {
                text = "网络异常，请检查网络连接是否正常";
            }
            if (text.toString().contains("Job")) {
                return;
            }
            if (text.toString().trim().equals("")) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // Inflated fresh on every call with no parent, then handed to the shared toast.
        View view = LayoutInflater.from(MyApplication.Companion.getContext()).inflate(R.layout.view_toast, null);
        TextView tv = (TextView) view.findViewById(R.id.view_toast_text);
        tv.setText(text);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(view);
        mToast.show();
    }
}
