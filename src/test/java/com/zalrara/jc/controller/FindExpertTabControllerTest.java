/*
 * Tests the find-expert page of MainActivity: its header, banner pager, filter tabs and expert
 * list. The list is checked with no server running, with the stub server, with the stub server
 * given a missing data file, and with an in-process HttpServer that answers an empty body or a
 * JSON body without data. Views inside the dropdown menu are reached by child index: child 0 of
 * the menu holds the tabs, and child 1 holds the list at index 0 and the popups at index 2. Tests
 * wait either for a log line captured by ShadowLog or for the list to reach a count.
 */
package com.zalrara.jc.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.R;
import com.zalrara.jc.StubServer;
import com.zalrara.jc.view.MainActivity;
import com.zalrara.jc.view.WebViewActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class FindExpertTabControllerTest extends AppTestBase {

    /**
     * Set only by tests that start the stub server.
     */
    private Process mServer;
    private MainActivity mMain;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.destroy();
        }
    }

    private ViewGroup menu() {
        return (ViewGroup) mMain.findViewById(R.id.dropDownMenu);
    }

    private LinearLayout tabs() {
        return (LinearLayout) menu().getChildAt(0);
    }

    /** The menu's content, mask and popups. */
    private ViewGroup container() {
        return (ViewGroup) menu().getChildAt(1);
    }

    private ListView expertList() {
        return (ListView) container().getChildAt(0);
    }

    private View row(int position) {
        ListView list = expertList();
        // A fresh row with no recycled view, so the check does not depend on how the list laid out
        // its children.
        return list.getAdapter().getView(position, null, list);
    }

    private static boolean logged(String tag, String text) {
        // ShadowLog keeps every android.util.Log call; this matches a tag and a substring of the
        // message.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    private void openAndWaitFor(String tag, String text) throws Exception {
        mMain = Robolectric.setupActivity(MainActivity.class);
        idleUntil(() -> logged(tag, text));
    }

    @Test
    public void pageShowsHeaderBannerFiltersAndSampleWhenServerUnreachable() throws Exception {
        // Nothing listens on the test port here, so the request fails, onError is logged and the
        // built-in sample row stays.
        openAndWaitFor("devlog", "onError");

        View header = mMain.findViewById(R.id.find_export_header);
        assertEquals("捷财", text(header, R.id.id_header_title));
        assertEquals("发布需求", text(header, R.id.id_header_right_text));

        ViewPager banner = (ViewPager) mMain.findViewById(R.id.find_export_banner);
        PagerAdapter pages = banner.getAdapter();
        int[] images = {R.mipmap.ic_banner_1, R.mipmap.ic_banner_2, R.mipmap.ic_banner_3, R.mipmap.ic_banner_4};
        assertEquals(images.length, pages.getCount());
        for (int i = 0; i < images.length; i++) {
            ImageView page = (ImageView) pages.instantiateItem(banner, i);
            // Compares the resource id each page's drawable was created from, in banner order.
            assertEquals(images[i], shadowOf(page.getDrawable()).getCreatedFromResId());
        }
        banner.setCurrentItem(3);
        assertEquals(3, banner.getCurrentItem());

        String[] headers = {"擅长业务", "专家等级", "所在地区"};
        assertEquals(headers.length, tabs().getChildCount());
        for (int i = 0; i < headers.length; i++) {
            assertEquals(headers[i], ((TextView) tabs().getChildAt(i)).getText().toString());
        }

        // Only the sample expert is listed.
        assertEquals(1, expertList().getCount());
        View row = row(0);
        assertEquals("杜拉拉", text(row, R.id.find_expert_item_ex_name));
        TextView money = (TextView) row.findViewById(R.id.find_expert_item_ex_money);
        assertEquals("￥500/月", money.getText().toString());
        Spanned spanned = (Spanned) money.getText();
        // The first TextAppearanceSpan must cover just the price with its symbol, characters 0 to
        // 4, leaving the "/月" suffix unstyled.
        TextAppearanceSpan span = spanned.getSpans(0, spanned.length(), TextAppearanceSpan.class)[0];
        assertEquals(0, spanned.getSpanStart(span));
        assertEquals("￥500".length(), spanned.getSpanEnd(span));
        assertEquals("1 level", text(row, R.id.find_expert_item_ex_lev));
        assertEquals("服务10家", text(row, R.id.find_expert_item_service_sum));
    }

    @Test
    public void serverExpertsReplaceTheSample() throws Exception {
        mServer = StubServer.start(null);
        mMain = Robolectric.setupActivity(MainActivity.class);
        // Three rows can only come from the server, since the sample gives one.
        idleUntil(() -> expertList().getCount() == 3);

        String[] names = {"王建国", "李思源", "张晓梅"};
        assertEquals(names.length, expertList().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(i), R.id.find_expert_item_ex_name));
            // The service count is (i + 1) * 10, so row 0 reads 10 and row 2 reads 30.
            assertEquals("服务" + (i + 1) * 10 + "家", text(row(i), R.id.find_expert_item_service_sum));
        }
        assertEquals("￥800/月", text(row(0), R.id.find_expert_item_ex_money));
        assertEquals("3 level", text(row(0), R.id.find_expert_item_ex_lev));
        // Loading experts leaves the three filter tabs unchanged.
        assertEquals(3, tabs().getChildCount());
    }

    @Test
    public void nonZeroStatusKeepsTheSampleAndIsLogged() throws Exception {
        // A data file that does not exist makes the server send a reply that the page logs as
        // "failed:" under its FindExpert tag.
        mServer = StubServer.start("target/no-such-experts.tsv");
        openAndWaitFor("FindExpert", "failed:");

        assertEquals(1, expertList().getCount());
        assertEquals("杜拉拉", text(row(0), R.id.find_expert_item_ex_name));
    }

    @Test
    public void emptyOrDataLessReplyKeepsTheSampleWithoutError() throws Exception {
        // One empty reply and one with status 0 but no data; neither may replace the sample.
        for (String reply : new String[]{"", "{\"status\":0}"}) {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress("127.0.0.1", Integer.getInteger("jc.test.port")), 0);
            server.createContext("/", exchange -> {
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                // For HttpServer a length of -1 means no body, while 0 would mean chunked.
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            try {
                // Cleared so the second round does not match the first round's onFinished log.
                ShadowLog.clear();
                openAndWaitFor("devlog", "onFinished");
            } finally {
                // stop(0) closes at once, freeing the port for the next round.
                server.stop(0);
            }
            assertFalse(logged("devlog", "onError"));
            // Only the empty body is logged as a failure; status 0 without data passes silently.
            assertEquals(reply.isEmpty(), logged("FindExpert", "failed:"));
            assertEquals("杜拉拉", text(row(0), R.id.find_expert_item_ex_name));
        }
    }

    @Test
    public void filterTabOpensOptionsAndChoiceSetsTabText() throws Exception {
        mMain = Robolectric.setupActivity(MainActivity.class);
        String[][] options = {
                {"全部", "服务", "科技", "生产", "贸易"},
                {"全部", "财务经理", "财务总监", "CFO", "27-35岁", "35岁以上"},
                {"全部", "上海", "北京", "广州", "深圳"},
        };
        // Holds one ListView per tab, at the same index as the tab.
        ViewGroup popups = (ViewGroup) container().getChildAt(2);
        for (int t = 0; t < options.length; t++) {
            TextView tab = (TextView) tabs().getChildAt(t);
            String header = tab.getText().toString();
            tab.performClick();
            assertEquals(View.VISIBLE, popups.getVisibility());
            ListView list = (ListView) popups.getChildAt(t);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(options[t].length, list.getCount());
            for (int i = 0; i < options[t].length; i++) {
                assertEquals(options[t][i], list.getAdapter().getItem(i));
            }

            // Position 2 picks the third option, whose text must replace the tab text and close
            // the popups.
            list.performItemClick(null, 2, 2);
            assertEquals(options[t][2], tab.getText().toString());
            assertEquals(View.GONE, popups.getVisibility());
            TextView checked = (TextView) list.getAdapter().getView(2, null, list);
            // The chosen option is drawn in main_title.
            assertEquals(ContextCompat.getColor(mMain, R.color.main_title), checked.getCurrentTextColor());

            tab.performClick();
            // Position 0, the first option, puts the tab's original header back.
            list.performItemClick(null, 0, 0);
            assertEquals(header, tab.getText().toString());
        }
    }

    @Test
    public void tappingExpertRowOpensWebView() throws Exception {
        mMain = Robolectric.setupActivity(MainActivity.class);

        // The row comes from the adapter rather than from the list, and its own click still starts
        // WebViewActivity.
        row(0).performClick();

        assertEquals(WebViewActivity.class.getName(),
                shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
    }
}
