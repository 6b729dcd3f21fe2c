/*
 * Shows a booking's chat: the title names the ORDER_ID extra, and each ChatEvent delivered on the
 * main thread appends one line to the messages text.
 */
package com.ixromex.multiserviceoperator.activity.chat;

import android.os.Bundle;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.events.ChatEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The chat of one booking (extra ORDER_ID); each message that the push brings shows.
 */
public class ChatActivity extends BaseActivity {
    public TextView messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.title_text)).setText("Booking " + getIntent().getStringExtra("ORDER_ID"));
        messages = findViewById(R.id.messages_text);
    }

    /**
     * Events arrive only while BaseActivity keeps the screen registered, so messages posted before
     * onStart are not shown; each line reads like "name (time): text".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(ChatEvent event) {
        messages.append(event.getUsername() + " (" + event.getTimestamp() + "): " + event.getMessage() + "\n");
    }
}
