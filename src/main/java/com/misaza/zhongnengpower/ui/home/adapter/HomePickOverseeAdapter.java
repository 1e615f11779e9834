/*
 * Binds EnergyUseDetailsDate rows into cards inflated from item_home_pick_oversee_adapter. Each
 * card shows a title, success rate, total and success count. The adapter stores the list passed to
 * its constructor, so the activity's list and this one are the same object, and the item count
 * follows that list's size. ViewHolder looks up its five text views once per inflated card, so
 * binding only sets text and tints the rate and its label by position.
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

public class HomePickOverseeAdapter  extends RecyclerView.Adapter<HomePickOverseeAdapter.ViewHolder> {


    /**
     * The empty initial list is overwritten by the constructor argument.
     */
    private List<EnergyUseDetailsDate> datas = new ArrayList<>();
    /*** 公共监听回调接口*/
    private OnItemClickedListener onItemClickedListener;

    public interface OnItemClickedListener {

    }

    public HomePickOverseeAdapter(@NonNull List<EnergyUseDetailsDate> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public HomePickOverseeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and RecyclerView
        // attaches the card itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_pick_oversee_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomePickOverseeAdapter.ViewHolder holder, int position) {
        holder.tvTitle.setText(datas.get(position).getTitle());
        holder.tvSuccessRate.setText(datas.get(position).getSuccessRate());
        holder.tvAllNum.setText(datas.get(position).getAllNum());
        holder.tvNumberOfSuccesses.setText(datas.get(position).getNumberOfSuccesses());
        // Position 1 is yellow, 2 is green and 3 is red. No branch sets a colour for position 0 or
        // for any position past 3.
        if (position == 1) {
            holder.tvSuccessRateLabel.setTextColor(Color.YELLOW);
            holder.tvSuccessRate.setTextColor(Color.YELLOW);
        } else if (position == 2) {
            holder.tvSuccessRateLabel.setTextColor(Color.GREEN);
            holder.tvSuccessRate.setTextColor(Color.GREEN);
        } else if (position == 3) {
            holder.tvSuccessRateLabel.setTextColor(Color.RED);
            holder.tvSuccessRate.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder.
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
        TextView tvTitle, tvSuccessRate, tvAllNum, tvNumberOfSuccesses,tvSuccessRateLabel;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.tvSuccessRate = itemView.findViewById(R.id.tvSuccessRate);
            this.tvAllNum = itemView.findViewById(R.id.tv_all_num);
            this.tvNumberOfSuccesses = itemView.findViewById(R.id.tv_success_num);
            // success1 is the caption beside the rate and is tinted together with it in
            // onBindViewHolder.
            this.tvSuccessRateLabel = itemView.findViewById(R.id.success1);
        }
    }



}
