/*
 * Holds back a subclass's data loading until its view exists and the fragment is visible to the
 * user. onCreateView inflates the layout from setLayoutResourceID, binds views and sets
 * isInitView. onLazyLoad then runs either at once, if the fragment is already visible, or from the
 * next setUserVisibleHint(true). Clearing isInitView after loading means onLazyLoad runs at most
 * once per created view, and onDestroyView resets the flag.
 */
package com.cn.taldero.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseLazyLoadFragment extends Fragment {

    private Unbinder bind;
    protected Activity mActivity;
    protected View view;

    /**
     * True only between view creation and the first lazy load, so a visibility hint that arrives
     * before the view exists does not trigger loading.
     */
    private boolean isInitView = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(setLayoutResourceID(), container, false);
        bind = ButterKnife.bind(this, view);
        isInitView = true;

        if (getUserVisibleHint()) {
            onLazyLoad();
            isInitView = false;
        }
        // Runs after any immediate onLazyLoad, so loading code cannot rely on initView having run.
        initView();
        return view;
    }

    public void initView() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        isInitView = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isInitView && isVisibleToUser) {
            onLazyLoad();
            isInitView = false;
        }
    }

    /**
     * 设置 fragment要显示的布局
     */
    public abstract int setLayoutResourceID();

    /**
     * fragment的懒加载
     */
    public abstract void onLazyLoad();
}
