/*
 * Robolectric UI tests drive the app screen by screen, checking what appears, which activity each
 * tap starts and what ends up in the DataManager. JUnit makes a new test object for every test, so
 * the field initializers give each test a freshly resumed MainActivity and the DataManager tied to
 * that test's application. The static helpers find visible views by their exact text and click the
 * nearest clickable ancestor. After each click they let the main looper run. Activities that a
 * screen starts are not launched on their own: tests read the started intent back from the shadow
 * and build that activity by hand with open().
 */
package com.ixsafen.dznews;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.support.v4.view.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.ixsafen.dznews.activity.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.*;
import java.util.*;

import mobile.xinhuamm.datamanager.*;
import mobile.xinhuamm.model.ui.*;
import mobile.xinhuamm.model.user.*;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * setup() takes the activity through create, start, resume and making it visible, so its views
     * are laid out before any test touches them.
     */
    private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity main = controller.get();
    /**
     * The tests change data through this reference, clearing departments or logging in, and the
     * app sees those changes. That holds only while getInstance is given the same application
     * context, since the shown getInstance builds a new instance when the context differs.
     */
    private DataManager server = DataManager.getInstance(main);

    /**
     * The screen must be an Activity or a Dialog; any other object fails the cast to Dialog. Only
     * views that are currently shown are returned, in pre-order tree order.
     */
    static <T extends View> List<T> views(Object screen, Class<T> type) {
        Window window = screen instanceof Activity ? ((Activity) screen).getWindow() : ((Dialog) screen).getWindow();
        return Start.views(window.getDecorView(), type, new ArrayList<T>());
    }

    /**
     * Button and EditText extend TextView, so buttons and fields are matched too. Returns the
     * first exact match or null, and a null makes tap() fail with a NullPointerException.
     */
    static TextView text(Object screen, String text) {
        for (TextView view : views(screen, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /**
     * The text often sits inside a clickable row or cell, so the loop climbs parents until one is
     * clickable. If none is, the climb leaves the view tree and the cast fails.
     */
    static void tap(Object screen, String text) throws Exception {
        View view = text(screen, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // idleFor advances the looper clock by one second, running delayed posts. The real
        // half-second sleep gives work on other threads time to progress, which the looper clock
        // does not.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
    }

    /**
     * The index counts visible EditTexts in tree order, so 0 is the first field on the screen.
     */
    static void type(Object screen, int index, String text) {
        views(screen, EditText.class).get(index).setText(text);
    }

    /**
     * Robolectric removes the intent from the queue as it returns it, so a second call gives the
     * following start or null. The test at 149 relies on that null.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * getShortClassName is relative to the package, giving ".activity.WapActivity". A missing
     * "title" extra prints as the word null, as the tests at 104 and 176 expect.
     */
    static String opened(Activity activity) {
        Intent intent = next(activity);
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("title");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Only the most recent toast is compared; earlier ones are ignored.
     */
    static void assertToast(String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceTabShowsAloneAndOpensAnEntry() throws Exception {
        // text() ignores views that are not shown, so a null here means the home tab's "要闻" is no
        // longer visible.
        tap(main, "服务");
        assertNull(text(main, "要闻"));
        tap(main, "社保查询");
        assertEquals(".activity.WapActivity 社保查询", opened(main));
    }

    @Test
    public void mediaTabOpensAnEntry() throws Exception {
        tap(main, "融媒体");
        tap(main, "日报");
        assertEquals(".activity.WapActivity 日报", opened(main));
    }

    @Test
    public void homeTitleButtonsGridAndBanner() throws Exception {
        main.findViewById(R.id.title_left_local).performClick();
        assertEquals(".activity.NavigatorViewToActivity 本地", opened(main));
        tap(main, "视频");
        assertEquals(".activity.NavigatorViewToActivity null", opened(main));
        // Four simulated seconds are expected to move the banner pager from item 0 to item 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, views(main, ViewPager.class).get(0).getCurrentItem());
    }

    @Test
    public void editorChangesShowOnTheGrid() throws Exception {
        tap(main, "编辑");
        NavEditorActivity editor = open(NavEditorActivity.class, next(main));
        tap(editor, "政务");
        tap(editor, "本地");
        // Pausing and resuming MainActivity makes it rebuild the grid. The assertions expect a tap
        // on an unsubscribed entry to add it and a tap on a subscribed one to remove it.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertNotNull(text(main, "政务"));
        assertNull(text(main, "本地"));
    }

    /**
     * Opens the column page for the first navigation entry, passed under the extra "carouse".
     */
    private NavigatorViewToActivity column() {
        return open(NavigatorViewToActivity.class, new Intent().putExtra("carouse", server.getNavigation().get(0)));
    }

    @Test
    public void columnPageAndItsAdverts() throws Exception {
        NavigatorViewToActivity page = column();
        // The popup advert is expected to be the first activity the page starts.
        assertEquals(".activity.AdviertActivity 弹出广告", opened(page));
        // The count 10 matches the stub's PAGE_SIZE for the first page.
        assertNotNull(text(page, "为您更新了10条新闻"));
        // The taps trace a toggle. "赞 5" becomes "赞 6", a second tap takes it back to 5, and "踩 1"
        // becomes "踩 2".
        tap(page, "赞 5");
        tap(page, "赞 6");
        tap(page, "踩 1");
        assertNotNull(text(page, "赞 5"));
        assertNotNull(text(page, "踩 2"));
        tap(page, "新闻一");
        assertEquals(Color.GRAY, text(page, "新闻一").getCurrentTextColor());
        assertEquals(".activity.NavigatorViewToActivity 新闻一", opened(page));
        VideoView player = views(page, VideoView.class).get(0);
        RecyclerView list = views(page, RecyclerView.class).get(0);
        // Scrolling far past the end loads the next page, giving 12 adapter items. It is also
        // expected to leave the player that was on screen stopped.
        list.scrollBy(0, 10000);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(ShadowVideoView.STOP, shadowOf(player).getCurrentVideoState());
        // Clicking the group opens the floating advert, and clicking its second child is expected
        // to hide the group.
        ViewGroup drag = (ViewGroup) page.findViewById(R.id.template_list_dragImgbtn);
        drag.performClick();
        assertEquals(".activity.WapActivity 悬浮广告", opened(page));
        drag.getChildAt(1).performClick();
        assertFalse(drag.isShown());
        // The page is opened a second time. This time no popup advert should start, and the closed
        // floating advert should stay hidden.
        page = column();
        assertNull(next(page));
        assertFalse(page.findViewById(R.id.template_list_dragImgbtn).isShown());
    }

    @Test
    public void wenZhengListSecondPageAndEmptyList() throws Exception {
        tap(main, "问政");
        tap(main, "市教育局");
        assertNotNull(text(open(WenZhengSecondActivity.class, next(main)), "学前教育"));
        // The shown getDepList puts the store's own department list into the result, so clearing
        // it empties the store. The new MainActivity then finds no departments and shows ivNoData.
        server.getDepList(new DepResultList()).Data.clear();
        MainActivity empty = open(MainActivity.class, null);
        tap(empty, "问政");
        assertTrue(empty.findViewById(R.id.ivNoData).isShown());
    }

    @Test
    public void loginRefusesABadPhoneThenTheWizardOpens() throws Exception {
        tap(main, "问政");
        main.findViewById(R.id.wenzheng_quiz).performClick();
        LoginActivity login = open(LoginActivity.class, next(main));
        // "123" fails the 11-digit check, and the expected toast is the message that
        // DataManager.login returns in that case.
        type(login, 0, "123");
        tap(login, "登录");
        assertToast("请输入正确的手机号码");
        type(login, 0, "13800000000");
        tap(login, "登录");
        // Once logged in, MainActivity is resumed so the ask button opens QuizActivity instead of
        // the login screen.
        controller.pause().resume();
        main.findViewById(R.id.wenzheng_quiz).performClick();
        assertEquals(".activity.QuizActivity null", opened(main));
    }

    @Test
    public void wizardVerifiesAnotherPhoneThenUploadsAndSaves() throws Exception {
        // Logs in straight through the server, so QuizActivity opens with a user already stored in
        // GlobalCache.
        server.login("13800000000");
        QuizActivity quiz = open(QuizActivity.class, null);
        // Back shows a confirm dialog: "取消" keeps the wizard open, and "退出" at 227 finishes it.
        quiz.onBackPressed();
        tap(ShadowDialog.getLatestDialog(), "取消");
        assertFalse(quiz.isFinishing());
        tap(quiz, "下一步");
        assertToast("请选择部门");
        // Position 1 picks the second department. The saved question is later looked up under
        // department id 2.
        views(quiz, ListView.class).get(0).performItemClick(null, 1, 0);
        tap(quiz, "下一步");
        // The first "下一步" passed the department step. This one is refused because the title is
        // empty.
        tap(quiz, "下一步");
        assertToast("请输入标题");
        type(quiz, 0, "路灯不亮");
        type(quiz, 1, "路灯坏了");
        tap(quiz, "下一步");
        assertToast("请添加图片");
        tap(quiz, "添加图片");
        // Stands in for the picker's answer: a file Uri, which the Boxing stub turns into a plain
        // path.
        shadowOf(quiz).receiveResult(next(quiz), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("src/main/res/mipmap/kat.png"))));
        tap(quiz, "下一步");
        tap(quiz, "提交");
        assertToast("请选择领域");
        tap(quiz, "学前教育");
        tap(quiz, "投诉");
        tap(quiz, "提交");
        assertToast("请输入姓名");
        type(quiz, 0, "张三");
        tap(quiz, "提交");
        // The submit dialog offers to switch phones, which then needs an SMS code.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog, "更换手机号码");
        type(dialog, 0, "13900000000");
        tap(dialog, "获取验证码");
        // The stub logs "<phone>: <code>". With an 11-digit phone the prefix is 11 + 2 = 13
        // characters, so "13900000000: 123456" gives "123456".
        String code = ShadowLog.getLogsForTag("SMS").get(0).msg.substring(13);
        // Appending a digit makes a seven-character code that cannot match.
        type(dialog, 1, code + "0");
        tap(dialog, "确定");
        assertToast("验证码错误");
        type(dialog, 1, code);
        tap(dialog, "确定");
        // Waits up to 100 × 20 ms, about two seconds, running main-looper posts each round. The
        // upload callback arrives as such a post before the wizard finishes.
        for (int i = 0; i < 100 && !quiz.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertToast("提交成功");
        UpdateDepParam question = server.getDepQuestions(2).get(0);
        assertEquals("路灯不亮 路灯坏了 22 2 张三 13900000000", question.Title + " " + question.DepContent + " " + question.FieldId + " " + question.ClassId + " " + question.UserName + " " + question.UserPhone);
        // The upload copy is expected under the app's files folder at "oss/dznews" followed by the
        // stored ImageFile.
        assertTrue(new File(quiz.getFilesDir(), "oss/dznews" + question.ImageFile).isFile());
        quiz = open(QuizActivity.class, null);
        quiz.onBackPressed();
        tap(ShadowDialog.getLatestDialog(), "退出");
        assertTrue(quiz.isFinishing());
    }
}
