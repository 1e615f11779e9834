/*
 * Lists alarm records as coloured cards built in code. initLogic sets the title and requests one
 * page of the alarm summary, and the success callback calls drawList for every record in order.
 * drawList creates a vertical LinearLayout holding a label for the event type and a line of event
 * content, picks its background through setBackground, and appends it to ll_content. Nothing
 * clears ll_content, so each response adds cards after any already shown.
 */
package com.misaza.zhongnengpower.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.AlarmDataTransfor;
import com.misaza.zhongnengpower.info.AlarmRecordInfo;
import com.misaza.zhongnengpower.info.PageInfo;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAlertInfoActivity extends EaseBaseActivity implements View.OnClickListener{

    private LinearLayout ll_content;

    @Override
    public void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_alert_info);
        ll_content = findViewById(R.id.ll_content);
    }

    @Override
    public void initLogic() {
        initTitle("告警信息");
        // The page number is -1 here; the value goes out unchanged as the "current" query
        // parameter.
        getWarningMessage(-1);
    }

    private void getWarningMessage(int current) {
        //请求告警消息
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        // The organisation id is fixed at 1, the same value the home screen's summary request
        // uses.
        params.put("orgId", 1);

        new Req<PageInfo<AlarmRecordInfo>>(this) {
        }
                .get(AppConfig.GET_ALARM_SUMMARY, params)
                .onSuccess((data) -> {
                    List<AlarmRecordInfo> alarmRecordInfos = data.getRecords();
                    // The counter becomes each card's view id, so the first record's card gets id
                    // 0, the second id 1, and so on.
                    int i = 0;
                    for (AlarmRecordInfo alarmRecordInfo : alarmRecordInfos){
                        drawList(i, alarmRecordInfo.getEventTypeId(), alarmRecordInfo.getEventContent());
                        i++;
                    }
                }).send();

    }

    private void drawList(int viewId, int eventTypeId, String content) {

        //通过代码创建LinearLayout布局

        //先创建一个 LinearLayout 对象
        LinearLayout linearLayout = new LinearLayout(this);
        //然后创建布局参数对象
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置布局参数
        linearLayout.setLayoutParams(params);

        // 设置子 View 的Layout 的方向, 既是否垂直对齐 把TextView添加到LinearLayout中时，当LinearLayout为垂直布局时，TextView竖着排列；当LinearLayout为水平布局时，TextView横着排列
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        //设置内边距
        linearLayout.setPadding(20, 10, 20, 0);
        linearLayout.setId(viewId);

        //margin(左, 上, 右, 下)
        params.setMargins(30, 20, 30, 0);

        // The background is chosen from the event type before the text views are added.
        setBackground(eventTypeId, linearLayout);

        //new 两个layoutparams
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each text view gets its own params object, so changing one view's margins later leaves
        // the other in place.
        labelParams.setMargins(20, 20, 10, 0);
        contentParams.setMargins(20, 20, 10, 0);

        TextView labelView = new TextView(this); // 添加文本



        // 设置文本

        labelView.setText(AlarmDataTransfor.getAlarmData(eventTypeId));
        // 设置文本字体大小
        labelView.setTextSize(14f);
        //	将布局参数应用到 TextView上
        labelView.setLayoutParams(labelParams);
        //设置最多只显示一行
        labelView.setMaxLines(1);
        //设置文字过多时的省略方式
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        //设置背景
        labelView.setBackgroundResource(R.color.transparent);

        // The larger left padding insets the label from the card edge, 50 pixels against the
        // card's own 20.
        labelView.setPadding(50,10,20,0);


        // 添加文本

        TextView contentView = new TextView(this);

        // 设置文本

        contentView.setText(content);
        // 设置文本字体大小
        contentView.setTextSize(14f);
        //	将布局参数应用到 TextView上
        contentView.setLayoutParams(contentParams);
        // With one line and end ellipsizing, long content is cut to a single line ending in an
        // ellipsis.
        contentView.setMaxLines(1);
        //设置文字过多时的省略方式
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        //设置背景
        contentView.setBackgroundResource(R.color.transparent);

        contentView.setPadding(50,5,20,10);

        // Only the content text is set to white; the label keeps the default text colour.
        contentView.setTextColor(getResources().getColor(R.color.white));

        linearLayout.addView(labelView);
        linearLayout.addView(contentView);
        // The card joins the bottom of ll_content, after any cards added earlier.
        ll_content.addView(linearLayout);

    }

    /**
     * Maps seven event type ids to their push_warn drawables; any other id, e.g. 12, matches no
     * case, and the card keeps its default background.
     */
    private void setBackground(int eventTypeId, View card){
        switch (eventTypeId){
            case 9:
                card.setBackground(getResources().getDrawable(R.drawable.push_warn_9));
                break;
            case 10:
                card.setBackground(getResources().getDrawable(R.drawable.push_warn_10));
                break;
            case 11:
                card.setBackground(getResources().getDrawable(R.drawable.push_warn_11));
                break;
            case 13:
                card.setBackground(getResources().getDrawable(R.drawable.push_warn_13));
                break;
            case 14:
                card.setBackground(getResources().getDrawable(R.drawable.push_warn_14));
                break;
            case 19:
                card.setBackground(getResources().getDrawable(R.drawable.push_warn_19));
                break;
            case 6:
                card.setBackground(getResources().getDrawable(R.drawable.push_warn_6));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Case 0 does nothing and other ids match no case, so clicks have no effect.
            case 0:
                break;
        }
    }

}
