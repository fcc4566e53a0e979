/*
 * Shows the comma-separated "importData" extra as a three-column grid, one cell per item, through
 * WalletGrilayoutRvAdapter; the back view closes the screen.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.WalletGrilayoutRvAdapter;
import com.cn.taldero.app.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class ExportWalletActivity extends BaseActivity {


    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private WalletGrilayoutRvAdapter walletGrilayoutRvAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_wallet;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("导出助记词");
        Intent intent = getIntent();
        String importData = intent.getStringExtra("importData");
        // String.split keeps empty pieces in the middle but drops trailing ones; for example
        // "a,b,c" gives three cells.
        String[] split = importData.split(",");
        // Arrays.asList returns a fixed-size list backed by the split array.
        List<String> strings = Arrays.asList(split);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycleView.setLayoutManager(gridLayoutManager);
        walletGrilayoutRvAdapter = new WalletGrilayoutRvAdapter(strings);
        recycleView.setAdapter(walletGrilayoutRvAdapter);
    }

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
