/*
 * Binds TotalRecordDate rows into cards inflated from item_home_user_energy_analyze_adapter. Each
 * card shows a title, an average and a total. The adapter keeps the list given to its constructor,
 * so the item count follows the caller's list. ViewHolder caches four text views per card.
 * onBindViewHolder sets the three texts and colours the average and its label by position.
 */
package com.misaza.zhongnengpower.ui.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.zhongnengpower.R;

import java.util.ArrayList;
import java.util.List;

public class HomeUseEnergyAnalyzeAdapter  extends RecyclerView.Adapter<HomeUseEnergyAnalyzeAdapter.ViewHolder> {


    /**
     * Replaced by the constructor argument, so this empty list is never shown.
     */
    private List<TotalRecordDate> datas = new ArrayList<>();
    /*** 公共监听回调接口*/
    private OnItemClickedListener onItemClickedListener;

    public interface OnItemClickedListener {

    }

    public HomeUseEnergyAnalyzeAdapter(@NonNull List<TotalRecordDate> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public HomeUseEnergyAnalyzeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the card itself; the parent only supplies
        // layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_user_energy_analyze_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeUseEnergyAnalyzeAdapter.ViewHolder holder, int position) {
        holder.tvTitle.setText(datas.get(position).getTitle());
        holder.tvAverageValueData.setText(datas.get(position).getAverageValueData());
        holder.tvAllNum.setText(datas.get(position).getAllNum());
        // Position 1 is yellow, 2 is green and 3 is red. Position 0 and positions past 3 keep the
        // layout's colours, so with the four rows built in HomeUseEnergyAnalyzeActivity, "当月"
        // stays untinted.
        if (position == 1) {
            holder.tvAverageValueLabel.setTextColor(Color.YELLOW);
            holder.tvAverageValueData.setTextColor(Color.YELLOW);
        } else if (position == 2) {
            holder.tvAverageValueLabel.setTextColor(Color.GREEN);
            holder.tvAverageValueData.setTextColor(Color.GREEN);
        } else if (position == 3) {
            holder.tvAverageValueLabel.setTextColor(Color.RED);
            holder.tvAverageValueData.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of failing on size().
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvAverageValueData, tvAllNum,tvAverageValueLabel;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.tvAverageValueData = itemView.findViewById(R.id.tv_average_value_data);
            this.tvAllNum = itemView.findViewById(R.id.tv_all_num);
            // average_value_data is the caption beside the average value and is tinted together
            // with it.
            this.tvAverageValueLabel = itemView.findViewById(R.id.average_value_data);
        }
    }



}
