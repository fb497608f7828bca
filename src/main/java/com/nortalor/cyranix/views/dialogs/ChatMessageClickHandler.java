/*
 * Chat message click listener whose only handler is empty, so message taps trigger nothing.
 */
package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.views.adapters.ChatMessagesAdapter;

class ChatMessageClickHandler implements ChatMessagesAdapter.ChatMessageClickListener {
    @Override
    public void onMessageClick(String msgCode) {
    }
}
