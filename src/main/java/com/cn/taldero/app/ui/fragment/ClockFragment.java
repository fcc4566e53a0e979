/*
 * Displays the clock layout; tapping its image view opens ClockSplashADActivity through an
 * explicit intent built from the fragment's context.
 */
package com.cn.taldero.app.ui.fragment;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.ui.activity.ClockSplashADActivity;

public class ClockFragment extends BaseFragment {

    @BindView(R.id.clock_to)
    ImageView clockTo;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_clock;
    }

    @OnClick(R.id.clock_to)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), ClockSplashADActivity.class);
        startActivity(intent);
    }
}
