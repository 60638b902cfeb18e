/*
 * Runs on the UI thread for one incoming socket message: it parses the first argument as a Message
 * and drops it when the message or either user id is missing. It adds the message to the messaging
 * fragment only when it goes between the doctor and the signed-in user, in either direction.
 */
package com.talrilor.kivihealth.ui.socketchat.socketchatdetail;

import com.google.gson.Gson;
import com.talrilor.kivihealth.ui.socketchat.model.Message;
import com.talrilor.kivihealth.utils.Validator;

class IncomingMessageRunnable implements Runnable {
    final Object[] args;
    final SocketChatDetailViewModel viewModel;
    IncomingMessageRunnable(SocketChatDetailViewModel viewModel, Object[] args) {
        this.viewModel = viewModel;
        this.args = args;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        Message message = gson.fromJson(args[0].toString(),
                Message.class);
        // These checks keep the equals calls below from running on a null sender or recipient.
        if (Validator.isNull(message)||
                Validator.isEmptyString(message.getFromUser()) ||
                Validator.isEmptyString(message.getToUser())){
            return;
        }

        // Only show messages exchanged between the current user and this doctor.
        if (message.getFromUser()
                .equals(viewModel.getDoctorId()) && message.getToUser()
                .equals(viewModel.getDataManager().getUserId()) ||
                message.getFromUser().equals(viewModel.getDataManager().getUserId()) &&
                        message.getToUser().equals(viewModel.getDoctorId())
        )
            viewModel.getMessagingFragment().addMessage(message);
    }
}
