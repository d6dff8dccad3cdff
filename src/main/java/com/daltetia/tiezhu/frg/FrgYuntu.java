/*
 * Shows a map of equipment fetched from the server and lets the user narrow it by keyword and by a
 * two-level category picked in a bottom dialog. Each query passes through getData with the current
 * key, cateTwo and the camera's lng/lat. Queries run when the search button is tapped, when a
 * subcategory is picked, and whenever the camera stops moving. CloudEquipmentMap then fills the
 * result list and rebuilds the map markers, whose icons load asynchronously and are discarded when
 * a newer response has arrived. The map's lifecycle calls are forwarded from the fragment's own
 * lifecycle.
 */
package com.daltetia.tiezhu.frg;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MCategoryList;
import com.dorberex.tiezhu.proto.MCloudEquipment;
import com.dorberex.tiezhu.proto.MCloudEquipmentList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.F;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaYtCate;
import com.daltetia.tiezhu.ada.AdaYtCateSon;
import com.daltetia.tiezhu.ada.AdaYuntu;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the map as both the location and the camera listener; only the
 * camera-finish callback feeds back into the query.
 */
public class FrgYuntu extends BaseFrg implements
        AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener {
    private AMap aMap;
    public ImageView iv_add;
    public ImageView iv_cate;
    public MapView mMapView;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;

    public EditText et_key;
    public LinearLayout lin_search;
    public TextView tv_search;
    public LinearLayout lin_yuntu;
    public TextView tv_num;
    public ListView lv_yuntu;
    public RelativeLayout rel_show_yuntu;

    /**
     * Empty strings mean no category selected; cateTwo is the only category value sent to the
     * server.
     */
    private String cateOne = "";
    private String cateTwo = "";
    /**
     * Stay empty until the first camera stop, so a search made before then sends empty
     * coordinates.
     */
    private String lng = "";
    private String lat = "";
    private String key = "";
    /**
     * Set only by user-driven queries and cleared when the panel is closed; camera-driven reloads
     * leave it alone, so they refresh the panel's contents without opening it.
     */
    private boolean isShow = false;
    /**
     * Generation counter for marker loads; each response increments it so icon callbacks from
     * older responses can tell they are stale.
     */
    private int markerGen = 0;

    public ImageView iv_finish;

    private List<MCategory> category = new ArrayList<MCategory>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_yuntu);
        // Views must be bound before loaddata, which attaches listeners to them.
        initView();
        loaddata();
        mMapView.onCreate(savedInstanceState);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMapView = (MapView) findViewById(R.id.mMapView);
        et_key = (EditText) findViewById(R.id.et_key);
        lin_search = (LinearLayout) findViewById(R.id.lin_search);
        iv_cate = (ImageView) findViewById(R.id.iv_cate);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_num = (TextView) findViewById(R.id.tv_num);
        rel_show_yuntu = (RelativeLayout) findViewById(R.id.rel_show_yuntu);
        lv_yuntu = (ListView) findViewById(R.id.lv_yuntu);
        lin_yuntu = (LinearLayout) findViewById(R.id.lin_yuntu);
        iv_finish = (ImageView) findViewById(R.id.iv_finish);
    }

    public void loaddata() {
        // The null check means setUpMap runs only for the first map instance, even if loaddata is
        // called again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
        et_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_yuntu.setVisibility(View.GONE);
                isShow = false;
            }
        });
        aMap.setOnMyLocationChangeListener(this);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty UserId sends the user to login; otherwise isAuthorized of 0 blocks
                // publishing with a toast.
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                    return;
                } else if (F.mUser.isAuthorized.intValue() == 0) {
                    Helper.toast("请先完成实名认证", getContext());
                } else {
                    Helper.startActivity(getContext(), FrgFabuYuntu.class, TitleAct.class);
                }
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShow = true;
                // Stored in the key field so that later camera-driven reloads reuse the last
                // searched keyword.
                key = et_key.getText().toString();
                getData(key, cateTwo, lng, lat);
                F.closeSoftKey(getActivity());
            }
        });
        iv_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string "CategoryList" matches the name of the public method below;
                // LoadingShow is set here and reset once that method accepts a response.
                ApisFactory.getApiMCategoryList().load(getContext(), FrgYuntu.this, "CategoryList", "0");
                LoadingShow = true;
            }
        });

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_yuntu.setVisibility(View.GONE);
                isShow = false;
            }
        });
        rel_show_yuntu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only the list; the surrounding panel stays visible.
                if (lv_yuntu.getVisibility() == View.VISIBLE) {
                    lv_yuntu.setVisibility(View.GONE);
                } else {
                    lv_yuntu.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    public void CategoryList(MCategoryList data, Son son) {
        if (data == null || son.getError() != 0)
            return;
        LoadingShow = false;
        // Unless both levels are already chosen, the first top-level category becomes cateOne. For
        // example, cateOne "5" with cateTwo "" is reset to the first category's id.
        if (TextUtils.isEmpty(cateOne) || TextUtils.isEmpty(cateTwo)) {
            cateOne = data.category.get(0).id;
        }

        getCate(data);
    }

    /**
     * The type sent is always the subcategory id, and lng/lat are strings, possibly empty.
     */
    private void getData(String key, String type, String lng, String lat) {
        ApisFactory.getApiMCloudEquipmentMap().load(getContext(), this, "CloudEquipmentMap", key, type, lng, lat);
    }

    public void CloudEquipmentMap(MCloudEquipmentList data, Son son) {
        if (data == null || son.getError() != 0)
            return;
        // Non-user reloads still update the count and list below, even while the panel is hidden.
        if (isShow) {
            lin_yuntu.setVisibility(View.VISIBLE);
        }
        tv_num.setText("" + data.equipment.size());
        lv_yuntu.setAdapter(new AdaYuntu(getContext(), data.equipment));
        // Old markers are removed before new ones are added, so the map reflects only this
        // response.
        aMap.clear();
        final int gen = ++markerGen;
        final List<Marker> markers = new ArrayList<Marker>();
        for (int i = 0; i < data.equipment.size(); i++) {
            final MCloudEquipment mCloudEquipment = data.equipment.get(i);
            // Each icon is fetched separately from the download endpoint by its mapIcon id, so
            // markers appear one by one in whatever order the downloads finish.
            Glide.with(this).load(BaseConfig.getUri() + "/download.do?id=" + mCloudEquipment.mapIcon).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // For example, response A sets gen to 1 and response B then sets markerGen to
                    // 2. Any icon from A that arrives late compares 1 with 2 and returns, so it
                    // cannot add a marker after B's clear.
                    if (gen != markerGen) {
                        return;
                    }
                    // The icon is placed inside the marker layout's ImageView, and only that
                    // ImageView is rendered to the marker bitmap.
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.marker_layout, null);
                    ImageView iv_head = (ImageView) inflate.findViewById(R.id.iv_head);
                    iv_head.setImageDrawable(resource);
                    Bitmap viewBitmap = getViewBitmap(iv_head);
                    // LatLng takes latitude first, so gisLat goes before gisLng; both are parsed
                    // from strings.
                    Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(mCloudEquipment.gisLat), Double.parseDouble(mCloudEquipment.gisLng))).icon(BitmapDescriptorFactory.fromBitmap(viewBitmap)).draggable(true));
                    marker.hideInfoWindow();
                    // Attaching the equipment object lets the shared click listener recover the
                    // item from any marker.
                    marker.setObject(mCloudEquipment);
                    markers.add(marker);
                }
            });
        }
        // Replaced on every response; returning false leaves the map's default click handling in
        // place.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MCloudEquipment mCloudEquipment = (MCloudEquipment) marker.getObject();
                Helper.startActivity(getContext(), FrgYuntuDetail.class, TitleAct.class, "mid", mCloudEquipment.id);
                return false;
            }
        });
    }

    /**
     * Renders a detached view to a Bitmap by measuring it with UNSPECIFIED specs, so it takes its
     * natural size from its content. It is then laid out at that size and its drawing cache is
     * passed to createBitmap.
     */
    public Bitmap getViewBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;
    }

    private void setUpMap() {
        // After these calls the my-location layer is on, while the map's own location button and
        // zoom controls are hidden.
        mUiSettings = aMap.getUiSettings();
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(1));
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // Camera events drive the map reloads through onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false); //隐藏默认的定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);   // 地图的缩放按钮


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView needs the host to forward each lifecycle event, including the saved-state
        // bundle.
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 定位结果回调函数
     * 可在此处获取当前位置
     */
    @Override
    public void onMyLocationChange(Location location) {
        // Only logs; the device location is never stored, so queries use the camera target rather
        // than the user's position.
        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt("locationType");

                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");

            }

        } else {
            Log.e("amap", "定位失败");
        }
    }


    /**
     * Left empty so that reloads happen once per camera stop rather than on every intermediate
     * frame.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }


    public void getCate(final MCategoryList data) {
        // Reset on each dialog open; it holds the child categories shown in the second list.
        category = new ArrayList<MCategory>();
        LayoutInflater factory = LayoutInflater.from(getContext());
        final View textEntryView = factory.inflate(R.layout.dialog_cate, null);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager windowManager = ((Activity) getContext()).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The dialog spans the full display width and is pinned to the bottom, like a sheet.
        lp.width = display.getWidth(); // 设置宽度
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
        final ListView lv_yt_cate = (ListView) textEntryView.findViewById(R.id.lv_yt_cate);
        final ListView lv_yt_cate_son = (ListView) textEntryView.findViewById(R.id.lv_yt_cate_son);
        lv_yt_cate.setAdapter(new AdaYtCate(getContext(), data.category, cateOne));
        // With a complete selection, the list of children is found by matching cateOne. If no
        // top-level id matches, category stays empty and the second list shows nothing.
        if (TextUtils.isEmpty(cateOne) || TextUtils.isEmpty(cateTwo)) {
            category = data.category.get(0).son;
        } else {
            for (int i = 0; i < data.category.size(); i++) {
                if (data.category.get(i).id.equals(cateOne)) {
                    category = data.category.get(i).son;
                    break;
                }
            }
        }

        lv_yt_cate_son.setAdapter(new AdaYtCateSon(getContext(), category, cateTwo));
        lv_yt_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a parent updates cateOne and rebuilds both adapters so the highlight
                // follows, but it sends no query.
                MCategory mCategory = (MCategory) lv_yt_cate.getAdapter().getItem(i);
                cateOne = mCategory.id;
                lv_yt_cate.setAdapter(new AdaYtCate(getContext(), data.category, mCategory.id));
                lv_yt_cate_son.setAdapter(new AdaYtCateSon(getContext(), mCategory.son, cateTwo));
            }
        });
        lv_yt_cate_son.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MCategory mCategory = (MCategory) lv_yt_cate_son.getAdapter().getItem(i);
                // Tapping the already-selected child clears the filter. For example, with cateTwo
                // "12", tapping item 12 sets it to "", while tapping item 13 sets it to "13".
                // Either way the map is re-queried and the dialog closes.
                if (cateTwo.equals(mCategory.id)) {
                    cateTwo = "";
                } else {
                    cateTwo = mCategory.id;
                }
                isShow = true;
                getData(key, cateTwo, lng, lat);
                mDialog.dismiss();
            }
        });

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each camera stop converts the target to strings and re-queries with the current keyword
        // and subcategory.
        lng = cameraPosition.target.longitude + "";
        lat = cameraPosition.target.latitude + "";
        getData(key,cateTwo,lng,lat);
    }
}
