package com.cn.taldero.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for fragments. The first time its view is asked for it inflates getContentViewId, binds the
 * views with ButterKnife and then runs initView and initData, so both see bound views; later it
 * hands back the same view, so a fragment loads its data once.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private View view;

    protected abstract int getContentViewId();

    //初始化控件
    protected void initView() {

    }

    //初始化数据
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(getContentViewId(), container, false);
            unbinder = ButterKnife.bind(this, view);
            // Views (adapters, layout managers) are set up before data requests start, so an answer
            // always finds them.
            initView();
            initData();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
