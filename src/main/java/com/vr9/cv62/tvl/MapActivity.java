/*
 * Lists every saved PlantMap record in a vertical RecyclerView, newest first by its time column.
 * The back icon closes the screen.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PlantMap;

import app.water.tracker.core.adapter.PlantMapAdapter;

import java.util.List;

import org.litepal.LitePal;

public class MapActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.rl_map)
    public RecyclerView rl_map;
    public PlantMapAdapter adapter;
    public List<PlantMap> plantMaps;

    @Override
    public int getLayout() {
        return R.layout.activity_map;
    }
    public final void loadPlantMaps() {
        // 从数据库中加载 PlantMap 数据，并按照时间降序排序
        plantMaps = LitePal.order("time desc").find(PlantMap.class);
        // 创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置 RecyclerView 的布局管理器
        rl_map.setLayoutManager(layoutManager);
        // 创建适配器
        adapter = new PlantMapAdapter(this, plantMaps);
        // 设置 RecyclerView 的适配器
        rl_map.setAdapter(adapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The status-bar sizing runs before the list is loaded.
        setStatusHeight(iv_screen);
        loadPlantMaps();
    }
    @OnClick({ R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon is the only bound view, so finishing is the only action.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
