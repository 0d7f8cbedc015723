/*
 * Builds the expert-search tab: a header with a publish action, an image banner, and a drop-down
 * filter menu whose content is a list of experts. initContentView runs during the base
 * constructor. It inflates the layout, fills the three filter arrays and their header labels, and
 * wires the views. It then shows one locally built expert entry while a POST to FIND_EXPERT_URL
 * runs. When that request returns a success status with at least one expert, the list and filter
 * menu are built again around the server data; tabItem holds the filter arrays in header order,
 * and TabFilterController pairs them by index.
 */
package com.zalrara.jc.controller;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zalrara.jc.R;
import com.zalrara.jc.adapter.FindExpertAdapter;
import com.zalrara.jc.model.ExpertInfo;
import com.zalrara.jc.model.ExpertInfoModel;
import com.zalrara.jc.utils.Constants;
import com.zalrara.jc.utils.UrlConstants;
import com.zalrara.jc.view.widget.Banner;
import com.zalrara.jc.view.widget.DropDownMenu;
import com.zalrara.jc.view.widget.Header;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FindExpertTabController extends BaseTabController {

    private String[] levels;
    private String[] businesses;
    private String[] areas;
    private String[] headers;
    // initContentView runs inside super() and fills it; an initializer here would empty it again
    private List<String[]> tabItem;
    private View mView;
    private Context mContext;
    private DropDownMenu mDropDownMenu;
    private ListView mFindExpertListView;
    private FindExpertAdapter mAdapter;

    public FindExpertTabController(Context context) {
        super(context);
    }

    @Override
    protected void initTitleBar() {
        mBaseTabControllerTitleTv.setText("找专家");
    }

    @Override
    public View initContentView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.find_export_layout, null);
        mContext = context;

        tabItem = new ArrayList<>();
        initTestData();
        initView();
        initTabData();
        return mView;
    }

    private void initTestData() {
        levels                                = new String[]{"全部", "财务经理", "财务总监", "CFO",
                "27-35岁", "35岁以上"};
        areas                                 = new String[]{"全部", "上海", "北京", "广州", "深圳"};
        businesses                            = new String[]{"全部", "服务", "科技", "生产", "贸易"};
        // Header order matches the order the arrays are added to tabItem: businesses, levels,
        // areas.
        headers                               = new String[]{"擅长业务", "专家等级", "所在地区"};


    }

    private void initView() {
        Header mHeader = (Header) mView.findViewById(R.id.find_export_header);
        Banner mBanner = (Banner) mView.findViewById(R.id.find_export_banner);
        mDropDownMenu = (DropDownMenu) mView.findViewById(R.id.dropDownMenu);

        mHeader.setTitle("捷财");
        mHeader.setLeftImgVisibility(View.INVISIBLE);
        mHeader.setRightTextVisibility(View.VISIBLE);
        mHeader.setRightText("发布需求");

        mBanner.setImagesRes(new int[]{
                R.mipmap.ic_banner_1,
                R.mipmap.ic_banner_2,
                R.mipmap.ic_banner_3,
                R.mipmap.ic_banner_4});

        mHeader.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishDemand();
            }
        });
    }

    private void publishDemand() {

    }


    private void downData(){
       // Adds the filter arrays in header order before the request starts; initListView later
       // passes tabItem to TabFilterController.
       tabItem.add(businesses);
        tabItem.add(levels);
        tabItem.add(areas);

        RequestParams params = new RequestParams(UrlConstants.FIND_EXPERT_URL);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("devlog", "devlog - http - result: " + result);
                Gson gson = new Gson();
                ExpertInfoModel model = gson.fromJson(result, ExpertInfoModel.class);
                // Only a parsed model whose status equals HTTP_REQ_SUCCESS and whose data list is
                // non-empty replaces the list; a success with null or empty data keeps the local
                // entry and logs nothing.
                if (model != null && model.getStatus() == Constants.HTTP_REQ_SUCCESS){
                    if (model.getData() != null && model.getData().size()>0) {
                        Log.e("FindExpert","success:  "+model.getData().get(0).getDictum());
                        initListView(model.getData());
                    }
                }else {
                    // Logs the server message when the body parsed into a model, otherwise the raw
                    // body.
                    Log.e("FindExpert","failed:  "+(model != null ? model.getMsg() : result));
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("devlog", "devlog - http - onError: " + ex.getMessage());

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                cex.printStackTrace();

            }

            @Override
            public void onFinished() {
                Log.i("devlog", "devlog - http - onFinished");

            }
        });

    }

  /**
   * Builds a fresh full-size ListView over the given experts and rebuilds the drop-down menu with
   * it as content. It runs once for the local list and again when server data arrives.
   */
  private void initListView(ArrayList<ExpertInfo> list){
      mFindExpertListView = new ListView(mContext);
      mFindExpertListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      mAdapter = new FindExpertAdapter(list, mContext);
      mFindExpertListView.setAdapter(mAdapter);
      TabFilterController filterController = new TabFilterController();
      filterController.initDropDownMenu( mContext,  tabItem,  mDropDownMenu,headers,mFindExpertListView);
      mAdapter.notifyDataSetChanged();
  }

    private void initTabData() {
        downData();
        tabItem.add(businesses);
        tabItem.add(levels);
        tabItem.add(areas);
        mFindExpertListView = new ListView(mContext);
        ArrayList<ExpertInfo> mList = new ArrayList<>();

        // The loop runs once, giving a single entry with level 1 and expected amount 500.
        for (int i=0; i<1; i++){
            ExpertInfo info = new ExpertInfo();
            info.setDictum("工作与四大事务所，有专业的财务经验");
                info.setLevel(1);
                info.setExpectAmt(500);
                info.setName("杜拉拉");
            mList.add(info);
        }
        mFindExpertListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFindExpertListView.setAdapter(new FindExpertAdapter(mList, mContext));

        // Shows the local entry right away, since the server response arrives later through the
        // callback.
        initListView(mList);

    }
}
