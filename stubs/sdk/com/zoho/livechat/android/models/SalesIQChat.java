// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.models.SalesIQChat,
// a stored chat, with the fields the SDK fragments read and write.
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

public class SalesIQChat {
    public enum Type { Chat, Call }

    private String convID;
    private String chid;
    private String visitorid;
    private String deptid;
    private String departmentName;
    private String attenderid;
    private String attenderName;
    private String question;
    private boolean triggeredChat;
    private boolean botAttender;
    private long lastmsgtime;
    private Long chatLastInitiatedTime;
    private int status;
    private int queuePosition = -1;
    private Type type = Type.Chat;
    private Extras extras;
    private Media media;
    private TriggerData triggerData;
    private Message lastMessage;

    public SalesIQChat() {
    }

    public SalesIQChat(String convID, String chid, String visitorid, long lastmsgtime, int status, Type type) {
        this.convID = convID;
        this.chid = chid;
        this.visitorid = visitorid;
        this.lastmsgtime = lastmsgtime;
        this.status = status;
        this.type = type;
    }

    public String getChid() { return chid; }
    public void setChid(String chid) { this.chid = chid; }
    public String getConvID() { return convID; }
    public void setConvID(String convID) { this.convID = convID; }
    public String getVisitorid() { return visitorid; }
    public void setVisitorid(String visitorid) { this.visitorid = visitorid; }
    public String getDeptid() { return deptid; }
    public void setDeptid(String deptid) { this.deptid = deptid; }
    public String getDepartmentName() { return departmentName; }
    public void setDepartmentName(String departmentName) { this.departmentName = departmentName; }
    public String getAttenderid() { return attenderid; }
    public void setAttenderid(String attenderid) { this.attenderid = attenderid; }
    public String getAttenderName() { return attenderName; }
    public void setAttenderName(String attenderName) { this.attenderName = attenderName; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public boolean isTriggeredChat() { return triggeredChat; }
    public void setTriggeredChat(boolean triggeredChat) { this.triggeredChat = triggeredChat; }
    public boolean isBotAttender() { return botAttender; }
    public void setBotAttender(boolean botAttender) { this.botAttender = botAttender; }
    public long getLastmsgtime() { return lastmsgtime; }
    public void setLastmsgtime(long lastmsgtime) { this.lastmsgtime = lastmsgtime; }
    public Long getChatLastInitiatedTime() { return chatLastInitiatedTime; }
    public void setChatLastInitiatedTime(Long chatLastInitiatedTime) { this.chatLastInitiatedTime = chatLastInitiatedTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getQueuePosition() { return queuePosition; }
    public void setQueuePosition(int queuePosition) { this.queuePosition = queuePosition; }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public Extras getExtras() { return extras; }
    public void setExtras(Extras extras) { this.extras = extras; }
    public Media getMedia() { return media; }
    public void setMedia(Media media) { this.media = media; }
    public TriggerData getTriggerData() { return triggerData; }
    public void setTriggerData(TriggerData triggerData) { this.triggerData = triggerData; }
    public Message getLastMessage() { return lastMessage; }
    public void setLastMessage(Message lastMessage) { this.lastMessage = lastMessage; }

    /** A call's media, as stored with the chat. */
    public static class Media {
        private String mediaId;
        private String conversationId;

        public String getMediaId() { return mediaId; }
        public String getConversationId() { return conversationId; }
    }

    /** What a triggered chat was started with. */
    public static class TriggerData {
        private String encryptedObject;
        private String vtsParams;
        private String params;
        private Long delay;
        private com.zoho.livechat.android.modules.triggers.domain.entities.ActionType actionType;

        public String getEncryptedObject() { return encryptedObject; }
        public String getVtsParams() { return vtsParams; }
        public String getParams() { return params; }
        public Long getDelay() { return delay; }
        public com.zoho.livechat.android.modules.triggers.domain.entities.ActionType getActionType() { return actionType; }
    }

    public static class Extras {
        private Attributes attributes;

        public Extras(Attributes attributes) { this.attributes = attributes; }
        public Attributes getAttributes() { return attributes; }
        public void setAttributes(Attributes attributes) { this.attributes = attributes; }

        public static class Attributes {
            private String name;
            private String additionalInfo;
            private String displayPicture;
            private java.util.Map<String, String> customSecretFields;
            private java.util.Map<String, String> secretInfo;

            public Attributes() {
            }

            public Attributes(String name, String additionalInfo, String displayPicture,
                    java.util.Map<String, String> customSecretFields) {
                this.name = name;
                this.additionalInfo = additionalInfo;
                this.displayPicture = displayPicture;
                this.customSecretFields = customSecretFields;
            }

            public String getName() { return name; }
            public String getAdditionalInfo() { return additionalInfo; }
            public String getDisplayPicture() { return displayPicture; }
            public void setDisplayPicture(String displayPicture) { this.displayPicture = displayPicture; }
            public java.util.Map<String, String> getCustomSecretFields() { return customSecretFields; }
            public java.util.Map<String, String> getSecretInfo() { return secretInfo; }
            public void setSecretInfo(java.util.Map<String, String> secretInfo) { this.secretInfo = secretInfo; }
        }
    }
}
