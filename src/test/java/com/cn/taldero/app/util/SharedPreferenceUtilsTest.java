/*
 * Checks the defaults read back for keys never written, and that a stored list of strings reads
 * back equal and in the same order, using Robolectric's application context.
 */
package com.cn.taldero.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cn.taldero.app.other.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceUtilsTest {

    @Test
    public void unsetKeysReadEmptyAndListsKeepTheirOrder() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", SharedPreferenceUtils.getString(context, Constant.SP_TOKEN));
        assertEquals(0, SharedPreferenceUtils.getInt(context, Constant.SP_UID));
        assertTrue(SharedPreferenceUtils.getList(context, Constant.SP_SEARCH).isEmpty());

        // The words mix Chinese and Latin text, and one is a prefix of another, so the equality
        // check catches lost, merged or reordered items.
        List<String> words = Arrays.asList("光盘", "abc", "光盘行动");
        SharedPreferenceUtils.putList(context, Constant.SP_SEARCH, words);
        assertEquals(words, SharedPreferenceUtils.getList(context, Constant.SP_SEARCH));
    }
}
