/*
 * Exercises the daily sign-in quiz end to end against the test server, from the clock tab through
 * the splash screen to StartClockActivity, its result popups and the follow-up screen. The
 * question list is fetched from the server first with the same token, so the test knows each right
 * answer and question type and can compare the pager's pages with it. Helpers find the current
 * page's view through the fragment adapter and treat the last child of the content frame as the
 * popup on screen. Each click is followed by idling the main looper, so a tap's posted work
 * finishes before the next check.
 */
package com.cn.taldero.app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.ClockNo0Popup;
import com.cn.taldero.app.popup.ClockNoPopup;
import com.cn.taldero.app.popup.ClockPopup;
import com.cn.taldero.app.popup.ClockYesPopup;
import com.cn.taldero.app.ui.activity.CFCCActivity;
import com.cn.taldero.app.ui.activity.ClockSplashADActivity;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.activity.StartClockActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends ServerTest {
    /**
     * Indexed by answer letter, so letter minus 'A' picks the button: 'A' gives index 0 and 'D'
     * gives index 3; only the letters A to D fit.
     */
    private static final int[] RADIOS = {R.id.clock_radio_a, R.id.clock_radio_b, R.id.clock_radio_c, R.id.clock_radio_d};
    /**
     * Checkboxes for multiple-choice pages, indexed by letter in the same way as RADIOS.
     */
    private static final int[] CHECKS = {R.id.clock_check_a, R.id.clock_check_b, R.id.clock_check_c, R.id.clock_check_d};

    @Test
    public void clockTabQuizSignsInOnceADayAndOpensCfcc() throws Exception {
        // The questions are fetched before any screen opens, so the answers used below match what
        // the quiz loads for this user.
        JSONArray questions = questions(login("13800000003"));
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        click(home.findViewById(R.id.navigation_clock));
        waitFor("the clock tab", () -> home.findViewById(R.id.clock_to) != null);
        click(home.findViewById(R.id.clock_to));
        // The tap only records the intent; the test builds each following screen itself from the
        // recorded intent.
        Intent toSplash = shadowOf(home).getNextStartedActivity();
        assertEquals(ClockSplashADActivity.class.getName(), toSplash.getComponent().getClassName());
        ClockSplashADActivity splash = Robolectric.buildActivity(ClockSplashADActivity.class, toSplash).setup().get();
        // With no ad, the splash finishes on its own; polling isFinishing waits for that before
        // the splash's next intent is read.
        waitFor("the splash to end without ad", splash::isFinishing);
        StartClockActivity quiz = Robolectric.buildActivity(StartClockActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();

        answerAll(quiz, questions);
        waitFor("the sign-in popup", () -> popup(quiz) instanceof ClockPopup);
        // startsWith leaves any text after the success prefix unchecked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("签到成功"));
        click(popup(quiz).findViewById(R.id.popup_clock_dismiss));
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(CFCCActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("签到", next.getStringExtra("sign"));
        assertTrue(quiz.isFinishing());

        // A second quiz on the same day, built without an intent, is answered correctly again; the
        // server refuses the repeat sign-in, and the activity shows a toast and finishes.
        StartClockActivity again = Robolectric.buildActivity(StartClockActivity.class).setup().get();
        answerAll(again, questions);
        waitFor("the refusal", again::isFinishing);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenLeadsToLogin() throws Exception {
        login("13800000001");
        // An expiry of 1 lies long in the past, so when the activity is created it clears the
        // stored token and starts LoginActivity.
        SharedPreferenceUtils.putInt(RuntimeEnvironment.getApplication(), Constant.SP_TOKEN_EXPIRES, 1);
        StartClockActivity quiz = Robolectric.buildActivity(StartClockActivity.class).setup().get();
        assertEquals("", SharedPreferenceUtils.getString(quiz, Constant.SP_TOKEN));
        assertEquals(LoginActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongAnswerShowsTheNo0PopupFirstAndTheNoPopupAfter() throws Exception {
        JSONObject first = questions(login("13800000002")).getJSONObject(0);
        StartClockActivity quiz = Robolectric.buildActivity(StartClockActivity.class).setup().get();
        ViewPager pager = quiz.findViewById(R.id.clock_vp);
        waitFor("the questions", () -> pager.getAdapter() != null);
        // Picks a single-choice button that is not the right answer: B when the answer is A,
        // otherwise A. This assumes the first question is single choice with a one-letter answer.
        RadioButton wrong = page(pager).findViewById(first.getString("answer_bool_text").equals("A") ? RADIOS[1] : RADIOS[0]);

        click(wrong);
        // The first wrong tap shows ClockNo0Popup and the second shows ClockNoPopup; each popup is
        // already attached once click has idled the looper.
        assertTrue(popup(quiz) instanceof ClockNo0Popup);
        click(popup(quiz).findViewById(R.id.popup_clock_button));
        // With no ad loaded, the popup's button only shows a toast, and the wrong choice is
        // unchecked so the question can be answered again.
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isChecked());
        click(wrong);
        assertTrue(popup(quiz) instanceof ClockNoPopup);
        click(popup(quiz).findViewById(R.id.popup_clock_button));
        assertFalse(wrong.isChecked());
        // Both wrong answers leave the pager on the first question.
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Calls the list endpoint directly and returns its data array, whose items carry title, type,
     * type_text and answer_bool_text.
     */
    private static JSONArray questions(String token) throws Exception {
        return call("v1.questions/getList", new JSONObject().put("token", token)).getJSONArray("data");
    }

    /** Answers every page right, closing each ClockYesPopup; a multiple-choice page hides the single-choice group. */
    private static void answerAll(StartClockActivity quiz, JSONArray questions) throws Exception {
        ViewPager pager = quiz.findViewById(R.id.clock_vp);
        waitFor("the questions", () -> pager.getAdapter() != null);
        // There is one page per question. A right answer moves the pager on, which is why the
        // current item must equal i at the start of each round.
        assertEquals(questions.length(), pager.getAdapter().getCount());
        for (int i = 0; i < questions.length(); i++) {
            JSONObject q = questions.getJSONObject(i);
            assertEquals(i, pager.getCurrentItem());
            View page = page(pager);
            // The title view shows the question title followed by its type text in full-width
            // parentheses.
            assertEquals(q.getString("title") + "（" + q.getString("type_text") + "）",
                    ((TextView) page.findViewById(R.id.clock_title)).getText().toString());
            // Type 2 is multiple choice: its page hides the radio group, and its answers go to the
            // checkboxes.
            boolean multiple = q.getInt("type") == 2;
            assertEquals(multiple ? View.GONE : View.VISIBLE, page.findViewById(R.id.clock_radio_group).getVisibility());
            // Answers are comma-separated letters. For example, "A,C" clicks checkboxes 0 and 2,
            // and a single-choice "B" clicks radio 1.
            for (String letter : q.getString("answer_bool_text").split(",")) {
                click(page.findViewById((multiple ? CHECKS : RADIOS)[letter.charAt(0) - 'A']));
            }
            // The success popup must be on screen once every right letter has been clicked;
            // closing it with its button moves the pager to the next question.
            assertTrue(popup(quiz) instanceof ClockYesPopup);
            click(popup(quiz).findViewById(R.id.popup_clock_button));
        }
    }

    private static View page(ViewPager pager) {
        // Relies on the adapter's getItem returning the fragment the pager is showing, so that
        // getView is the live page.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static View popup(Activity activity) {
        // A popup is added as the last child of the content frame. When none is showing, this
        // returns the screen's own layout instead.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void click(View view) {
        // performClick runs the listener at once, and idling then drains whatever it posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
