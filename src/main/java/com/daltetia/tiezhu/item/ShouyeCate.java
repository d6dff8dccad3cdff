/*
 * Builds the home-screen category block: a grid of categories and a paged strip of buttons with
 * dot indicators, plus three radio choices and a link. set wires the radio buttons and the link,
 * then starts two loads whose results arrive in CategoryList and GetButtonList, each returning
 * early on null data or a nonzero error. CategoryList pads the category list to an even length
 * before handing it to the grid adapter. GetButtonList splits the buttons into pages of five with
 * createList, inflates one grid view per page and keeps the dots in step with the pager through
 * addBottomDots. cateData is shared state: addBottomDots sizes its dots from it, so it must hold
 * the current pages before the dots are drawn.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MButton;
import com.dorberex.tiezhu.proto.MButtonList;
import com.dorberex.tiezhu.proto.MCategory;
import com.dorberex.tiezhu.proto.MCategoryList;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaShouyeCateSon;
import com.daltetia.tiezhu.ada.AdaShouyeCateTwo;
import com.daltetia.tiezhu.ada.MyPagerAdapter;
import com.daltetia.tiezhu.frg.FrgJifenGuize;
import com.daltetia.tiezhu.frg.FrgShouye;
import com.daltetia.tiezhu.view.MViewPager;
import com.daltetia.tiezhu.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ShouyeCate extends BaseItem {
    public MyGridView mgv_cate;
    public MViewPager vp_cate;
    public LinearLayout lin_point;
    public RadioButton rbtn_zysb, rbtn_cxsj, rbtn_smrz;
    public TextView tv_jfgz;
    /**
     * One inflated page view per entry of cateData, handed to MyPagerAdapter and rebuilt on each
     * successful GetButtonList.
     */
    private List<View> views = new ArrayList<View>();
    private List<MButton> cates = new ArrayList<MButton>();
    /**
     * Categories shown in mgv_cate, possibly ending with a padding entry whose id is "-1".
     */
    private List<MCategory> mCategories = new ArrayList<MCategory>();
    /**
     * Buttons split into pages of at most five; its size sets both the number of pager pages and
     * the number of dots.
     */
    private List<List<MButton>> cateData = new ArrayList<List<MButton>>();
    /**
     * Indicator dots, recreated on every page change; index i matches pager page i.
     */
    private ImageView[] dots;
    private FrgShouye frgShouye;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_shouye_cate, null);
        ShouyeCate holder = new ShouyeCate(contentview);
        contentview.setTag(holder);
        return contentview;
    }

    public ShouyeCate(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        // Sets the same holder as the tag that getView also sets.
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        mgv_cate = (MyGridView) findViewById(R.id.mgv_cate);
        vp_cate = (MViewPager) findViewById(R.id.vp_cate);
        lin_point = (LinearLayout) findViewById(R.id.lin_point);
        rbtn_zysb = (RadioButton) findViewById(R.id.rbtn_zysb);
        rbtn_cxsj = (RadioButton) findViewById(R.id.rbtn_cxsj);
        rbtn_smrz = (RadioButton) findViewById(R.id.rbtn_smrz);
        tv_jfgz = (TextView) findViewById(R.id.tv_jfgz);
    }

    /**
     * Binds the block for one state: state 1, 2 or 3 checks the matching radio button, and any
     * other value leaves them unchanged. The checking happens before the listeners below are
     * attached, so on the first call it sends no message; on later calls the listeners from the
     * previous call are still attached and may fire.
     */
    public void set(String item, FrgShouye frgShouye, int state) {
        this.frgShouye = frgShouye;
        switch (state) {
            case 1:
                rbtn_zysb.setChecked(true);
                break;
            case 2:
                rbtn_cxsj.setChecked(true);
                break;
            case 3:
                rbtn_smrz.setChecked(true);
                break;
            default:
                break;
        }

        // Each radio button, when it becomes checked, broadcasts code 10001 to FrgShouye with its
        // own number, 1 to 3, the same numbers set uses for state; becoming unchecked sends
        // nothing.
        rbtn_zysb
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            Frame.HANDLES.sentAll("FrgShouye", 10001, 1);
                        }
                    }

                });

        rbtn_cxsj
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            Frame.HANDLES.sentAll("FrgShouye", 10001, 2);
                        }
                    }

                });


        rbtn_smrz
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            Frame.HANDLES.sentAll("FrgShouye", 10001, 3);
                        }
                    }

                });


        // Opens FrgJifenGuize hosted in TitleAct.
        tv_jfgz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgJifenGuize.class, TitleAct.class);
            }
        });


        // Both loads take this holder as the receiver; the name strings match the methods
        // CategoryList and GetButtonList below, whose parameters are the result types.
        ApisFactory.getApiMCategoryList().load(context, this,
                "CategoryList", "0");
        ApisFactory.getApiMGetButtonList().load(context, this,
                "GetButtonList", 1.0);

    }

    /**
     * Null data or an error code from son returns before anything changes, so the grid keeps
     * whatever it showed before.
     */
    public void CategoryList(MCategoryList data, Son son) {
        if (null == data || son.getError() != 0) {
            return;
        }

        mCategories = new ArrayList<MCategory>();

        mCategories.addAll(data.category);

        // An odd count gets a padding entry with id "-1" so the grid receives an even number: 5
        // categories become 6. ShouyeCateSon.set shows such an entry blank with no click action.
        if ((data.category.size() % 2) == 1) {
            MCategory mCategory = new MCategory();
            mCategory.id = "-1";
            mCategories.add(mCategory);
        }

        mgv_cate.setAdapter(new AdaShouyeCateSon(context, mCategories,
                1));
    }

    /**
     * On success, replaces the pager pages and the dots; null data or an error leaves both as they
     * were.
     */
    public void GetButtonList(MButtonList data, Son son) {
        if (null == data || son.getError() != 0) {
            return;
        }
        cateData = new ArrayList<List<MButton>>();

        // With 12 buttons this gives pages of 5, 5 and 2 buttons.
        cateData = createList(data.button, 5);

        views = new ArrayList<View>();

        for (int i = 0; i < cateData.size(); i++) {
            views.add(getview(cateData.get(i)));
        }

        vp_cate.setAdapter(new MyPagerAdapter(views));

        // Redraws the dots whenever a page is selected; scrolling callbacks are ignored.
        vp_cate.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addBottomDots(position);

            }

            @Override
            public void onPageScrolled(int position, float offset,
                                       int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Marks page 0 as current so the dots show before any page is selected.
        addBottomDots(0);
    }

    /**
     * Splits targe into consecutive chunks of size items, the last one possibly shorter. The chunk
     * count is rounded up: 12 items with size 5 give 12 / 5 + 1 = 3 chunks covering indices 0-4,
     * 5-9 and 10-11, while 10 items give exactly 2. An empty list gives no chunks. size must be
     * nonzero, since it is used as a divisor.
     */
    public static List<List<MButton>> createList(List<MButton> targe, int size) {
        List<List<MButton>> listArr = new ArrayList<List<MButton>>();
        // 获取被拆分的数组个数
        int arrSize = targe.size() % size == 0 ? targe.size() / size : targe
                .size() / size + 1;
        for (int i = 0; i < arrSize; i++) {
            List<MButton> sub = new ArrayList<MButton>();
            // 把指定索引数据放入到列表中
            for (int j = i * size; j <= size * (i + 1) - 1; j++) {
                // Skips indices past the end, which can only happen in the last chunk.
                if (j <= targe.size() - 1) {
                    sub.add(targe.get(j));
                }
            }
            listArr.add(sub);
        }
        return listArr;
    }

    /**
     * 添加底部的导航点
     *
     * @param currentPage 当前页
     */
    private void addBottomDots(int currentPage) {
        // Rebuilds every dot on each call instead of updating two, so the dot count always follows
        // cateData.size().
        dots = new ImageView[cateData.size()];
        // 清除所有的点
        lin_point.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageResource(R.drawable.ic_qiehuanhui);
            dots[i].setPadding(10, 0, 10, 0);
            lin_point.addView(dots[i]);
        }
        // With no pages there are no dots and nothing is highlighted; otherwise the dot at
        // currentPage gets ic_qianhuanlan while the rest keep ic_qiehuanhui.
        if (dots.length > 0)
            dots[currentPage].setImageResource(R.drawable.ic_qianhuanlan);
    }

    /**
     * Inflates one pager page: a grid showing up to five buttons through AdaShouyeCateTwo. The
     * parameter shadows the cateData field and holds only this page's buttons.
     */
    private View getview(List<MButton> cateData) {

        View view = View.inflate(context, R.layout.frg_shouye_cate, null);
        GridView gv_cate = (GridView) view.findViewById(R.id.gv_cate);

        gv_cate.setAdapter(new AdaShouyeCateTwo(context, cateData));
        return view;
    }

}
