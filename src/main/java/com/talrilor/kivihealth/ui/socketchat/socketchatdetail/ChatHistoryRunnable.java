/*
 * Runs on the UI thread with the socket's chat-history payload: hides the progress bar when it is
 * bound, parses the first argument's string form as a history response, and hands its messages to
 * the view model for display.
 */
package com.talrilor.kivihealth.ui.socketchat.socketchatdetail;

import android.view.View;

import com.google.gson.Gson;
import com.talrilor.kivihealth.ui.socketchat.model.ChatHistoryResponse;

class ChatHistoryRunnable implements Runnable {
    final Object[] args;
    final SocketChatDetailViewModel viewModel;
    ChatHistoryRunnable(SocketChatDetailViewModel viewModel, Object[] args) {
        this.viewModel = viewModel;
        this.args = args;
    }

    @Override
    public void run() {
        if (viewModel.getDataBinding() != null && viewModel.getDataBinding().progressBar != null) {
            viewModel.getDataBinding().progressBar.setVisibility(View.GONE);
        }
        Gson gson = new Gson();
        // Needs a non-empty args array; the listener that posts this runnable checks for that
        // before posting.
        ChatHistoryResponse response = gson.fromJson(args[0].toString(),
                ChatHistoryResponse.class);
        viewModel.displayMessages(response.getMessages());
    }
}
