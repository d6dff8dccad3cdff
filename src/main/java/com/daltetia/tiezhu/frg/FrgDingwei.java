/*
 * Shows one merchant's location on an AMap map and offers two actions from it: navigation through
 * an external map app, and dialing the merchant's hotline. create reads the merchant and a from
 * code (default 1) from the host activity's intent, binds the views and places the marker, then
 * passes the saved state to the MapView; the lifecycle overrides keep forwarding to it. onResume
 * refreshes hasBaidu and hasGaode, which the navigation button reads. The phone button first sends
 * IsAction1thTime; the handler for that response either dials at once or opens a dialog whose
 * confirm button sends ActionWithCoin, and the handler for that response dials.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MMerchantInfo;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.util.MapNaviUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FrgDingwei extends BaseFrg implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener {
    public MapView mMapView;
    public ImageView clkiv_finish;
    public ImageView iv_daohang;
    public ImageView iv_phone;
    /**
     * create overwrites this with the intent's "info" extra; loaddata, the dialers and the
     * navigation options read gisLat, gisLng, id, hotLine and companyName from it.
     */
    private MMerchantInfo info = new MMerchantInfo();
    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Set on every onResume from a package lookup, so an app installed or removed while the screen
     * was in the background is noticed on return; the navigation dialog hides the option whose
     * flag is false.
     */
    private boolean hasBaidu = false;
    private boolean hasGaode = false;
    /**
     * Chooses both the cost shown and the values sent to both API calls: 1 (also used when the
     * extra is missing) or 2; any other value matches no switch case, so no request is sent and
     * the dialog text keeps its layout value.
     */
    private int from;

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.frg_dingwei);
        info = (MMerchantInfo) getActivity().getIntent().getSerializableExtra("info");
        from = getActivity().getIntent().getIntExtra("from", 1);
        initView();
        // loaddata calls getMap on mMapView, so initView must bind the views first;
        // mMapView.onCreate runs after the marker is added.
        loaddata();

        // 此方法必须重写  
        mMapView.onCreate(savedInstanceState);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMapView = (MapView) findViewById(R.id.mMapView);
        clkiv_finish = (ImageView) findViewById(R.id.clkiv_finish);
        iv_daohang = (ImageView) findViewById(R.id.iv_daohang);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);

        // All three buttons route to this fragment's onClick below, which tells them apart by view
        // id.
        clkiv_finish.setOnClickListener(Helper.delayClickLitener(this));
        iv_daohang.setOnClickListener(Helper.delayClickLitener(this));
        iv_phone.setOnClickListener(Helper.delayClickLitener(this));
    }

    public void loaddata() {

        // The null check keeps setUpMap to one run per map; the listener and marker below are set
        // on every call, so each further call adds another marker.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
        aMap.setOnMyLocationChangeListener(this);

        // The marker position comes from Double.parseDouble on the merchant's gisLat and gisLng
        // strings, which throws on null or non-numeric text; it uses the ic_hunnituzhan drawable
        // and is draggable.
        List<Marker> markers = new ArrayList<Marker>();
        //添加标记
        Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(info.gisLat), Double.parseDouble(info.gisLng))).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_hunnituzhan))).draggable(true));
        marker.hideInfoWindow();
        markers.add(marker);
    }

    //弹出查看电话对话框
    private void showPhone() {
        // The dialog is shown before its message is filled in; the switch below sets the text
        // right after show.
        final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
        mdialog.setContentView(R.layout.dialog_chakan_phone);

        TextView tv_info = (TextView) mdialog.findViewById(R.id.tv_info);//提示信息
        TextView tv_chakan = (TextView) mdialog.findViewById(R.id.tv_chakan);//查看电话
        TextView tv_zuanqu = (TextView) mdialog.findViewById(R.id.tv_zuanqu);//赚取积分
        TextView tv_chongzhi = (TextView) mdialog.findViewById(R.id.tv_chongzhi);//充值
        TextView tv_guize = (TextView) mdialog.findViewById(R.id.tv_guize);//积分规则

        ImageView iv_finish = (ImageView) mdialog.findViewById(R.id.iv_finish);

        mdialog.show();

        // Example: with from 1 the message is 查看电话将扣除 followed by F.CoinPhone and 个积分; with from
        // 2, F.CloudPhone takes its place.
        switch (from) {
            case 1:
                tv_info.setText("查看电话将扣除" + F.CoinPhone + "个积分");
                break;

            case 2:
                tv_info.setText("查看电话将扣除" + F.CloudPhone + "个积分");
                break;
        }

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });

        //查看电话
        tv_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (from) {
                    case 1:
                        // F.CoinPhone is parsed to a double here, so it must hold numeric text;
                        // the string argument matches the ActionWithCoin method below, and the
                        // dialog closes without waiting for the reply.
                        ApisFactory.getApiMActionWithCoin().load(getContext(), FrgDingwei.this, "ActionWithCoin", 5.0, info.id, Double.parseDouble(F.CoinPhone), "");
                        break;

                    case 2:
                        // Differs from the from 1 branch in the first value (2.0), the amount
                        // (F.CloudPhone) and a non-empty last argument.
                        ApisFactory.getApiMActionWithCoin().load(getContext(), FrgDingwei.this, "ActionWithCoin", 2.0, info.id, Double.parseDouble(F.CloudPhone), "查看云图电话");
                        break;
                }

                mdialog.dismiss();

            }
        });

        //赚取积分
        tv_zuanqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three links passes a fragment class and TitleAct to
                // Helper.startActivity, then closes the dialog.
                Helper.startActivity(getContext(), FrgFenxianghaoyou.class, TitleAct.class);
                mdialog.dismiss();
            }
        });

        //充值
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgBuyJifen.class, TitleAct.class);
                mdialog.dismiss();
            }
        });

        //积分规则
        tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgJifenGuize.class, TitleAct.class);
                mdialog.dismiss();
            }
        });
    }

    /**
     * Dials only when a response arrived and son reports error 0; otherwise nothing happens.
     * ACTION_DIAL opens the dialer with tel: plus info.hotLine filled in and does not place the
     * call itself.
     */
    public void ActionWithCoin(MRet data, Son son) {

        if (data != null && son.getError() == 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + info.hotLine);
            intent.setData(data1);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are checked in order; a click on a view with none of the three ids does nothing.
        if (R.id.clkiv_finish == v.getId()) {
            getActivity().finish();
        }

        //跳转到第三方导航
        else if (R.id.iv_daohang == v.getId()) {
            // Both flags come from the last onResume; if neither app was found, only a toast is
            // shown and no dialog is built.
            if (!hasBaidu && !hasGaode) {
                Helper.toast("请安装第三方地图方可导航", getContext());
            } else {
                //初始化
                View textEntryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_daohang, null);
                TextView tv_baidu = (TextView) textEntryView.findViewById(R.id.tv_baidu);
                TextView tv_gaode = (TextView) textEntryView.findViewById(R.id.tv_gaode);
                TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
                ImageView iv_line = (ImageView) textEntryView.findViewById(R.id.iv_line);

                final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
                // Content takes the full width, and the window below is set to the display width
                // with bottom gravity, so the chooser appears as a full-width sheet along the
                // screen's lower edge.
                mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                // The cast needs getContext to return an Activity.
                WindowManager windowManager = ((Activity) getContext()).getWindowManager();
                Display defaultDisplay = windowManager.getDefaultDisplay();
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                lp.width = defaultDisplay.getWidth();

                lp.gravity = Gravity.BOTTOM;
                mDialog.getWindow().setAttributes(lp);
                mDialog.show();
                mDialog.setCanceledOnTouchOutside(true);

                // This branch is reached only when at least one flag is true, so at most one
                // option row is hidden; hiding either also removes the divider iv_line, leaving
                // one option plus cancel.
                if (!hasBaidu) {
                    tv_baidu.setVisibility(View.GONE);
                    iv_line.setVisibility(View.GONE);
                }

                if (!hasGaode) {
                    tv_gaode.setVisibility(View.GONE);
                    iv_line.setVisibility(View.GONE);
                }


                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                tv_baidu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Start arguments are 0, 0 and null; the destination is the merchant's
                        // parsed gisLat and gisLng, labelled with companyName.
                        MapNaviUtils.openBaiDuNavi(getContext(), 0, 0, null, Double.parseDouble(info.gisLat), Double.parseDouble(info.gisLng), info.companyName);
                        mDialog.dismiss();
                    }
                });

                tv_gaode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same arguments as the other option, passed to openGaoDeNavi instead.
                        MapNaviUtils.openGaoDeNavi(getContext(), 0, 0, null, Double.parseDouble(info.gisLat), Double.parseDouble(info.gisLng), info.companyName);
                        mDialog.dismiss();
                    }
                });
            }
        }

        //跳转到电话查看
        else if (R.id.iv_phone == v.getId()) {
            // The check sends the same first value (5.0 or 2.0) that the later charge uses, with
            // the merchant id; the string argument matches the IsAction1thTime method below.
            switch (from) {
                case 1:
                    ApisFactory.getApiMIsAction1thTime().load(getContext(), this, "IsAction1thTime", 5.0, info.id);
                    break;

                case 2:
                    ApisFactory.getApiMIsAction1thTime().load(getContext(), this, "IsAction1thTime", 2.0, info.id);
                    break;
            }
        }
    }

    /**
     * Response code 0 goes straight to the dialer with no charge request; any other code opens the
     * confirm dialog from showPhone. Nothing happens when data is null or son reports an error.
     */
    public void IsAction1thTime(MRet data, Son son) {

        if (data != null && son.getError() == 0) {
            if (data.code == 0) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + info.hotLine);
                intent.setData(data1);
                startActivity(intent);
            } else {
                showPhone();
            }
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        //初始化地图控制器对象
        mUiSettings = aMap.getUiSettings();
        // The style is set once and then again after myLocationType changes it;
        // setMyLocationEnabled(true) starts the location updates that reach onMyLocationChange.
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);

        // 设置定位的类型为定位模式
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE));
        // The button enabled here is turned off again a few lines below, and that later setting is
        // the one that stays.
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // 设置地图视角变化监听
        aMap.setOnCameraChangeListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏高德自带
        // 隐藏放大缩小按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

    }

    /**
     * Hold the latest fix as decimal strings, written by onMyLocationChange; both stay empty until
     * the first non-null location.
     */
    private String lng = "", lat = "";

    /**
     * Both camera callbacks are registered in setUpMap but have empty bodies.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 此方法必须重写
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 此方法必须重写
        mMapView.onResume();

        // Installation is detected by asking the package manager for the package's info.
        if (isInstallByread("com.baidu.BaiduMap")) {
            hasBaidu = true;
        } else {
            hasBaidu = false;
        }

        if (isInstallByread("com.autonavi.minimap")) {
            hasGaode = true;
        } else {
            hasGaode = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 此方法必须重写
        mMapView.onPause();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context aty) {
        super.setActionBar(actionBar, aty);
        // The supplied action bar is hidden, so clkiv_finish in the layout is the way to leave
        // this screen.
        actionBar.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 此方法必须重写
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听

        if (location != null) {
            // A non-null location updates lng and lat; the extras bundle, when present, carries
            // the SDK's error code, error text and location type, which are only logged.
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            lng = location.getLongitude() + "";
            lat = location.getLatitude() + "";
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt(MyLocationStyle.ERROR_CODE);
                String errorInfo = bundle.getString(MyLocationStyle.ERROR_INFO);
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt(MyLocationStyle.LOCATION_TYPE);

                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");

            }

        } else {
            Log.e("amap", "定位失败");
        }

    }

    //检查某包名应用是否已经安装
    private boolean isInstallByread(String packageName) {
        // getPackageInfo throws NameNotFoundException when no package has that name, which maps to
        // false; flag 0 requests no extra details.
        try {
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
