/*
 * Drives the message tab of the main screen and the system messages screen in the Robolectric
 * host, checking the texts each RecyclerView row shows and the messages the backend keeps per
 * user. rows reads one view id from every adapter position and returns an empty list until each
 * position has a bound view holder, so a waitFor on its size passes only on a fully laid-out list.
 * delete swipes a row open with raw touch events and steps the swipe menu's scroller by hand. The
 * logged-in user starts with five messages: three on the tab and two system ones.
 */
package com.torrivio.eleccard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MessageActionsCreator;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.views.activities.MainActivity;
import com.torrivio.eleccard.views.activities.MessageSystemActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import eleccard.backend.Home;

/** The message tab and the system messages screen: each user's list, read and deleted for good. */
public class MessageTest extends AppTest {

    @Test
    public void messageTabReadsAndDeletesAndTheListReadAgainShowsBoth() {
        MainScreen.login("13800138000", "abc123");
        MainActivity main = MainScreen.open(15);
        // Switches tabs by clicking the label "消息" wherever it appears in the window.
        AppHost.click(main.getWindow().getDecorView(), "消息");
        RecyclerView list = main.findViewById(R.id.message_list);
        // Waiting on the size is enough, because rows returns nothing until all three rows are
        // bound.
        AppHost.waitFor(() -> rows(list, R.id.tv_message_type).size() == 3);

        // the user's own non-system messages, newest first, the unread ones marked
        assertEquals(List.of("预约挂号成功", "缴费成功", "缴费提醒"), rows(list, R.id.tv_message_type));
        assertEquals(List.of("12-03 10:15", "12-02 16:40", "11-28 11:05"), rows(list, R.id.tv_message_time));
        // A row's badge shows "1" while it is unread and is empty once it is read.
        assertEquals(List.of("1", "1", ""), rows(list, R.id.tv_no_read_total));

        // Opening the first message marks it read, so only its badge empties and the second row
        // keeps its "1".
        AppHost.click(list, "预约挂号成功");
        AppHost.waitFor(() -> rows(list, R.id.tv_no_read_total).equals(List.of("", "1", "")));
        // Position 1 is the second row, so "缴费成功" goes and the first and third rows stay.
        delete(list, 1);
        AppHost.waitFor(() -> rows(list, R.id.tv_message_type).equals(List.of("预约挂号成功", "缴费提醒")));

        // Closing every screen and reopening loads the list afresh, so the read state and the
        // deletion checked below must come from the backend.
        AppHost.closeAll();
        main = MainScreen.open(15);
        RecyclerView again = main.findViewById(R.id.message_list);
        AppHost.waitFor(() -> rows(again, R.id.tv_message_type).size() == 2);
        assertEquals(List.of("预约挂号成功", "缴费提醒"), rows(again, R.id.tv_message_type));
        // Both remaining rows are read: the first through the click above, and the third was read
        // from the start.
        assertEquals(List.of("", ""), rows(again, R.id.tv_no_read_total));

        // the system messages have their own screen; back on the tab, its own messages stay
        AppHost.click(main.getWindow().getDecorView(), "系统消息");
        Activity system = AppHost.follow(MessageSystemActivity.class);
        AppHost.waitFor(() -> rows(system.findViewById(R.id.message_list), R.id.tv_message_type).size() == 2);
        system.finish();
        AppHost.settle();
        // Once the system screen is finished, the tab's list still holds its own two rows and none
        // of the system ones.
        assertEquals(List.of("预约挂号成功", "缴费提醒"), rows(again, R.id.tv_message_type));
    }

    @Test
    public void systemMessagesAreReadAndDeletedDownToAnEmptyList() {
        MainScreen.login("13800138000", "abc123");
        Activity screen = AppHost.open(MessageSystemActivity.class);
        RecyclerView list = screen.findViewById(R.id.message_list);
        AppHost.waitFor(() -> rows(list, R.id.tv_message_type).size() == 2);
        assertEquals(List.of("系统通知", "版本更新"), rows(list, R.id.tv_message_type));
        // Only the first system message starts unread.
        assertEquals(List.of("1", ""), rows(list, R.id.tv_no_read_total));

        AppHost.click(list, "系统通知");
        AppHost.waitFor(() -> rows(list, R.id.tv_no_read_total).equals(List.of("", "")));
        delete(list, 1);
        AppHost.waitFor(() -> rows(list, R.id.tv_message_type).equals(List.of("系统通知")));
        // the last one: the list empties and says so
        delete(list, 0);
        AppHost.waitFor(() -> rows(list, R.id.tv_message_type).isEmpty());
        // With no rows left, the empty-state layout rl_nodata becomes visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_nodata).getVisibility());
        assertTrue(AppHost.texts(screen).contains("暂无数据"));

        // a fresh screen reads the same: no system messages; the other messages are untouched
        AppHost.closeAll();
        Activity reopened = AppHost.open(MessageSystemActivity.class);
        AppHost.waitFor(() -> AppHost.texts(reopened).contains("暂无数据"));
        // The backend still holds three of the user's five messages: the two system ones are gone
        // and the tab's three are kept.
        assertEquals(3, BACKEND.area(Home.class).messagesOf("13800138000").size());
    }

    @Test
    public void aUserCannotReadOrDeleteAnotherUsersMessage() {
        MainScreen.login("13800138000", "abc123");
        // Sends read and delete requests straight through the action creator, skipping the UI, for
        // a message id the logged-in user does not own.
        MessageActionsCreator actions = new MessageActionsCreator(Dispatcher.get());
        Map<String, Object> theirs = BACKEND.area(Home.class).messagesOf("13900139000").get(0);

        actions.readMessage((String) theirs.get("mess_id"), "0", "1");
        actions.deleteMessage((String) theirs.get("mess_id"), "0", "1");
        AppHost.settle();

        assertEquals("1", theirs.get("mess_status"));
        // The other user's list is unchanged, so the delete had no effect.
        assertEquals(List.of(theirs), BACKEND.area(Home.class).messagesOf("13900139000"));
        // The logged-in user still has all five: three tab messages plus two system messages.
        assertEquals(5, BACKEND.area(Home.class).messagesOf("13800138000").size());
    }

    /** Swipes the row at position to the left and taps its "删除". */
    private static void delete(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        // The swipe starts at 90% of the list width, at the row's vertical middle.
        float from = list.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, each 8% of the width further left: starting at 0.9 of the
            // width, the tenth ends at 0.1, a drag of 0.8 widths.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * list.getWidth() * 0.08f, y, 0));
        }
        // The finger lifts at t + 110, just after the last move at t + 100, at the same x.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, from - list.getWidth() * 0.8f, y, 0));
        // the menu slides open and shut frame by frame; the host draws no frames, so run them here
        AppHost.waitFor(() -> {
            // Each poll advances the menu's scroll by one step, in place of a drawn frame.
            row.computeScroll();
            return ((SwipeMenuLayout) row).isMenuOpen();
        });
        AppHost.click(row, "删除");
        // Waiting for the menu to shut again leaves the row closed before any later swipe.
        AppHost.waitFor(() -> {
            row.computeScroll();
            return !((SwipeMenuLayout) row).isMenuOpen();
        });
    }

    /** The text of view id in each row shown, in order. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A single position without a bound holder makes the whole result empty, so a partly
            // laid-out list never matches an expected one.
            if (holder == null) {
                return new ArrayList<>();
            }
            // The id must name a TextView in every row; otherwise the cast or the lookup fails.
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
