/*
 * Shows a game's event as a clickable row, hidden when the event is null or disabled. The label is
 * either the event's content or a fixed head-event string, chosen by the event time. A tap logs an
 * analytics event and, only when the network is connected, calls the listener set through
 * setOnBigEventListener.
 */
package com.sellavo.play.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.databinding.ViewDetailEventBinding;
import com.sellavo.play.model.entity.gamedetail.detail.GameEvent;
import com.hjq.toast.ToastUtils;

import listener.EventCallback;

import app.common.Analytics;

import com.sellavo.play.arch.view.BindingView;

public class DetailEventView extends BindingView<ViewDetailEventBinding> {

    private EventCallback eventListener;

    public DetailEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {
    }

    public void setEvent(GameEvent event) {
        // A hidden row keeps any click listener set on it before; each shown event sets the
        // listener again.
        if (event == null || !event.isEnable()) {
            setVisibility(GONE);
        } else {
            setOnClickListener(this::onEventClick);
            // When isOlderThanDays returns true for this time and 90L, the fixed head-event text
            // replaces the event's own content.
            if (TimeUtils.isOlderThanDays(event.getTime(), 90L)) {
                binding.name.setText(R.string.game_detail_head_event);
            } else {
                binding.name.setText(event.getContent());
            }
            setVisibility(VISIBLE);
        }
    }

    private void onEventClick(View v) {
        Analytics.track("gamedetail_GameEvent");
        // An offline tap shows a network error toast instead of calling the listener; with no
        // listener set, an online tap only logs the analytics event.
        if (NetUtils.isConnected()) {
            if (eventListener != null) {
                eventListener.onCallback();
            }
        } else {
            ToastUtils.show(R.string.network_exception);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes taps only log and check the network.
     */
    public void setOnBigEventListener(EventCallback listener){
        this.eventListener = listener;
    }
}
