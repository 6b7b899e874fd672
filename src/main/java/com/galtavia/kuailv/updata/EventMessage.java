package com.galtavia.kuailv.updata;

/**
 * EventBus message of the app updater: type 17 asks the screen to exit, type 18 reports that the
 * download state changed (see isDownLoading()).
 */
public class EventMessage {

    private int messageType;
    private boolean downLoading;

    public EventMessage(int messageType) {
        this.messageType = messageType;
    }

    public EventMessage(int messageType, boolean downLoading) {
        this.messageType = messageType;
        this.downLoading = downLoading;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public boolean isDownLoading() {
        return downLoading;
    }

    public void setDownLoading(boolean downLoading) {
        this.downLoading = downLoading;
    }
}
