/*
 * Wraps one ViewGroup content child and overlays a placeholder view that shows a loading, empty or
 * error state, switching visibility between the two. The placeholder is inflated and added during
 * construction; when the content child is added later, addView records it and moves to the hidden
 * state. The setters only store the image, texts and listener, and nothing reaches the screen
 * until changeState applies them, so loading, empty and error store their values first and change
 * state last. The action button reports the current state to the registered listener.
 */
package com.torlavik.kaixinhezi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.torlavik.kaixinhezi.R;

/**
 * 占位布局控件
 */
public class EmptyLayout extends FrameLayout {

    /**
     * 隐藏
     */
    public final static int STATE_HIDE = 0;
    /**
     * 加载中
     */
    public final static int STATE_LOADING = 1;
    /**
     * 空数据
     */
    public final static int STATE_EMPTY = 2;
    /**
     * 出错
     */
    public final static int STATE_ERROR = 3;

    //当前状态
    private int mState = -1;
    //内容视图
    private View mContentView;
    //自定义占位视图
    private View mEmptyView;
    //进度条
    private ProgressBar progress;
    //图片
    private ImageView ivState;
    //文本
    private TextView tvState;
    //行为按钮
    private TextView tvAction;
    //行为按钮文字
    private String mActionText;
    //图标
    private Drawable mStateDrawable;
    //状态文字
    private String mStateText;
    //行为按钮点击事件
    private OnActionClickListener mListener;

    /**
     * Delegates through the constructor chain, so init runs exactly once, in the three-argument
     * constructor.
     */
    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context,
                       AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context,
                       AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The placeholder is let through by its id; any other child must be the first and only
     * ViewGroup, or it throws after super.addView has already attached it.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        if (child.getId() == R.id.view_empty) {
            return;
        }
        if (mContentView != null || !(child instanceof ViewGroup)) {
            throw new IllegalStateException("Content view can only be less than or equal to"
                    + " 1 and can only be ViewGroup");
        }
        //隐藏加载视图
        mContentView = child;
        // Works only now that mContentView is set; the state moves from -1 to STATE_HIDE, hiding
        // the placeholder and showing the content.
        hide();
    }

    private void init() {
        // Inflated with no parent, so layout_* attributes on the layout's root are ignored and the
        // view gets the default params when added.
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_layout, null);
        progress = mEmptyView.findViewById(R.id.progress);
        ivState = mEmptyView.findViewById(R.id.iv_state);
        tvState = mEmptyView.findViewById(R.id.tv_state);
        tvAction = mEmptyView.findViewById(R.id.tv_action);
        // Passes mState so one listener can tell which state it was clicked in; the button is only
        // made visible in the error state.
        tvAction.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onActionClick(mState);
            }
        });
        addView(mEmptyView);
    }

    public void setStateImage(@DrawableRes int id) {
        setStateImage(AppCompatResources.getDrawable(getContext(), id));
    }

    public void setStateImage(Drawable drawable) {
        mStateDrawable = drawable;
    }

    public void setStateText(@StringRes int id) {
        setStateText(getResources().getString(id));
    }

    public void setStateText(String text) {
        mStateText = text;
    }

    public void setActionText(@StringRes int id) {
        setActionText(getResources().getString(id));
    }

    public void setActionText(String textAction) {
        mActionText = textAction;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        mListener = listener;
    }

    public void hide() {
        changeState(STATE_HIDE);
    }

    /**
     * Only the text changes; the stored image is kept but hidden while loading.
     */
    public void loading(String textLoading) {
        setStateText(textLoading);
        changeState(STATE_LOADING);
    }

    public void empty(@DrawableRes int imgEmpty, String textEmpty) {
        setStateImage(imgEmpty);
        setStateText(textEmpty);
        changeState(STATE_EMPTY);
    }

    /**
     * The listener replaces any earlier one, including one set through setOnActionClickListener.
     */
    public void error(@DrawableRes int imgError,
                      String textError,
                      String textAction,
                      OnActionClickListener listener) {
        setStateImage(imgError);
        setStateText(textError);
        setActionText(textAction);
        setOnActionClickListener(listener);
        changeState(STATE_ERROR);
    }

    /**
     * A call for the current state returns without applying new values: empty(a, "x") followed by
     * empty(b, "y") keeps a and "x" on screen. Calls made before a content child exists are
     * ignored and do not update mState.
     */
    private void changeState(int toState) {
        if (mState == toState || mContentView == null || mEmptyView == null) {
            return;
        }
        mState = toState;
        switch (mState) {
            case STATE_HIDE:
                mEmptyView.setVisibility(GONE);
                mContentView.setVisibility(VISIBLE);
                break;
            case STATE_LOADING:
                mContentView.setVisibility(GONE);
                mEmptyView.setVisibility(VISIBLE);
                ivState.setVisibility(GONE);
                tvAction.setVisibility(GONE);
                tvState.setVisibility(VISIBLE);
                progress.setVisibility(VISIBLE);
                // Empty text leaves whatever the TextView last showed, from the layout or an
                // earlier state.
                if (!TextUtils.isEmpty(mStateText)) {
                    tvState.setGravity(Gravity.CENTER);
                    tvState.setText(mStateText);
                }
                break;
            case STATE_EMPTY:
                mContentView.setVisibility(GONE);
                mEmptyView.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                ivState.setVisibility(VISIBLE);
                tvState.setVisibility(VISIBLE);
                tvAction.setVisibility(GONE);
                // A null drawable keeps the image shown previously.
                if (mStateDrawable != null) {
                    ivState.setImageDrawable(mStateDrawable);
                }
                if (!TextUtils.isEmpty(mStateText)) {
                    tvState.setGravity(Gravity.CENTER);
                    tvState.setText(mStateText);
                }
                break;
            case STATE_ERROR:
                mContentView.setVisibility(GONE);
                mEmptyView.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                ivState.setVisibility(VISIBLE);
                tvState.setVisibility(VISIBLE);
                tvAction.setVisibility(VISIBLE);
                if (mStateDrawable != null) {
                    ivState.setImageDrawable(mStateDrawable);
                }
                if (!TextUtils.isEmpty(mStateText)) {
                    // Error text is aligned top-start, while the loading and empty states center
                    // it.
                    tvState.setGravity(Gravity.TOP | Gravity.START);
                    tvState.setText(mStateText);
                }
                if (!TextUtils.isEmpty(mActionText)) {
                    tvAction.setText(mActionText);
                }
                break;
        }
    }

    /**
     * 当点击行为按钮时监听该接口
     */
    public interface OnActionClickListener {
        void onActionClick(int state);
    }
}
