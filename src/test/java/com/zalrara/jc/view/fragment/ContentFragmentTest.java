package com.zalrara.jc.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.R;
import com.zalrara.jc.utils.Utils;
import com.zalrara.jc.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The main screen of a personal account (no account_type stored). */
public class ContentFragmentTest extends AppTestBase {

    private static final int[] TABS = {R.id.main_tab_find_export_ll, R.id.main_tab_message_ll,
            R.id.main_tab_discver_ll, R.id.main_tab_me_ll};
    private static final int[] IMAGES = {R.id.main_tab_find_export_img, R.id.main_tab_message_img,
            R.id.main_tab_discover_img, R.id.main_tab_me_img};
    private static final int[] TEXTS = {R.id.main_tab_find_export_tv, R.id.main_tab_message_tv,
            R.id.main_tab_discover_tv, R.id.main_tab_me_tv};
    private static final int[] ICONS = {R.mipmap.ic_maintab_findexpert, R.mipmap.ic_maintab_message,
            R.mipmap.ic_maintab_discover, R.mipmap.ic_maintab_me};
    private static final int[] PRESSED = {R.mipmap.ic_maintab_findexpert_press, R.mipmap.ic_maintab_message_press,
            R.mipmap.ic_maintab_discover_press, R.mipmap.ic_maintab_me_press};

    private MainActivity mMain;

    @Before
    public void open() {
        mMain = Robolectric.setupActivity(MainActivity.class);
    }

    private void showPage(int index) throws Exception {
        click(mMain.findViewById(TABS[index]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int color(int id) {
        return ContextCompat.getColor(mMain, id);
    }

    private static View row(int listId, View page, int position) {
        ListView list = (ListView) page.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void bottomTabsSwitchPagesAndHighlightTheCurrentOne() throws Exception {
        ViewPager pager = (ViewPager) mMain.findViewById(R.id.main_content_viewpager);
        for (int current : new int[]{3, 1, 2, 0}) {
            showPage(current);
            assertEquals(current, pager.getCurrentItem());
            for (int i = 0; i < TABS.length; i++) {
                ImageView icon = (ImageView) mMain.findViewById(IMAGES[i]);
                assertEquals(i == current ? PRESSED[i] : ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertEquals(color(i == current ? R.color.main_title : R.color.color_999999),
                        ((TextView) mMain.findViewById(TEXTS[i])).getCurrentTextColor());
            }
        }

        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        for (int x = 280; x > 0; x -= 40) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 0, 300, 0));
        settle(mMain);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void askExpertPageListsMessagesAndAnswers() throws Exception {
        showPage(1);
        LinearLayout tabs = (LinearLayout) mMain.findViewById(R.id.discover_tab_container);
        View messageTab = tabs.getChildAt(0);
        View answerTab = tabs.getChildAt(1);
        assertEquals("消息", text(messageTab, R.id.top_tab_text));
        assertEquals("回答", text(answerTab, R.id.top_tab_text));
        assertEquals(View.GONE, messageTab.findViewById(R.id.cust_answer_sum).getVisibility());
        assertEquals(View.GONE, answerTab.findViewById(R.id.cust_answer_sum).getVisibility());

        View page = mMain.findViewById(R.id.discover_tab_viewpager);
        View message = row(R.id.ask_expert_message_listview, page, 0);
        assertEquals("杜拉拉", text(message, R.id.message_item_name_tv));
        assertEquals("好的，一会给你发送资料，请注意查收哦，亲！！！！！", text(message, R.id.message_item_tv));
        assertEquals("20.08", text(message, R.id.message_item_time_tv));
        View cursor = mMain.findViewById(R.id.discover_tab_cursor);
        int firstMargin = ((LinearLayout.LayoutParams) cursor.getLayoutParams()).leftMargin;

        answerTab.performClick();
        settle(mMain);
        assertEquals(1, ((ViewPager) page).getCurrentItem());
        assertEquals(color(R.color.main_title), ((TextView) answerTab.findViewById(R.id.top_tab_text)).getCurrentTextColor());
        assertEquals(color(R.color.color_656565), ((TextView) messageTab.findViewById(R.id.top_tab_text)).getCurrentTextColor());
        assertEquals(View.VISIBLE, answerTab.findViewById(R.id.ask_expert_tab_view).getVisibility());
        assertEquals(View.INVISIBLE, messageTab.findViewById(R.id.ask_expert_tab_view).getVisibility());
        assertTrue(((LinearLayout.LayoutParams) cursor.getLayoutParams()).leftMargin > firstMargin);

        View answer = row(R.id.ask_expert_answer_listview, page, 0);
        assertEquals("杜拉拉", text(answer, R.id.ask_expert_answer_name_tv));
        assertEquals("杜先生，您好，我的企业已注册完成一段时间了，什么时候交完所完成的锐", text(answer, R.id.ask_expert_answer_tv));
        assertEquals("2016-10-29", text(answer, R.id.ask_expert_answer_date_tv));
        assertEquals("已完成", text(answer, R.id.ask_expert_answer_status_tv));
        assertEquals("去确认", text(answer, R.id.ask_expert_answer_confirm_tv));
        assertEquals("耗时：0.5小时", text(answer, R.id.ask_expert_answer_spend_tv));
    }

    @Test
    public void discoverPageShowsEvaluationAndKnowledge() throws Exception {
        showPage(2);
        LinearLayout tabs = (LinearLayout) mMain.findViewById(R.id.ask_expert_tab_container);
        assertEquals("评价", text(tabs.getChildAt(0), R.id.header_tab_text));
        assertEquals("知识", text(tabs.getChildAt(1), R.id.header_tab_text));

        View page = mMain.findViewById(R.id.ask_expert_tab_viewpager);
        View comment = row(R.id.dis_comm_listview, page, 0);
        assertEquals("杜拉拉", text(comment, R.id.comment_item_company_user_name_tv));
        assertEquals("示例商务有限公司", text(comment, R.id.comment_item_company_name_tv));
        assertEquals("2016-10-29", text(comment, R.id.comment_item_company_date));
        assertEquals("杜拉拉\t财务经理", text(comment, R.id.comment_item_expert_name_tv));
        assertEquals("10年工作经验，高级财务经理", text(comment, R.id.comment_item_expert_introduce_tv));
        assertEquals("心如镜，虽外景不断变化，镜面却不会转动，这就是一颗平常心，能够景转而心不转.",
                text(comment, R.id.comment_item_comment_detail_tv));
        RatingBar stars = (RatingBar) comment.findViewById(R.id.comment_item_score_rating);
        assertEquals(5, stars.getNumStars());
        assertEquals(3f, stars.getRating(), 0f);

        tabs.getChildAt(1).performClick();
        settle(mMain);
        assertEquals(1, ((ViewPager) page).getCurrentItem());
        assertEquals(color(R.color.main_title),
                ((TextView) tabs.getChildAt(1).findViewById(R.id.header_tab_text)).getCurrentTextColor());
        assertTrue(allTexts(page).contains("暂无知识内容"));
    }

    @Test
    public void mePageShowsAvatarAndPersonalItems() throws Exception {
        showPage(3);
        View header = mMain.findViewById(R.id.user_info_header);
        assertEquals("我", text(header, R.id.id_header_title));
        assertEquals(View.INVISIBLE, header.findViewById(R.id.id_header_back).getVisibility());
        ImageView avatar = (ImageView) mMain.findViewById(R.id.user_avator_img);
        assertEquals(R.mipmap.ic_default_avator, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        String[] items = {"我的企业", "我的专家", "成为专家", "我的钱包", "我的订单"};
        ViewGroup container = (ViewGroup) mMain.findViewById(R.id.user_setting_item_layout);
        assertEquals(items.length, container.getChildCount());
        for (int i = 0; i < items.length; i++) {
            View item = container.getChildAt(i);
            assertEquals(items[i], text(item, R.id.user_setting_item_tv));
            assertEquals(Utils.dp2px(mMain, 45), item.getHeight());
        }
    }

    static String allTexts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
