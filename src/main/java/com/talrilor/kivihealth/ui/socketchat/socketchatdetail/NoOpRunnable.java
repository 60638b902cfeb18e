/*
 * Runnable that does nothing; the delivery-success listener posts it, so delivery acks cause no UI
 * change.
 */
package com.talrilor.kivihealth.ui.socketchat.socketchatdetail;

class NoOpRunnable implements Runnable {
    final SocketChatDetailViewModel viewModel;
    NoOpRunnable(SocketChatDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
    }
}
