/*
 * Personal-info screen. Each time it resumes it fills in the avatar, nickname, QR code and phone
 * number from stored preferences. Its rows open the credit, safety center, QR code and phone-edit
 * screens, while the avatar and nickname rows open popups built through CommonPopupWindow; the
 * popup calls back getChildView with its layout id so this class can wire the buttons. The avatar
 * flow goes through CropImageUtil: camera or album, then onActivityResult, then cropping, and
 * finally a Base64 upload whose returned address is displayed and stored. For both uploads, server
 * code "0000" means success and "1000" clears stored data and opens the login screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.ShareActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.TwoCodeActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.Base64Utils;
import com.galtavia.kuailv.util.CommonPopupWindow;
import com.galtavia.kuailv.util.CropImageUtil;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.RoundImageView;

import java.io.File;
import java.io.IOException;

public class EditPersonActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.person_heard)
    RoundImageView mHeard;
    @BindView(R.id.person_name)
    TextView mName;
    @BindView(R.id.person_credit)
    TextView mCredit;
    @BindView(R.id.person_content)
    ImageView mContent;
    @BindView(R.id.person_ewm)
    ImageView mEwm;
    @BindView(R.id.person_phone)
    TextView mPhone;
    @BindView(R.id.person_content_iv)
    ImageView personContentIv;
    @BindView(R.id.person_content_rl)
    RelativeLayout personContentRl;
    @BindView(R.id.person_ewm_rl)
    RelativeLayout personEwmRl;
    /**
     * Holds only the popup created most recently. Both show methods return early while it is
     * visible, and every popup button dismisses through this field.
     */
    private CommonPopupWindow popupWindow;

    private String token;

    @Override
    protected int initLayout() {
        return R.layout.act_person;
    }

    @Override
    protected void initData() {
        setNavigation();
    }

    private void setNavigation() {
        // setNavigation runs from initData, so the token is set before any request this screen can
        // make.
        token = SharedPreferencesUtil.getToken(this);

        navigation();
        setNavigationBackClick();
        setNavigationTitle("个人信息");
        setNavigationHideRightText(false);
        setNavigationRightText("分享");
        setNavigationRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditPersonActivity.this, ShareActivity.class);
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.person_heard_rl, R.id.person_name_rl, R.id.person_credit_rl, R.id.person_content_rl, R.id.person_ewm_rl, R.id.person_phone_rl})
    public void onViewClicked(View view) {
        // One Intent is shared across all cases. Only the cases that start a screen give it a
        // class. The two popup cases leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.person_heard_rl:
                showAll();
                break;

            case R.id.person_name_rl:
                showEditName();
                break;

            case R.id.person_credit_rl:
                intent.setClass(this, CreditActivity.class);
                startActivity(intent);
                break;

            case R.id.person_content_rl:
                intent.setClass(this, SafetyCenterActivity.class);
                startActivity(intent);
                break;

            case R.id.person_ewm_rl:
                intent.setClass(this, TwoCodeActivity.class);
                // Passes the same stored QR image address that onResume loads into mEwm.
                intent.putExtra("url", SharedPreferencesUtil.getCodeImage(this));
                startActivity(intent);
                break;

            case R.id.person_phone_rl:
                intent.setClass(this, EditPhoneActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 通过控件的宽和高来确定PopupWindow的宽和高
     */
    public void showAll() {
        // Keeps a second tap from stacking another popup over the visible one.
        if (popupWindow != null && popupWindow.isShowing()) return;

        // This view is inflated only to measure its height. The builder inflates the layout again
        // through setView, and the popup uses full width and this measured height.
        View upView = LayoutInflater.from(this).inflate(R.layout.popup_heard, null);
        //测量View的宽高
        CommonPopupWindow.measureWidthAndHeight(upView);

        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_heard)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        // Anchored to the activity's content root and pinned to the bottom edge, so the avatar
        // menu slides up from below.
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }


    public void showEditName() {
        if (popupWindow != null && popupWindow.isShowing()) return;

        View upView = LayoutInflater.from(this).inflate(R.layout.popup_edit_name, null);
        //测量View的宽高
        CommonPopupWindow.measureWidthAndHeight(upView);

        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_edit_name)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        // The name editor uses the same sizing as the avatar menu but is centered on screen.
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onResume() {
        // Preferences are re-read on every resume, so a change made on another screen, such as a
        // new phone number, appears when the user returns here.
        super.onResume();

        Glide.with(EditPersonActivity.this).load(SharedPreferencesUtil.getHeardUri(EditPersonActivity.this)).asBitmap().placeholder(R.mipmap.zanwutupian1).into(mHeard);


        mName.setText(SharedPreferencesUtil.getNiCheng(this));


        // Only the QR code image uses the ALL disk cache strategy. The avatar load does not set
        // one.
        Glide.with(this).load(SharedPreferencesUtil.getCodeImage(this)).placeholder(R.mipmap.zanwutupian1).diskCacheStrategy(DiskCacheStrategy.ALL).into(mEwm);

        mPhone.setText(SharedPreferencesUtil.getPhone(this));
    }

    /**
     * Called by CommonPopupWindow with the inflated popup view. It dispatches on the layout id,
     * and any other layout gets no listeners.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.popup_heard:

                Button btn_take_photo = view.findViewById(R.id.btn_take_photo);
                Button btn_select_photo = view.findViewById(R.id.btn_select_photo);
                Button btn_cancel = view.findViewById(R.id.btn_cancel);

                btn_take_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without camera permission this asks for it with request code 1233, and
                        // onRequestPermissionsResult opens the camera once permission is granted.
                        // The popup is dismissed in both cases.
                        if (ContextCompat.checkSelfPermission(EditPersonActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //没有权限就去申请
                            ActivityCompat.requestPermissions(EditPersonActivity.this, new String[]{Manifest.permission.CAMERA}, 1233);
                        } else {
                            //有这个权限就做自己想做的事
                            CropImageUtil.getInstance().takePhoto(EditPersonActivity.this);
                        }

                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });

                btn_select_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The album path runs without any permission check.
                        CropImageUtil.getInstance().openAlbum(EditPersonActivity.this);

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

                // Any touch that reaches the popup's root view without being handled by a button
                // closes the popup. Returning true consumes the touch.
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
            case R.layout.popup_edit_name:

                final EditText name_edit = view.findViewById(R.id.name_edit);
                TextView name_cancel = view.findViewById(R.id.name_cancel);
                TextView name_sure = view.findViewById(R.id.name_sure);

                name_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });


                name_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The confirm button does not close the popup itself. It closes only when
                        // the server answers "0000", and an empty name is still sent.
                        setUserName("user_nicheng", name_edit.getText().toString().trim());
                    }
                });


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
            default:
                break;
        }
    }

    /**
     * Posts one profile field as a key/value pair. Whatever key is sent, a "0000" reply stores and
     * shows the value as the nickname; the only key passed here is "user_nicheng".
     */
    private void setUserName(String key, final String value) {
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.service.example/Api/User/update_userinfo")
                        .addParam("token", token)
                        .addParam("key", key)
                        .addParam("value", value)
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);
                        if (bean.getCode().equals("0000")) {
                            ToastUtil.show(EditPersonActivity.this, bean.getMsg());

                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }

                            // Saving the nickname in preferences makes the next onResume show the
                            // same name.
                            SharedPreferencesUtil.setNiCheng(EditPersonActivity.this, value);

                            mName.setText(value);

                        } else if ("1000".equals(bean.getCode())) {
                            SharedPreferencesUtil.cleanData(EditPersonActivity.this);
                            Intent intent = new Intent(EditPersonActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(EditPersonActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only this screen's camera request code is handled. An empty grantResults array, as
            // from an interrupted request, is treated as a denial.
            case 1233://相机权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许了拍摄权限
                    CropImageUtil.getInstance().takePhoto(EditPersonActivity.this);
                } else {//拒绝了拍摄权限

                    Toast.makeText(EditPersonActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropImageUtil picks the callback from requestCode, so this method runs once per step. A
        // camera photo or an album pick is sent on to cropping, and only the cropped result is
        // uploaded.
        CropImageUtil.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtil.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
                CropImageUtil.getInstance().cropPicture(EditPersonActivity.this, path);
            }

            @Override
            public void selectPictureFinish(String path) {
                CropImageUtil.getInstance().cropPicture(EditPersonActivity.this, path);
            }

            @Override
            public void cropPictureFinish(String path) {
                setImageToView(path);
            }
        });
    }


    private void setImageToView(String path) {
        Uri uri = Uri.fromFile(new File(path));

        // The cropped file is read back as a bitmap before it is encoded.
        Bitmap bitmap = CropImageUtil.getBitmapFromUri(uri, EditPersonActivity.this);

        // Each '+' in the Base64 text is replaced with %2B, because in form encoding a bare '+' is
        // read back as a space.
        final String image = Base64Utils.bitmapToBase64(bitmap).replace("+", "%2B");


        doHttpAsync(HttpInfo.Builder().setUrl("https://app.service.example/Api/user/update_userhead")
                        .addParam("token", token)
                        .addParam("img", image)
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);
                        if ("0000".equals(bean.getCode())) {
                            ToastUtil.show(EditPersonActivity.this, bean.getMsg());

                            // The server's data field carries the new avatar address. It is loaded
                            // at once and also saved, so a later onResume shows the same image.
                            Glide.with(EditPersonActivity.this).load(bean.getData().toString()).asBitmap().placeholder(R.mipmap.zanwutupian1).into(mHeard);

                            SharedPreferencesUtil.setHeardUri(EditPersonActivity.this, bean.getData().toString());
                        } else if ("1000".equals(bean.getCode())) {
                            SharedPreferencesUtil.cleanData(EditPersonActivity.this);
                            Intent intent = new Intent(EditPersonActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(EditPersonActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });

    }
}
