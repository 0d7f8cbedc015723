/*
 * Builds the "me" tab: a header, a tappable name area that opens the system image picker, and a
 * column of menu rows chosen by the stored account type. The base constructor calls
 * initContentView, which inflates the layout and runs initView. The picker result goes to
 * MainActivity under ALBUM_REQUEST_CODE, and updateUi redraws the avatar from the cropped image
 * file on external storage. Clicks from the name area and every row reach the single onClick here.
 */
package com.zalrara.jc.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.utils.Constants;
import com.zalrara.jc.utils.ImageLoadUtil;
import com.zalrara.jc.utils.SharedPrefsUtil;
import com.zalrara.jc.utils.Utils;
import com.zalrara.jc.view.MainActivity;
import com.zalrara.jc.view.widget.Header;

public class MeTabController extends BaseTabController implements View.OnClickListener {

    /**
     * Request code 1 lets MainActivity recognise the gallery result started by choosePic.
     */
    public static final int ALBUM_REQUEST_CODE = 1;
    private View mView;
    private Header mHeader;
    private TextView mLogoutTv;
    private RelativeLayout mAboutRl;
    private String[] mItemStrs;
    private LinearLayout mItemContainer;
    private LinearLayout mUserNameLayout;
    private ImageView mAvatarImg;
    private Context mContext;
    public MeTabController(Context context){
      super(context);
        // initView already set this during the base constructor; with no field initializer, that
        // value also survives.
        mContext = context;
    }
    @Override
    protected void initTitleBar() {
      mBaseTabControllerTitleTv.setText("我");
    }

    @Override
    public View initContentView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.user_setting_layout, null);
        initView(context);
        mContext = context;
        return mView;
    }

    private void initView(Context context) {
        mContext = context;
        mHeader = (Header) mView.findViewById(R.id.user_info_header);
        mLogoutTv = (TextView) mView.findViewById(R.id.user_setting_logout_tv);
        mAboutRl = (RelativeLayout) mView.findViewById(R.id.user_setting_my_client_layout);
        mItemContainer = (LinearLayout) mView.findViewById(R.id.user_setting_item_layout);

        mHeader.setTitle("我");
        mHeader.setLeftImgVisibility(View.INVISIBLE);
        mHeader.setHeaderColor(context.getResources().getColor(R.color.white));
        mHeader.setTitleTvColor(context.getResources().getColor(R.color.main_text_color));

        mUserNameLayout = (LinearLayout) mView.findViewById(R.id.user_name_ll);
        mUserNameLayout.setOnClickListener(this);
        mAvatarImg = (ImageView)mView.findViewById(R.id.user_avator_img);

        // Falls back to ACCOUNT_PERSONAL when nothing is stored, so only an explicit consultant
        // type gets the consultant rows.
        int userType = SharedPrefsUtil.getIntPrefs(context, Constants.PREFS_ACCOUNT_TYPE, Constants.ACCOUNT_PERSONAL);
        if (userType == Constants.ACCOUNT_FINANCIAL_CONSULTANT) {
            mItemStrs = new String[]{"我的客户", "专家设置", "我的名片", "我的钱包", "客户订单"};
        } else {
            mItemStrs = new String[]{"我的企业", "我的专家", "成为专家", "我的钱包", "我的订单"};
        }


        // Each row is inflated, fixed at 45dp converted to pixels, labelled from mItemStrs and
        // tagged with its index and the account type. It is then added to the container in array
        // order.
        for (int i = 0; i < mItemStrs.length; i++) {
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 45));
            View itemView = LayoutInflater.from(context).inflate(R.layout.user_setting_item_layout, null);
            TextView tv = (TextView) itemView.findViewById(R.id.user_setting_item_tv);
            tv.setText(mItemStrs[i]);
            itemView.setTag(R.id.jc_tag_one, i);
            itemView.setTag(R.id.jc_tag_two, userType);
            itemView.setOnClickListener(this);

            mItemContainer.addView(itemView,param1);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the name area opens the picker; every other id falls through with no action.
        switch (v.getId()) {
            case R.id.user_setting_my_client_layout:
                break;
            case R.id.user_setting_logout_tv:
                break;
            case R.id.user_name_ll:
                choosePic();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUi() {
        // The default avatar is set first; displayLocal is then given the path built from external
        // storage plus the two path constants.
        mAvatarImg.setImageResource(R.mipmap.ic_default_avator);

        ImageLoadUtil.displayLocal(mAvatarImg, Environment
                .getExternalStorageDirectory() + Constants.LOCAL_SD_PATH + Constants.LOCAL_CROP_IMG_NAME);

    }
    /**
     * Starts a content picker for any image type from MainActivity, so mContext must be a
     * MainActivity or the cast throws ClassCastException.
     */
    private void choosePic() {
        Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentFromGallery.setType("image/*");
        ((MainActivity) mContext).startActivityForResult(intentFromGallery, ALBUM_REQUEST_CODE);
    }

}
