/*
 * Collects a user's real-name verification: name, ID number, address, sex and up to three ID
 * photos, then submits them to the user_rengzheng endpoint. Tapping one of the three image views
 * records its slot in type and opens a bottom popup offering camera, album or cancel; the camera
 * path first asks for the CAMERA permission. The chosen image comes back through onActivityResult,
 * is Base64-encoded and uploaded. The server's stored image key is then kept in zheng, fan or
 * shou, and its display image is shown and saved to preferences. Submission checks the text fields
 * and the first two image keys before sending.
 */
package com.galtavia.kuailv.activity.user.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.bean.UploadImageBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.Base64Utils;
import com.galtavia.kuailv.util.CommonPopupWindow;
import com.galtavia.kuailv.util.CropImageUtil;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.File;
import java.io.IOException;

public class CertificationActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.certification_front_iv)
    ImageView mFrontIv;
    @BindView(R.id.certification_contrary_iv)
    ImageView mContraryIv;
    @BindView(R.id.certification_hand_iv)
    ImageView mHandIv;
    @BindView(R.id.certification_address_ed)
    EditText mAddressEd;
    @BindView(R.id.certification_name_ed)
    EditText mNameEd;
    @BindView(R.id.certification_number_ed)
    EditText mNumberEd;
    @BindView(R.id.certification_rg)
    RadioGroup mRg;

    private CommonPopupWindow popupWindow;
    /**
     * Sent as the sex parameter; the radio listener only changes it on a check change, so if the
     * selection is never changed this initial value is sent.
     */
    private String sex = "男";
    /**
     * Slot the next upload fills: 1 is mFrontIv, 2 is mContraryIv, 3 is mHandIv. It is read when
     * the upload response arrives, not captured when the request is sent, so the slot tapped last
     * receives the result.
     */
    private int type;
    /**
     * 正  反  手
     */
    private String zheng = "", fan = "", shou = "";
    /**
     * Read once in initData and sent with both the image upload and the final submit request.
     */
    private String token;


    @Override
    protected int initLayout() {
        return R.layout.act_certification;
    }

    @Override
    protected void initData() {
        token = SharedPreferencesUtil.getToken(this);
        setNavigation();
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the man button is treated as female.
                if (checkedId == R.id.certification_man_rb) {
                    sex = "男";
                } else {
                    sex = "女";
                }
            }
        });
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("实名认证");
    }

    /**
     * The three image taps only set type and open the chooser popup. The submit button checks in
     * order name, ID number, address, front key and back key, stops at the first empty one with a
     * toast, and does not check shou, so that key may be sent empty.
     */
    @OnClick({R.id.certification_contrary_iv, R.id.certification_front_iv, R.id.certification_hand_iv, R.id.certification_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.certification_contrary_iv:
                type = 2;
                showAll();
                break;
            case R.id.certification_front_iv:
                type = 1;
                showAll();
                break;
            case R.id.certification_hand_iv:
                type = 3;
                showAll();
                break;
            case R.id.certification_but:
                if (mNameEd.getText().toString().equals("")) {
                    ToastUtil.show(this, "请输入真实姓名");
                    return;
                }
                if (mNumberEd.getText().toString().equals("")) {
                    ToastUtil.show(this, "请输入身份证号");
                    return;
                }
                if (mAddressEd.getText().toString().equals("")) {
                    ToastUtil.show(this, "请输入家庭地址");
                    return;
                }
                if (zheng.equals("")) {
                    ToastUtil.show(this, "请上传身份证正面");
                    return;
                }
                if (fan.equals("")) {
                    ToastUtil.show(this, "请上传身份证反面");
                    return;
                }
                setCertification();
                break;
        }
    }

    /**
     * 照片
     */
    public void showAll() {
        // Skips building a second popup while one is already showing. upView is inflated only to
        // measure its height; the builder inflates its own copy from the same layout id and hands
        // it to getChildView because this activity is passed as the ViewInterface.
        if (popupWindow == null || !popupWindow.isShowing()) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_heard, null);
            CommonPopupWindow.measureWidthAndHeight(upView);
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.popup_heard)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .create();
            // Anchored to the activity's content root at the bottom edge with no offset.
            popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Receives the popup's inflated view; only popup_heard is handled, wiring its three
        // buttons and a touch listener on the root.
        switch (layoutResId) {
            case R.layout.popup_heard:
                Button btn_take_photo = view.findViewById(R.id.btn_take_photo);
                Button btn_select_photo = view.findViewById(R.id.btn_select_photo);
                Button btn_cancel = view.findViewById(R.id.btn_cancel);
                btn_take_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the CAMERA grant, request code 1233 is used and the photo is
                        // taken later in onRequestPermissionsResult; the popup is dismissed in
                        // either branch.
                        if (ContextCompat.checkSelfPermission(CertificationActivity.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CertificationActivity.this,
                                    new String[]{Manifest.permission.CAMERA}, 1233);
                        } else {
                            CropImageUtil.getInstance().takePhoto(CertificationActivity.this);
                        }
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                btn_select_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CropImageUtil.getInstance().openAlbum(CertificationActivity.this);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                // A touch on the popup root that no child consumes dismisses the popup, and
                // returning true consumes the event.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        return true;
                    }
                });
                break;
        }
    }

    /**
     * 照相
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only 1233, the code used for the camera request, is handled; an empty grantResults
        // array, as from a cancelled request, counts as denied.
        switch (requestCode) {
            case 1233:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImageUtil.getInstance().takePhoto(CertificationActivity.this);
                } else {
                    Toast.makeText(CertificationActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropImageUtil matches the request code to its camera, album or crop flow and reports a
        // file path. Camera and album results both go straight to upload; crop results are
        // ignored.
        CropImageUtil.getInstance().onActivityResult(CertificationActivity.this, requestCode, resultCode, data, new CropImageUtil.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
                setImageToView(path);
            }

            @Override
            public void selectPictureFinish(String path) {
                setImageToView(path);
            }

            @Override
            public void cropPictureFinish(String path) {

            }
        });
    }

    /**
     * Turns the file at path into a Bitmap, Base64-encodes it and posts it with the token to
     * upload_img; the response fills the slot named by type.
     */
    private void setImageToView(String path) {
        Uri uri = Uri.fromFile(new File(path));
        Bitmap bitmap = CropImageUtil.getBitmapFromUri(uri, CertificationActivity.this);
        String image = Base64Utils.bitmapToBase64(bitmap);
        // Each '+' in the Base64 text is replaced with its percent-escaped form '%2B', since in
        // form-encoded data a bare '+' is read as a space.
        final String images = image.replace("+", "%2B");

        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.backend.example/Api/user/upload_img")
                .addParam("token", token)
                .addParam("img", images)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                UploadImageBean bean = info.getRetDetail(UploadImageBean.class);
                // On 0000 the slot chosen by type receives the getBaocun_img value for the later
                // submit, while the getZhanshi_img value is loaded into that slot's ImageView with
                // a placeholder and stored in preferences.
                if ("0000".equals(bean.getCode())) {
                    UploadImageBean.ImageBean data = bean.getData();
                    switch (type) {
                        case 1:
                            zheng = data.getBaocun_img();
                            Glide.with(CertificationActivity.this).load(data.getZhanshi_img()).placeholder(R.mipmap.zanwutupian1).diskCacheStrategy(DiskCacheStrategy.ALL).into(mFrontIv);
                            SharedPreferencesUtil.setCardZheng(CertificationActivity.this, data.getZhanshi_img());
                            break;
                        case 2:
                            fan = data.getBaocun_img();
                            Glide.with(CertificationActivity.this).load(data.getZhanshi_img()).placeholder(R.mipmap.zanwutupian1).diskCacheStrategy(DiskCacheStrategy.ALL).into(mContraryIv);
                            SharedPreferencesUtil.setCardFan(CertificationActivity.this, data.getZhanshi_img());
                            break;
                        case 3:
                            shou = data.getBaocun_img();
                            Glide.with(CertificationActivity.this).load(data.getZhanshi_img()).placeholder(R.mipmap.zanwutupian1).diskCacheStrategy(DiskCacheStrategy.ALL).into(mHandIv);
                            SharedPreferencesUtil.setCardShou(CertificationActivity.this, data.getZhanshi_img());
                            break;
                    }
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(CertificationActivity.this);
                    Intent intent = new Intent(CertificationActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Any other code shows the server's message.
                    ToastUtil.show(CertificationActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * Sends the trimmed name, ID number and address, the sex value and all three image keys. On
     * 0000 it shows the message, saves the trimmed name as the user name and closes this screen.
     */
    private void setCertification() {
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.backend.example/Api/user/user_rengzheng")
                .addParam("token", token)
                .addParam("name", mNameEd.getText().toString().trim())
                .addParam("cardnum", mNumberEd.getText().toString().trim())
                .addParam("sex", sex)
                .addParam("user_drss", mAddressEd.getText().toString().trim())
                .addParam("card_zimg", zheng)
                .addParam("card_fimg", fan)
                .addParam("card_simg", shou)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if (bean.getCode().equals("0000")) {
                    ToastUtil.show(CertificationActivity.this, bean.getMsg());
                    SharedPreferencesUtil.setUserName(CertificationActivity.this, mNameEd.getText().toString().trim());
                    finish();
                } else if (bean.getCode().equals("1000")) {
                    SharedPreferencesUtil.cleanData(CertificationActivity.this);
                    Intent intent = new Intent(CertificationActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(CertificationActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

}
