/*
 * Lets the user write feedback text, optionally attach one picture taken with the camera or picked
 * from the album, and submit both. Picking a picture shows it in the add button, uploads it at
 * once and keeps the returned URL in url, which feedBack reads when submit is pressed. Views and
 * listeners are bound in initContentView. onClick dispatches by view id either to the picture
 * sheet or to the submit.
 */
package com.misaza.zhongnengpower.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.UploadData;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;
import com.misaza.zhongnengpower.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.HashMap;
import java.util.List;

public class MeItemFeedbackActivity extends EaseBaseActivity implements View.OnClickListener {

    private EditText et_notion;
    private ImageView img_add;
    /**
     * Local path of the chosen picture. This is the cropped file when cropping produced one.
     */
    private String img_path;
    /**
     * Server URL of the last finished upload. It is null until an upload succeeds and is reset to
     * null at each new pick.
     */
    private String url;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_item_feedback);

        et_notion = findViewById(R.id.et_notion);
        img_add = findViewById(R.id.img_add);

        img_add.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initLogic() {
        initTitle("建议和反馈");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                feedBack();
                break;
            case R.id.img_add:
                toSelectPic();
                break;
        }
    }

    /**
     * Sheet positions are 0 for the camera, 1 for the album and 2 for cancel. Both picker paths
     * ask for a single cropped image with the same settings and request code 188, and every choice
     * closes the sheet.
     */
    private void toSelectPic() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("相机")
                .addItem("相册")
                .addItem("取消")
                .setGravityCenter(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        if (position==0){//相机
                            PictureSelector.create(MeItemFeedbackActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .enableCrop(true)
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .freeStyleCropEnabled(false)
                                    .circleDimmedLayer(false)
                                    .forResult(188);
                        }else if (position==1){//相册
                            PictureSelector.create(MeItemFeedbackActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .enableCrop(true)
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .freeStyleCropEnabled(false)
                                    .circleDimmedLayer(false)
                                    .forResult(188);
                        }
                        dialog.dismiss();

                    }
                }).build().show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the code passed to forResult in toSelectPic. resultCode is not checked, so
        // the list from obtainMultipleResult alone decides whether anything happens.
        if (requestCode==188){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size()>0){
                // The cropped path is preferred when the item was cut, otherwise the original path
                // is used.
                if (list.get(0).isCut())img_path=list.get(0).getCutPath();
                else img_path=list.get(0).getPath();
                Glide.with(this).load(img_path).into(img_add);
                // The upload starts right after picking; the earlier url is dropped and url is set
                // again only when that upload succeeds.
                url = null;
                uploadImage(img_path);
            }

        }
    }

    private void uploadImage(String path) {
        // The picture is sent under the part name files while a progress dialog shows. Only the
        // first returned entry's URL is kept.
        new Req<List<UploadData>>(self){}.upload(AppConfig.UPLOAD_IMAGE_FOR_FEEDBACK,"files",path)
                .dialog("上传中...")
                .onSuccess(dataList->url=dataList.get(0).getUrl())
                .send();

    }


    /**
     * Empty or whitespace-only text is refused with a toast before any request. The picture is
     * optional: img goes out as null when no upload has finished yet.
     */
    private void feedBack() {
        String content = et_notion.getText().toString().trim();
        if (StringUtil.isEmpty(content)){
            toast("意见内容未填写");
            return;
        }

        HashMap<String,Object> map = new HashMap<>();
        map.put("content",content);
        map.put("img",url);

        // url is read at the moment of submit, so it holds the current picture's upload once that
        // has finished, and null before.
        new Req<UploadData>(self){}.postJSON(AppConfig.commentsAndFeedback,map)
                .onSuccessToastAndBack()
                .send();

    }


}
