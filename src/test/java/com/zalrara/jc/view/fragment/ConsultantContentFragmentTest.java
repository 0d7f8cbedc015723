/*
 * Tests MainActivity as a consultant account, with account type 0 saved before each activity is
 * built. It covers the customer page's three tabs and their highlighting, rows of the
 * find-customer, my-customer and question lists including how reused row views are reset, the chat
 * opened from a customer row, the message list and the "me" page items. Rows are read by finding
 * the attached fragment of a given class and asking its list adapter for a view.
 */
package com.zalrara.jc.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.R;
import com.zalrara.jc.adapter.CustCustomerQuestionAdapter;
import com.zalrara.jc.model.CustCustomerAnswer;
import com.zalrara.jc.utils.Constants;
import com.zalrara.jc.utils.SharedPrefsUtil;
import com.zalrara.jc.view.ChatActivity;
import com.zalrara.jc.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The main screen of a consultant account (account_type 0). */
public class ConsultantContentFragmentTest extends AppTestBase {

    private MainActivity mMain;

    @Before
    public void open() {
        // Saved before setupActivity so the activity sees it when created.
        SharedPrefsUtil.setIntSharedPrefs(RuntimeEnvironment.getApplication(), Constants.PREFS_ACCOUNT_TYPE, 0);
        mMain = Robolectric.setupActivity(MainActivity.class);
    }

    private View row(Class<? extends Fragment> type, int position) {
        return row(type, position, null);
    }

    /** recycled: a row view that the list hands back for another position. */
    private View row(Class<? extends Fragment> type, int position, View recycled) {
        // Only fragments already added are searched; a page the pager has not created yet ends in
        // the AssertionError, which is why the question test clicks its tab first.
        for (Fragment fragment : mMain.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // All three customer fragments use the same list id.
                ListView list = (ListView) fragment.getView().findViewById(R.id.cust_my_cust_listview);
                // Passing a used view shows whether the adapter resets everything it changed for
                // another position.
                return list.getAdapter().getView(position, recycled, list);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void customerPageTabsSwitchAndHighlight() {
        View header = mMain.findViewById(R.id.custom_title);
        assertEquals("捷财", text(header, R.id.id_header_title));
        // Back and right text are INVISIBLE, keeping their space, not GONE.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.id_header_back).getVisibility());
        assertEquals(View.INVISIBLE, header.findViewById(R.id.id_header_right_text).getVisibility());

        LinearLayout tabs = (LinearLayout) mMain.findViewById(R.id.find_customer_tab_container);
        String[] names = {"找客户", "我的客户", "客户提问"};
        ViewPager pager = (ViewPager) mMain.findViewById(R.id.find_customer_tab_viewpager);
        // Going 2, 1, 0 selects each tab coming from a different one and ends on the first.
        for (int current : new int[]{2, 1, 0}) {
            tabs.getChildAt(current).performClick();
            // Drawn frames let the pager finish scrolling before its current item is read.
            settle(mMain);
            assertEquals(current, pager.getCurrentItem());
            for (int i = 0; i < names.length; i++) {
                View tab = tabs.getChildAt(i);
                assertEquals(names[i], text(tab, R.id.top_tab_text));
                // Only the question tab shows its count badge.
                assertEquals(i == 2 ? View.VISIBLE : View.GONE, tab.findViewById(R.id.cust_answer_sum).getVisibility());
                // The selected tab's text is main_title and the others color_656565; only the
                // selected tab shows its indicator, the others keep its space.
                assertEquals(ContextCompat.getColor(mMain, i == current ? R.color.main_title : R.color.color_656565),
                        ((TextView) tab.findViewById(R.id.top_tab_text)).getCurrentTextColor());
                assertEquals(i == current ? View.VISIBLE : View.INVISIBLE,
                        tab.findViewById(R.id.discover_tab_view).getVisibility());
            }
        }
    }

    @Test
    public void findCustomerRowOpensChatWithItsName() {
        View first = row(FindCustomerFragment.class, 0);
        // The first row hides its divider and later rows show it.
        assertEquals(View.GONE, first.findViewById(R.id.cust_find_cust_line).getVisibility());
        assertEquals(View.VISIBLE, row(FindCustomerFragment.class, 1).findViewById(R.id.cust_find_cust_line).getVisibility());
        for (int id : new int[]{R.id.cust_find_cust_name, R.id.cust_find_cust_company, R.id.cust_post,
                R.id.cust_find_cust_demand, R.id.cust_find_cust_range, R.id.cust_find_cust_time}) {
            assertTrue(text(first, id).length() > 0);
        }
        String name = text(first, R.id.cust_find_cust_name);

        // The message icon starts ChatActivity with the row's name as the "username" extra.
        first.findViewById(R.id.cust_find_cust_mess_imag).performClick();
        Intent chat = shadowOf(mMain).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(name, chat.getStringExtra("username"));

        // Built from that intent, the chat screen shows the name in its header, and back finishes
        // it.
        ChatActivity chatActivity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals(name, text(chatActivity.findViewById(R.id.chat_header), R.id.id_header_title));
        chatActivity.findViewById(R.id.id_header_back).performClick();
        assertTrue(chatActivity.isFinishing());
    }

    @Test
    public void myCustomerOddRowsOfferChatOnly() {
        View even = row(MyCustomerFragment.class, 0);
        View odd = row(MyCustomerFragment.class, 1);
        assertEquals("杜拉拉", text(even, R.id.common_user_name_tv));
        assertTrue(text(even, R.id.common_company_name_tv).length() > 0);
        assertTrue(text(even, R.id.common_date).length() > 0);
        assertTrue(text(even, R.id.common_status_tv).length() > 0);
        assertEquals(View.VISIBLE, even.findViewById(R.id.common_chat_tv).getVisibility());

        // Odd rows switch the phone button's text and hide the record and chat buttons.
        assertEquals("聊一聊", text(odd, R.id.common_phone_tv));
        assertEquals(View.INVISIBLE, odd.findViewById(R.id.common_record_question_tv).getVisibility());
        assertEquals(View.INVISIBLE, odd.findViewById(R.id.common_chat_tv).getVisibility());

        // Row 1 is drawn into the even row's view, then row 2 into that, so an even position must
        // restore the divider, text and buttons an odd one changed.
        View recycled = row(MyCustomerFragment.class, 2, row(MyCustomerFragment.class, 1, even));
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.my_cust_line).getVisibility());
        assertEquals("打电话", text(recycled, R.id.common_phone_tv));
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.common_record_question_tv).getVisibility());
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.common_chat_tv).getVisibility());
    }

    @Test
    public void customerQuestionRowMarksTheFirstName() {
        ((ViewGroup) mMain.findViewById(R.id.find_customer_tab_container)).getChildAt(2).performClick();
        settle(mMain);
        View first = row(CustomerAnswerFragment.class, 0);
        TextView name = (TextView) first.findViewById(R.id.customer_question_user_name_tv);
        assertEquals("杜拉拉", name.getText().toString());
        assertNotNull(name.getCompoundDrawables()[0]);
        assertEquals("杜先生，您好！我的企业已注册完成，改什么时候交所完成的说？", text(first, R.id.customer_question_tv));
        assertEquals("2016-10-29", text(first, R.id.customer_question_date_tv));
    }

    @Test
    public void customerQuestionRowsResetWhenRecycled() {
        // Four empty answers: only states chosen by position are checked.
        List<CustCustomerAnswer> answers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            answers.add(new CustCustomerAnswer());
        }
        CustCustomerQuestionAdapter adapter = new CustCustomerQuestionAdapter(answers, mMain);
        // A view made for position 1 is reused for position 3 and then for the others.
        View row = adapter.getView(3, adapter.getView(1, null, null), null);

        // Position 2 shows the used time and the finished status text.
        adapter.getView(2, row, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.customer_question_used_time_tv).getVisibility());
        assertEquals("已完成", text(row, R.id.customer_question_status));

        // Position 0 hides the status and used time and shows the answer button on the same reused
        // view.
        adapter.getView(0, row, null);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.customer_question_status).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.customer_question_used_time_tv).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.customer_question_answer_tv).getVisibility());
    }

    @Test
    public void messagePageListsFiftyMessages() throws Exception {
        // The base helper gets the click past the repeat check; idling lets the pager switch to
        // page 1.
        click(mMain.findViewById(R.id.main_tab_message_ll));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) mMain.findViewById(R.id.main_content_viewpager)).getCurrentItem());

        assertEquals("消息", text(mMain.findViewById(R.id.counseler_message_tab_header), R.id.id_header_title));
        ListView list = (ListView) mMain.findViewById(R.id.counseler_massage_listview);
        // Fifty rows whose names end in their index; only the first and last are checked.
        assertEquals(50, list.getCount());
        for (int i : new int[]{0, 49}) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("王小明" + i, text(row, R.id.message_item_name_tv));
            assertEquals("好的，稍后将给你发送资料，请注意查收", text(row, R.id.message_item_tv));
            assertEquals("10-11 12:00", text(row, R.id.message_item_time_tv));
        }
    }

    @Test
    public void mePageListsConsultantItems() throws Exception {
        click(mMain.findViewById(R.id.main_tab_me_ll));
        shadowOf(Looper.getMainLooper()).idle();

        // A consultant's "me" page lists these five items in this order.
        String[] items = {"我的客户", "专家设置", "我的名片", "我的钱包", "客户订单"};
        ViewGroup container = (ViewGroup) mMain.findViewById(R.id.user_setting_item_layout);
        assertEquals(items.length, container.getChildCount());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], text(container.getChildAt(i), R.id.user_setting_item_tv));
        }
    }
}
