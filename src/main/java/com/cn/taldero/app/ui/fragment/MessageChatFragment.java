/*
 * Fragment that only supplies the fragment_message_chat layout, with no data or views of its own.
 */
package com.cn.taldero.app.ui.fragment;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseFragment;

public class MessageChatFragment extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message_chat;
    }
}
