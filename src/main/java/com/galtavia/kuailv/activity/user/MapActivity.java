package com.galtavia.kuailv.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.MessageActivity;
import com.galtavia.kuailv.activity.user.my.EditPersonActivity;
import com.galtavia.kuailv.activity.user.my.MyCouponActivity;
import com.galtavia.kuailv.activity.user.my.MyDepositActivity;
import com.galtavia.kuailv.activity.user.my.MyOrderActivity;
import com.galtavia.kuailv.activity.user.my.MyWalletActivity;
import com.galtavia.kuailv.activity.user.my.SetUpActivity;
import com.galtavia.kuailv.adapter.MapTopAdapter;
import com.galtavia.kuailv.base.HttpActivity;
import com.galtavia.kuailv.bean.MapMarkeListBean;
import com.galtavia.kuailv.bean.MapTopBean;
import com.galtavia.kuailv.bean.MarketBean;
import com.galtavia.kuailv.bean.NumberBean;
import com.galtavia.kuailv.bean.PromptInfoBean;
import com.galtavia.kuailv.bean.PromptMessageDataBean;
import com.galtavia.kuailv.bean.RechargeBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.bean.UserInfoBean;
import com.galtavia.kuailv.bean.WeiXinBean;
import com.galtavia.kuailv.bean.ZhiFuBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.updata.EventMessage;
import com.galtavia.kuailv.updata.UpdateAppUtils;
import com.galtavia.kuailv.util.AppUtils;
import com.galtavia.kuailv.util.CommomDialog;
import com.galtavia.kuailv.util.CommonPopupWindow;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.RoundImageView;
import com.galtavia.kuailv.wxapi.WXPayEntryActivity;
import com.galtavia.kuailv.zhifu.PayResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own location source and location listener, info-window adapter, marker and
 * info-window click listener, and popup view filler, so the AMap SDK and CommonPopupWindow both
 * call back into this same instance.
 */
public class MapActivity extends HttpActivity implements LocationSource, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, CommonPopupWindow.ViewInterface {

    @BindView(R.id.map_order_text)
    TextView mOrderText;
    @BindView(R.id.map_order_number)
    TextView mOrderNumber;
    @BindView(R.id.map_type)
    TextView mOrderType;
    @BindView(R.id.map_pay_price)
    TextView mPayPrice;
    @BindView(R.id.map_qu_price)
    TextView mQuPrice;
    @BindView(R.id.map_half_rl)
    RelativeLayout mHalfRl;
    @BindView(R.id.map_go_jiao)
    TextView mGoJiao;
    @BindView(R.id.map_go_xu)
    TextView mGoXu;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.map_but)
    ImageButton mBut;
    @BindView(R.id.map_service)
    RelativeLayout mService;
    @BindView(R.id.map_message)
    RelativeLayout mMessage;
    @BindView(R.id.map_person)
    RelativeLayout mPerson;
    @BindView(R.id.map_search)
    RelativeLayout mSearch;
    @BindView(R.id.map_location)
    RelativeLayout mLocation;
    @BindView(R.id.map_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.map_message_iv)
    ImageView mMessageIv;
    @BindView(R.id.nv_layout)
    NavigationView mMenuNv;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;// 左侧菜单栏

    /**
     * Map controller taken from mMap in initData; every marker, camera and listener call in this
     * class goes through it.
     */
    private AMap aMap;
    /**
     * Callback handed over by the map in activate; onLocationChanged forwards good fixes to it so
     * the map draws the position, and deactivate sets it to null to stop forwarding.
     */
    private OnLocationChangedListener mListener;
    private MapTopAdapter adapter;
    /**
     * Created in activate and destroyed and set to null in deactivate, so a non-null value means a
     * location client is running.
     */
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    /**
     * Category chips shown in mRecycler; the adapter holds this same list object, so it is cleared
     * and refilled in place and then notifyDataSetChanged is called, never replaced by a new list.
     */
    private List<MapTopBean> list = new ArrayList<>();
    /**
     * Points from the last marker query; addMoreMarket rebuilds every marker from this list after
     * each successful query.
     */
    private List<MarketBean> marketList = new ArrayList<>();
    /**
     * Set from the server's if_new flag in getMyData and read by the scan button; until the
     * profile reply arrives it is true, so the scan button opens ToOldChangeNewActivity.
     */
    private Boolean isNew = true;
    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long time = 0;
    /**
     * latitude and longitude hold either the last good fix, the last settled map centre or a
     * search result, whichever came last; they are sent as query parameters and used as the target
     * of the location button.
     */
    private double longitude;//经度
    private double latitude;//纬度
    /**
     * Last zoom seen by onCameraChangeFinish; it starts at 15 to match the zoomTo(15f) in
     * initData, so a settled camera at that zoom counts as a pan rather than a zoom change.
     */
    private float ZoomB = 15;
    /**
     * cId and title hold the chosen category id and title passed to the scan flow; empty means no
     * chip was tapped, in which case the scan button falls back to the first chip.
     */
    private String cId = "";
    private String title = "";
    /**
     * mLatitude and mLongitude hold the position of the marker whose info window was rendered
     * last; the three navigation launchers read them as the destination.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Marker title stored when the info window's navigation button is pressed, then used as the
     * destination name in the navigation URIs.
     */
    private String mAddressStr;
    /**
     * Number to dial, kept in a field because onRequestPermissionsResult dials it after the
     * CALL_PHONE permission is granted and no longer has the dialog's argument.
     */
    private String mPhone;
    /**
     * Request code for the CALL_PHONE permission; onRequestPermissionsResult routes any other code
     * to the updater.
     */
    public final static int REQUEST_CODE_ASK_CALL_PHONE = 1234;
    /**
     * Updated from type 18 events in onExitappEvent.
     */
    boolean IsDownLoad = false;
    private TextView navi_name, navi_credit;
    /**
     * Version number returned by the server, passed to the updater in getData; it stays 0 until
     * getCodeNumber gets a reply.
     */
    private int severCode;
    private LinearLayout navi_ll;
    private RoundImageView navi_iv;
    /**
     * The one popup slot shared by the map-chooser, payment and ad popups; each show method builds
     * a new popup only when this is null or not showing.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Payment method picked in the payment popup: 1, 2 or 3 as set by the mYue, mZhifb and mWeixin
     * buttons; it is not reset when the popup closes, so the next submission starts from the last
     * choice.
     */
    private int payType = 1;
    private IWXAPI api;
    private WeiXinBean weiXinBean;
    /**
     * The what value of messages posted from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order entries from the prompt query; only the first entry is shown in the banner and used by
     * renewal and payment, so those actions need at least one entry.
     */
    private List<PromptInfoBean> promptList = new ArrayList<>();
    /**
     * Chooses which price the payment popup shows: 1 shows chao_price and any other value shows
     * use_price; only the return button sets it, always to 1.
     */
    private int positiontype;
    private boolean IsShow = false;
    /**
     * Image address for the ad popup, saved from the marker reply before showAd so the popup_ad
     * branch of getChildView can load it.
     */
    private String adUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_map);
        // Binding must come before mMap.onCreate because mMap is one of the bound views, and the
        // map must be created before initData asks it for the AMap controller.
        ButterKnife.bind(this);
        mMap.onCreate(savedInstanceState);
        initData();
        // Registered here and unregistered in onDestroy; onExitappEvent receives the posted events
        // on the main thread.
        EventBus.getDefault().register(this);
        // Completion of a WeChat payment arrives through this static callback, which closes the
        // payment popup and reloads the order banner, mirroring the success path of mHandler.
        WXPayEntryActivity.setOnWeiXinCallBack(new WXPayEntryActivity.OnWeiXinCallBack() {
            @Override
            public void onWeiXinCallBack() {
                popupWindow.dismiss();
                getMessageInfo();
            }
        });
        //检测是否需要更新
        getCodeNumber();
    }

    protected void initData() {
        View view = mMenuNv.inflateHeaderView(R.layout.navi_head);

        navi_ll = view.findViewById(R.id.navi_ll);
        navi_iv = (RoundImageView) view.findViewById(R.id.navi_iv);
        navi_name = view.findViewById(R.id.navi_name);
        navi_credit = view.findViewById(R.id.navi_credit);
        // The drawer header has to be inflated first because initListener attaches its click
        // listener to navi_ll from that header.
        initListener();

        aMap = mMap.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 矢量地图模式
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置放大缩小按钮
        aMap.getUiSettings().setLogoBottomMargin(-100);//隐去地图上的logo
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.getUiSettings().setScaleControlsEnabled(false);//控制比例尺控件是否显示
        // The location source is set before the location layer is enabled, because enabling the
        // layer makes the map call activate on this source.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        aMap.setMyLocationType(1);
        // latitude and longitude are still 0 at this point, so the first camera move targets (0,0)
        // until a fix, a search result or a pan updates them.
        LatLng south = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(south));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));

        aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
        aMap.setOnInfoWindowClickListener(this);// 添加点击infoWindow监听事件

        //对amap添加移动地图事件监听器
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A settled camera with a new zoom only records that zoom, while one with an
                // unchanged zoom is treated as a pan and reloads markers for the new centre.
                // Example: at zoom 15 a pinch to 16 stores 16 and sends no query, then a later
                // drag at 16 sets latitude and longitude to the centre and queries.
                if (ZoomB != cameraPosition.zoom) {
                    ZoomB = cameraPosition.zoom;
                } else {
                    //地图中心位置经纬度
                    LatLng latLng = getMapCenterPoint();

                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    //刷新数据
                    getMarkeList();
                }
            }
        });
        // The adapter shares the list field, so later in-place refills in getMarkeList show up
        // after notifyDataSetChanged.
        adapter = new MapTopAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // Tapping a chip highlights it and remembers its id and title for the scan button;
                // the list is read at the tapped position of the current contents.
                adapter.setBackgroundColor(position);
                cId = list.get(position).getCid();
                title = list.get(position).getClass_title();
            }
        });
    }

    private void getMarkeList() {
        // Queries markers and categories around latitude and longitude. A "0000" reply replaces
        // both lists, redraws the markers and may open the ad popup; "1000" clears stored data and
        // opens LoginActivity; any other code shows the server message, and network failures are
        // ignored.
        HttpInfo info = HttpInfo.Builder().setUrl("https://app.battery-rental.example/Api/dianchi/index")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("lat", latitude + "")
                .addParam("lng", longitude + "")
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                MapMarkeListBean markeListBean = info.getRetDetail(MapMarkeListBean.class);
                if ("0000".equals(markeListBean.getCode())) {
                    marketList.clear();
                    marketList.addAll(markeListBean.getData().getDianpu_list());
                    list.clear();
                    list.addAll(markeListBean.getData().getCate_list());
                    adapter.notifyDataSetChanged();
                    addMoreMarket();

                    //广告弹窗数据地址
                    adUrl = markeListBean.getData().getTanceng_adlist();
                    // The ad popup opens only when is_tanceng is "1", and showAd skips it if
                    // another popup is already showing, so it can be shown again on a later pan.
                    if ("1".equals(markeListBean.getData().getIs_tanceng())) {
                        showAd();
                    }
                } else if (markeListBean.getCode().equals("1000")) {
                    SharedPreferencesUtil.cleanData(MapActivity.this);
                    Intent intent = new Intent(MapActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(MapActivity.this, markeListBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    private void addMoreMarket() {
        // clear(true) removes all earlier markers while keeping the location layer, so each query
        // replaces the marker set instead of adding to it.
        aMap.clear(true);
        for (int i = 0; i < marketList.size(); i++) {
            // Points whose latitude string is empty get no marker; the rest are parsed with
            // Double.valueOf, and the address and phone are packed into the snippet as
            // address,phone for render to split.
            if (!marketList.get(i).getDianpu_lat().equals("")) {
                aMap.addMarker(new MarkerOptions()
                        //设置经纬度
                        .position(new LatLng(Double.valueOf(marketList.get(i).getDianpu_lat()),
                                Double.valueOf(marketList.get(i).getDianpu_lng())))
                        //标题
                        .title(marketList.get(i).getDianpu_name())
                        //地址+电话
                        .snippet(marketList.get(i).getDianpu_dress() + "," + marketList.get(i).getDianpu_dianhua())
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.dingwei))));
                aMap.setInfoWindowAdapter(this);
            }
        }
    }

    /**
     * 获取地图中心点的经纬度
     */
    public LatLng getMapCenterPoint() {
        // Screen point at the middle of the map view: its x and y offset plus half its width and
        // height. Example: a view at (0, 200) sized 1080 by 1600 gives (540, 1000), which the
        // projection converts to a LatLng.
        int left = mMap.getLeft();
        int top = mMap.getTop();
        int right = mMap.getRight();
        int bottom = mMap.getBottom();
        // 地图中心的屏幕坐标
        int x = (int) (mMap.getX() + (right - left) / 2);
        int y = (int) (mMap.getY() + (bottom - top) / 2);
        Projection projection = aMap.getProjection();
        return projection.fromScreenLocation(new Point(x, y));
    }

    private void initListener() {
        // A null tint list keeps the menu icons in their own colors instead of the drawer's tint.
        mMenuNv.setItemIconTintList(null);
        navi_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapActivity.this, EditPersonActivity.class);
                startActivity(intent);
            }
        });
        mMenuNv.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Returning true lets the drawer show the chosen item as selected.
                selectItem(item.getItemId());
                return true;
            }
        });
    }

    @OnClick({R.id.map_but, R.id.map_service, R.id.map_message, R.id.map_person, R.id.map_search, R.id.map_location, R.id.map_go_jiao, R.id.map_go_xu})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.map_but: // 点击扫码
                // With categories loaded and none chosen, the first chip's id is used; with none
                // loaded the id is reset to empty, while title keeps any earlier value unless it
                // is empty and a chip exists.
                if (list.size() != 0) {
                    if (cId.equals("")) {
                        cId = list.get(0).getCid();
                    }
                } else {
                    cId = "";
                }
                if (title.equals("") && list.size() != 0) {
                    title = list.get(0).getClass_title();
                }
                // isNew comes from the if_new flag loaded in getMyData on every resume.
                if (isNew) {
                    intent.setClass(this, ToOldChangeNewActivity.class);
                    intent.putExtra("bId", cId);
                    intent.putExtra("title", title);
                    startActivity(intent);
                } else {
                    intent.setClass(this, SureDetailActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("bId", cId);
                    startActivity(intent);
                }
                break;
            case R.id.map_service:  //点击客服
                // The number is stored in mPhone before the dialog shows so that a call delayed by
                // the permission request still has it.
                mPhone = SharedPreferencesUtil.getKeFuPhone(this);
                showSure(mPhone);
                break;
            case R.id.map_message: // 消息
                intent.setClass(this, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.map_person: // 个人信息
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.map_search: // 搜索
                intent.setClass(this, SearchActivity.class);
                // The search screen returns latitude and longitude extras, which onActivityResult
                // uses to move the camera.
                startActivityForResult(intent, 10002);
                break;
            case R.id.map_location: // 自己定位
                // Moves to the last cached position at zoom 15; if the zoom was different,
                // onCameraChangeFinish only records the new zoom and no marker query runs for this
                // move.
                aMap.setMyLocationEnabled(true);
                LatLng south = new LatLng(latitude, longitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(south));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
                break;
            case R.id.map_go_xu://立即续租
                intent.setClass(this, BuyUseCardActivity.class);
                // Renewal passes the order id of the first prompt entry.
                intent.putExtra("order_id", promptList.get(0).getOrder_id());
                startActivity(intent);
                break;
            case R.id.map_go_jiao://立即交还
                // positiontype 1 makes the payment popup show the chao_price amount.
                positiontype = 1;
                showPay();
                break;
        }
    }

    private void selectItem(int itemid) {
        Intent intent = new Intent();
        // Maps drawer menu ids to their screens; any other id does nothing, though the listener
        // still returns true.
        switch (itemid) {
            case R.id.menu_tues:  //优惠卷
                intent.setClass(this, MyCouponActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.menu_thurs:  //我的订单
                intent.setClass(this, MyOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_wed:  //我的押金
                intent.setClass(this, MyDepositActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_mon:  //我的钱包
                intent.setClass(this, MyWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_setup:  //设置
                intent.setClass(this, SetUpActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Confirm dialog before calling: on confirm it checks CALL_PHONE on API 23 and above, requests
     * it when missing and leaves the dialog open, otherwise dials and closes the dialog. A granted
     * request is finished by onRequestPermissionsResult, which dials mPhone, so callers store the
     * number there first.
     */
    private void showSure(final String title) {
        new CommomDialog(MapActivity.this, R.style.dialog, title, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //检查权限(6.0以上做权限判断)
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MapActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                        } else {
                            callPhone(title);
                            dialog.dismiss();
                        }
                    } else {
                        callPhone(title);
                        dialog.dismiss();
                    }
                }
            }
        }).setTitle("提示").show();
    }

    /**
     * Same call flow as showSure, labelling the positive button 拨打电话 instead of setting a title;
     * render stores the number in mPhone before calling it.
     */
    private void showPhone(final String title) {
        new CommomDialog(MapActivity.this, R.style.dialog, title, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //检查权限(6.0以上做权限判断)
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MapActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                        } else {
                            callPhone(title);
                            dialog.dismiss();
                        }
                    } else {
                        callPhone(title);
                        dialog.dismiss();
                    }
                }
            }
        }).setPositiveButton("拨打电话").show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:       //拨打电话权限
                // Dials mPhone rather than any dialog argument; an empty result array or a denial
                // does nothing, and the dialog that asked stays open.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(mPhone);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // Other request codes go to the updater, which handles its own permission
                // requests.
                UpdateAppUtils.onActRequestPermissionsResult(requestCode, permissions, grantResults, MapActivity.this, null);
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phone) {
        Intent tel = new Intent();
        // ACTION_CALL places the call directly without opening the dialer, which is why CALL_PHONE
        // is required.
        tel.setAction(Intent.ACTION_CALL);
        tel.setData(Uri.parse("tel:" + phone));
        startActivity(tel);
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 2000 ms apart close every activity in the task. Example: a press
        // at t=10000 stores 10000; a press at 11500 differs by 1500 and exits, while one at 13000
        // differs by 3000, shows the toast again and stores 13000.
        if (time <= 0) {
            ToastUtil.show(this, "再按一次退出");
            time = System.currentTimeMillis();
        } else {
            long currTime = System.currentTimeMillis();
            if (currTime - time < 2000) {
                finishAffinity();
            } else {
                ToastUtil.show(this, "再按一次退出");
                time = currTime;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the storage-permission settings screen runs the update again.
        if (requestCode == UpdateAppUtils.REQUEST_PERMISSION_SDCARD_SETTING) {
            getData();
        }
        // Any result carrying data, not only the search's 10002, moves the camera, and missing
        // extras default to 0. Zooming to ZoomB keeps the zoom unchanged, so when the move settles
        // onCameraChangeFinish treats it as a pan and reloads markers for the new place.
        if (data != null) {
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            aMap.setMyLocationEnabled(true);
            LatLng south = new LatLng(latitude, longitude);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(south));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(ZoomB));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs each lifecycle call forwarded: onCreate, onResume, onPause,
        // onSaveInstanceState and onDestroy all appear in this class.
        mMap.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // The client is built only when none exists; deactivate destroys it and sets it to null,
        // so the next activate builds a fresh one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // Only an error code of 0 is forwarded to the map and cached in latitude and
            // longitude; any other code is logged with its text, and the cached position stays as
            // it was.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * InfoWindowAdapter父类实现方法
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        // Returning a full view here means the map uses this window instead of calling for
        // contents, which is why getInfoContents returns null.
        View infoContent = getLayoutInflater().inflate(
                R.layout.item_info_window, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * InfoWindowAdapter父类实现方法
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void render(Marker marker, View view) {
        // Side effect: the marker's position is stored for the navigation launchers, so they
        // always target the marker whose window was drawn last.
        LatLng latLng = marker.getOptions().getPosition();
        mLatitude = latLng.latitude;
        mLongitude = latLng.longitude;
        ImageView imageView = view.findViewById(R.id.badge);
        final String title = marker.getTitle();
        TextView titleUi = view.findViewById(R.id.title);
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        // The snippet is split at its first comma: the part before it is the address, and the part
        // after it with every comma removed is the phone. Example: "12 Main Rd,555-0100" gives
        // address "12 Main Rd" and phone "555-0100".
        final String address = snippet.substring(0, snippet.indexOf(","));
        final String phone = snippet.substring(snippet.indexOf(",")).replace(",", "");
        TextView snippetUi = view.findViewById(R.id.snippet);
        TextView phoneUi = view.findViewById(R.id.phone);
        if (address != null) {
            snippetUi.setText(address);
        } else {
            snippetUi.setText("");
        }
        if (phone != null) {
            phoneUi.setText(phone);
        } else {
            phoneUi.setText("");
        }
        // The badge image offers a call to this marker's number through showPhone.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhone = phone;
                showPhone(mPhone);
            }
        });

        ImageView but = view.findViewById(R.id.but);
        // The navigation button keeps the marker title as the destination name and opens the
        // map-chooser popup, which reads mLatitude and mLongitude set above.
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddressStr = title;
                showAll();
            }
        });
    }

    /**
     * infoWindow 点击回调
     */
    @Override
    public void onInfoWindowClick(final Marker marker) {

    }

    /**
     * marker 点击回调，地图已初始化时显示 infowindow
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns true only when aMap exists, reporting the click as handled once the info window
        // is open.
        boolean flag = false;
        if (aMap != null) {
            marker.showInfoWindow();
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
        // The client may already be null if deactivate ran first.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
        // Profile and order banner reload on every return to this screen, so changes made in other
        // screens show up here.
        getMyData();
        getMessageInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    private void getMyData() {
        // Copies the profile into SharedPreferencesUtil for other screens, then fills the drawer
        // header from those stored values; a "0000" reply is required, other codes show the server
        // message and network failures are ignored.
        HttpInfo info = HttpInfo.Builder().setUrl("https://app.battery-rental.example/Api/User/userinfo")
                .addParam("token", SharedPreferencesUtil.getToken(MapActivity.this))
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                UserInfoBean userInfoBean = info.getRetDetail(UserInfoBean.class);
                if (userInfoBean.getCode().equals("0000")) {
                    UserInfoBean.InfoBean informationBean = userInfoBean.getData();
                    SharedPreferencesUtil.setUserId(MapActivity.this, informationBean.getUser_id());
                    SharedPreferencesUtil.setUserName(MapActivity.this, informationBean.getUser_name());
                    SharedPreferencesUtil.setHeardUri(MapActivity.this, informationBean.getUser_head());
                    SharedPreferencesUtil.setNiCheng(MapActivity.this, informationBean.getUser_nicheng());
                    SharedPreferencesUtil.setUserCode(MapActivity.this, informationBean.getUser_code());
                    SharedPreferencesUtil.setCodeImage(MapActivity.this, informationBean.getUser_codeimg());
                    SharedPreferencesUtil.setCodeUrl(MapActivity.this, informationBean.getUser_codeurl());
                    SharedPreferencesUtil.setMoney(MapActivity.this, informationBean.getUser_money());
                    SharedPreferencesUtil.setXinYu(MapActivity.this, informationBean.getUser_xingyu());
                    SharedPreferencesUtil.setCardZheng(MapActivity.this, informationBean.getCard_zimg());
                    SharedPreferencesUtil.setCardFan(MapActivity.this, informationBean.getCard_fimg());
                    SharedPreferencesUtil.setCardShou(MapActivity.this, informationBean.getCard_simg());
                    SharedPreferencesUtil.setProvince(MapActivity.this, informationBean.getProvince());
                    SharedPreferencesUtil.setPhone(MapActivity.this, informationBean.getUser_tel());
                    SharedPreferencesUtil.setCity(MapActivity.this, informationBean.getCity());
                    SharedPreferencesUtil.setArea(MapActivity.this, informationBean.getArea());
                    SharedPreferencesUtil.setIfRenZheng(MapActivity.this, informationBean.getIf_rengzheng());
                    SharedPreferencesUtil.setIfRenZhengName(MapActivity.this, informationBean.getIf_rzname());
                    SharedPreferencesUtil.setShareTitle(MapActivity.this, informationBean.getShare_title());
                    SharedPreferencesUtil.setShareInfo(MapActivity.this, informationBean.getShare_info());
                    // An if_txpwd of "0" stores false and any other value stores true.
                    SharedPreferencesUtil.setIsSetup(MapActivity.this, informationBean.getIf_txpwd().equals("0") ? false : true);
                    Glide.with(MapActivity.this).load(SharedPreferencesUtil.getHeardUri(MapActivity.this)).asBitmap().placeholder(R.mipmap.zanwutupian1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(navi_iv);
                    navi_name.setText(SharedPreferencesUtil.getNiCheng(MapActivity.this));
                    navi_credit.setText("信用度：" + SharedPreferencesUtil.getXinYu(MapActivity.this));
                    // Only an if_new of "1" keeps the scan button on ToOldChangeNewActivity.
                    isNew = informationBean.getIf_new().equals("1");
                } else {
                    ToastUtil.show(MapActivity.this, userInfoBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * 百度坐标转高德坐标
     */
    public static LatLng BD2GCJ(LatLng bd) {

        // Subtracts fixed offsets from longitude and latitude, converts the result to a radius and
        // angle, nudges each by a small sine or cosine term, and converts back; GCJ2BD applies the
        // reverse steps.
        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }

    /**
     * 高德坐标转百度坐标
     */
    public static LatLng GCJ2BD(LatLng bd) {

        // Perturbs the radius and angle of the input point first and adds the fixed offsets last,
        // the reverse of the order used in BD2GCJ.
        double x = bd.longitude, y = bd.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new LatLng(tempLat, tempLon);
    }

    /**
     * 检测app是否安装
     */
    private boolean isInstalled(String uri) {
        // Scans every installed package for an exact name match and returns false when the list is
        // null or holds no match.
        PackageManager pm = getPackageManager();
        boolean installed = false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo packageInfo : packages) {
                if (packageInfo.packageName.equals(uri)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    private void getCodeNumber() {
        // Fetches the server's version number at start-up; only a "0000" reply stores it and runs
        // the updater, and failures are ignored.
        HttpInfo info = HttpInfo.Builder().setUrl("https://app.battery-rental.example/Api/pass/version2")
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                NumberBean bean = info.getRetDetail(NumberBean.class);
                if ("0000".equals(bean.getCode())) {
                    severCode = bean.getData();
                    //升级
                    getData();
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitappEvent(EventMessage messageEvent) {
        // Type 17 closes this screen and type 18 copies the download flag; other types are
        // ignored.
        if (messageEvent.getMessageType() == 17) {
            this.finish();
        } else if (messageEvent.getMessageType() == 18) {
            IsDownLoad = messageEvent.isDownLoading();
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // CommonPopupWindow calls this with the popup's view and layout id; the switch wires
        // whichever popup was just built and ignores other ids.
        switch (layoutResId) {
            case R.layout.popup_map:
                Button map_baidu = view.findViewById(R.id.map_baidu);
                Button map_gaode = view.findViewById(R.id.map_gaode);
                Button map_teng = view.findViewById(R.id.map_teng);
                Button map_cancel = view.findViewById(R.id.map_cancel);
                map_baidu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToBaiduMap();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                map_gaode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToGaodeMap();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                map_teng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToTencentMap();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                map_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                // Any touch on the popup root closes it and consumes the event.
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
            case R.layout.popup_pay:
                TextView mprice = view.findViewById(R.id.popup_pay_price);
                // Price text comes from the first prompt entry, chosen by positiontype.
                if (positiontype == 1) {
                    mprice.setText("¥" + promptList.get(0).getChao_price());
                } else {
                    mprice.setText("¥" + promptList.get(0).getUse_price());
                }
                RelativeLayout mCancel = view.findViewById(R.id.popup_pay_cancel);
                final RadioButton mYue = view.findViewById(R.id.popup_pay_yue);
                final RadioButton mZhifb = view.findViewById(R.id.popup_pay_zhifb);
                final RadioButton mWeixin = view.findViewById(R.id.popup_pay_weixin);
                Button mBut = view.findViewById(R.id.popup_pay_but);
                LinearLayout mItem = view.findViewById(R.id.popup_pay);
                // The three radio buttons are managed by hand: each click checks one, unchecks the
                // other two and sets payType to 1, 2 or 3.
                mYue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mYue.setChecked(true);
                        mZhifb.setChecked(false);
                        mWeixin.setChecked(false);
                        payType = 1;
                    }
                });
                mZhifb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mYue.setChecked(false);
                        mZhifb.setChecked(true);
                        mWeixin.setChecked(false);
                        payType = 2;
                    }
                });
                mWeixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mYue.setChecked(false);
                        mZhifb.setChecked(false);
                        mWeixin.setChecked(true);
                        payType = 3;
                    }
                });
                mCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                mBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submits with the current payType; the popup stays open until a payment
                        // result closes it.
                        orderSubmit(payType);
                    }
                });
                // A click on the popup_pay container closes the popup without submitting.
                mItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });

                break;
            case R.layout.popup_ad: //广告弹窗
                ImageView pop_ad_iv = view.findViewById(R.id.pop_ad_iv);
                ImageView pop_ad_close = view.findViewById(R.id.pop_ad_close);
                // Loads the image saved from the last marker reply, with a placeholder while it
                // loads.
                Glide.with(this).load(adUrl).asBitmap().placeholder(R.mipmap.zanwutupian1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(pop_ad_iv);
                pop_ad_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });

                break;


        }
    }

    /**
     * Submits the first prompt order with the chosen payment type. Type 1 finishes on this reply
     * with a toast, closing the popup and reloading the banner; types 2 and 3 send a second
     * request for the order id returned here and then hand off to the payment SDK.
     */
    private void orderSubmit(final int type) {
        HttpInfo httpInfo = HttpInfo.Builder().setUrl("https://app.battery-rental.example/Api/Orderu/znjinfo_sub")
                .addParam("token", SharedPreferencesUtil.getToken(MapActivity.this))
                .addParam("pay_type", type + "")
                .addParam("order_id", promptList.get(0).getOrder_id())
                .build();
        doHttpAsync(httpInfo, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                RechargeBean rechargeBean = info.getRetDetail(RechargeBean.class);
                if (rechargeBean.getCode().equals("0000")) {
                    if (type == 1) {
                        ToastUtil.show(MapActivity.this, "支付成功");
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        getMessageInfo();
                    } else if (type == 2) {
                        getZhiFuBao(rechargeBean.getData().getOrder_id());
                    } else if (type == 3) {
                        getWeiXin(rechargeBean.getData().getOrder_id());
                    }

                } else if ("1000".equals(rechargeBean.getCode())) {
                    SharedPreferencesUtil.cleanData(MapActivity.this);
                    Intent intent = new Intent(MapActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(MapActivity.this, rechargeBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                ToastUtil.show(MapActivity.this, "网络异常，请检查网络连接");
            }
        });
    }

    private void getZhiFuBao(String order_id) {
        // Requests the order string passed to the Alipay SDK; a "1000" reply clears stored data
        // and opens LoginActivity with type 5, and failures are ignored.
        HttpInfo httpInfo = HttpInfo.Builder().setUrl("https://app.battery-rental.example/Api/orderu/znjinfo_zfbpay")
                .addParam("token", SharedPreferencesUtil.getToken(MapActivity.this))
                .addParam("order_id", order_id)
                .build();
        doHttpAsync(httpInfo, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if ("0000".equals(bean.getCode())) {
                    sendZhiFu(bean.getData().toString());
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(MapActivity.this);
                    Intent intent = new Intent(MapActivity.this, LoginActivity.class);
                    intent.putExtra("type", 5);
                    startActivity(intent);
                } else {
                    ToastUtil.show(MapActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    private void getWeiXin(String order_id) {
        // Requests the fields for a WeChat PayReq and keeps them in weiXinBean before sending;
        // failures are ignored.
        HttpInfo httpInfo = HttpInfo.Builder().setUrl("https://app.battery-rental.example/Api/orderu/znjinfo_wxpay")
                .addParam("token", SharedPreferencesUtil.getToken(MapActivity.this))
                .addParam("order_id", order_id)
                .build();
        doHttpAsync(httpInfo, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                ZhiFuBean bean = info.getRetDetail(ZhiFuBean.class);
                if ("0000".equals(bean.getCode())) {
                    weiXinBean = bean.getData();
                    sendPayRequest(weiXinBean);
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(MapActivity.this);
                    Intent intent = new Intent(MapActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(MapActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    private void sendZhiFu(final String payInfo) {
        // PayTask.pay blocks while the payment UI runs, so it runs on a new thread and posts its
        // result string to mHandler for handling on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MapActivity.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and can
     * change views and popups.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Status "9000" closes the popup and reloads the banner, "8000" only reports
                    // that the result is being confirmed, and any other status reports failure.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MapActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        popupWindow.dismiss();
                        getMessageInfo();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(MapActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MapActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    public void sendPayRequest(final WeiXinBean weiXin) {
        // Registers the app id with the WeChat API before sending; the request fields are copied
        // from the server reply, with the timestamp turned into text, and completion arrives
        // through the WXPayEntryActivity callback set in onCreate.
        api = WXAPIFactory.createWXAPI(MapActivity.this, "YOUR_WEIXIN_APP_ID", false);
        api.registerApp("YOUR_WEIXIN_APP_ID");
        PayReq req = new PayReq();
        if (weiXin != null) {
            req.appId = "YOUR_WEIXIN_APP_ID";
            req.partnerId = weiXin.getPartnerid();
            req.prepayId = weiXin.getPrepayid();
            req.nonceStr = weiXin.getNoncestr();
            req.timeStamp = String.valueOf(weiXin.getTimestamp());
            req.packageValue = weiXin.getPackageX();
            req.sign = weiXin.getSign();
        }
        api.sendReq(req);
    }

    /**
     * 跳转到高德地图并导航（目标地点为经纬度）
     */
    private void goToGaodeMap() {//高德 - 终点为经纬度
        // Stops with a toast when the package is missing; otherwise builds a route URI from the
        // rendered marker's position and mAddressStr and sends it to that package only.
        boolean isInstallGaodeMap = isInstalled("com.autonavi.minimap");//检测高德app是否安装
        if (!isInstallGaodeMap) {
            ToastUtil.show(this, "请先安装高德地图客户端");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?did=BGVIS2&dlat=" + mLatitude + "&dlon=" + mLongitude + "&dname=" + mAddressStr + "&dev=0&t=0"));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 跳转到百度地图并导航（目标地点为经纬度）
     *
     */
    private void goToBaiduMap() {
        boolean isInstallBaiduMap = isInstalled("com.baidu.BaiduMap");
        if (!isInstallBaiduMap) {
            ToastUtil.show(this, "请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The URI declares the coordinates as gcj02, so the marker's own values are passed without
        // conversion; no package is set, so the system resolves the scheme.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + mLatitude + "," + mLongitude
                + "|name:" + mAddressStr + "&coord_type=gcj02" + "&mode=driving&src=" + this.getPackageName()));
        startActivity(intent);
    }

    /**
     * 跳转到腾讯地图并导航（目标地点为经纬度）
     *
     */
    private void goToTencentMap() {
        boolean isInstallTencentMap = isInstalled("com.tencent.map");
        if (!isInstallTencentMap) {
            ToastUtil.show(this, "请先安装腾讯地图客户端");
            return;
        }
        LatLng endPoint = new LatLng(mLatitude, mLongitude);
        // Builds a drive route to the rendered marker's position; the LatLng only carries the same
        // two fields into the string.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(endPoint.latitude).append(",").append(endPoint.longitude)
                .append("&to=" + mAddressStr);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    //提示信息
    private void getMessageInfo() {
        // Loads prompts for the user: agreement status, unread state and outstanding orders, and
        // drives the banner; failures are ignored and other codes show the server message.
        HttpInfo info = HttpInfo.Builder().setUrl("https://app.battery-rental.example/Api/User/ts_info")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                PromptMessageDataBean promptMessageDataBean = info.getRetDetail(PromptMessageDataBean.class);
                if (promptMessageDataBean.getCode().equals("0000")) {
                    PromptMessageDataBean.PromptMessageDataBeanX promptMessageDataBeanX = promptMessageDataBean.getData();
                    // Any is_xieyi other than "1" opens the agreement screen with its content and
                    // title.
                    if (!promptMessageDataBeanX.getIs_xieyi().equals("1")) {
                        Intent intent = new Intent(MapActivity.this, UserAgreementActivity.class);
                        intent.putExtra("content", promptMessageDataBeanX.getXieyi_info());
                        intent.putExtra("title", promptMessageDataBeanX.getXieyi_title());
                        startActivity(intent);
                    }
                    // is_read 0 shows the xiaoxi icon and any other value shows xiaoxi_on.
                    if (promptMessageDataBeanX.getIs_read() == 0) {
                        mMessageIv.setImageResource(R.mipmap.xiaoxi);
                    } else {
                        mMessageIv.setImageResource(R.mipmap.xiaoxi_on);
                    }
                    // if_orderyq 1 hides the banner and leaves promptList as it was; otherwise the
                    // list is refreshed, and the banner is filled and shown only when it has
                    // entries, so an empty list leaves its visibility unchanged.
                    if (promptMessageDataBeanX.getIf_orderyq() == 1) {
                        mHalfRl.setVisibility(View.GONE);
                    } else {
                        promptList.clear();
                        promptList.addAll(promptMessageDataBeanX.getOrder_info());
                        if (promptList.size() > 0) {
                            mHalfRl.setVisibility(View.VISIBLE);
                            mOrderText.setText(promptMessageDataBeanX.getTishi_info());
                            mOrderNumber.setText(promptList.get(0).getOrder_sn());
                            mOrderType.setText(promptList.get(0).getDianchi_xinghao());
                            mPayPrice.setText("￥" + promptList.get(0).getChao_price());
                            mQuPrice.setText("￥" + promptList.get(0).getUse_price());
                        }

                    }
                } else {
                    ToastUtil.show(MapActivity.this, promptMessageDataBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    private void getData() {
        String url = "https://app.battery-rental.example/Public/appdianchi.apk";
        // Forced is fixed at 1, so the updater is always told the update is mandatory; the version
        // comes from getCodeNumber, so a call before that reply passes 0.
        String Version_name = AppUtils.getVersionName(this);
        String info = "app更新";
        int Forced = 1;  //为1触发强制更新
        int Version_no = severCode;
        UpdateAppUtils.UpdateApp(this, null,
                Version_no, Version_name, info, url, (Forced == 1), true);
    }


    public void showAll() {
        // Builds a new popup only when none is showing, so a request during another popup is
        // ignored; the layout is inflated here only to measure its height, and the builder is
        // given the layout id, with getChildView wiring the view it reports.
        if (popupWindow == null || !popupWindow.isShowing()) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_map, null);
            // 测量View的宽高
            CommonPopupWindow.measureWidthAndHeight(upView);
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.popup_map)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .create();
            popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }

    }

    private void showPay() {
        // Same pattern as showAll for the payment layout; the price shown depends on positiontype,
        // which must be set before this call.
        if (popupWindow == null || !popupWindow.isShowing()) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_pay, null);
            // 测量View的宽高
            CommonPopupWindow.measureWidthAndHeight(upView);
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.popup_pay)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .create();
            popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }

    }

    private void showAd() {
        // Centred and built with setOutsideTouchable(false), so it is meant to close through its
        // close button rather than through taps outside.
        if (popupWindow == null || !popupWindow.isShowing()) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_ad, null);
            // 测量View的宽高
            CommonPopupWindow.measureWidthAndHeight(upView);
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.popup_ad)
                    .setWidthAndHeight(upView.getWidth(), upView.getHeight())
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(false)
                    .create();
            popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        }

    }

}
