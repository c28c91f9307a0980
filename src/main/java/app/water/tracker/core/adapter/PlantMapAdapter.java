package app.water.tracker.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.PlantMap;

import app.dialog.AppMediaUtils;

import java.util.List;

/**
 * MapActivity's rows: each plant's grown picture, its name and its reward count. A row that was
 * never grown has the name "" and shows "未获得" over a grey block.
 */
public class PlantMapAdapter extends RecyclerView.Adapter<PlantMapAdapter.ViewHolder> {
    public Context context;
    public List<PlantMap> plantMaps;

    public PlantMapAdapter(Context context, List<PlantMap> plantMaps) {
        this.context = context;
        this.plantMaps = plantMaps;
    }

    /**
     * The plant id (0..18) whose name matches, or -1 when none does.
     */
    public static int findPlantId(String name) {
        for (int p = 0; p <= 18; p++) {
            if (AppMediaUtils.getFruitName(p).equals(name)) return p;
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plant_map, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlantMap plantMap = plantMaps.get(position);
        String name = plantMap.getName();
        int plantId = findPlantId(name);
        if (plantId >= 0) {
            // Stage 3 is the grown plant, as in WaterFragment.updatePlant.
            holder.iv_plant.setBackgroundColor(0x00000000);
            holder.iv_plant.setImageResource(plantId * 4 + R.mipmap.ic_plant_0_0 + 3);
        } else {
            // No picture for a plant never grown (or an unknown name): a grey block instead.
            holder.iv_plant.setImageDrawable(null);
            holder.iv_plant.setBackgroundColor(0xFFDDDDDD);
        }
        holder.tv_plant_name.setText(name.equals("") ? "未获得" : name);
        holder.tv_plant_num.setText("奖励：" + plantMap.getNum());
    }

    @Override
    public int getItemCount() {
        return plantMaps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_plant;
        public TextView tv_plant_name;
        public TextView tv_plant_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_plant = itemView.findViewById(R.id.iv_plant);
            tv_plant_name = itemView.findViewById(R.id.tv_plant_name);
            tv_plant_num = itemView.findViewById(R.id.tv_plant_num);
        }
    }
}
