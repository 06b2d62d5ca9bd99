// Stand-in for Zoho SalesIQ Mobilisten (not served here):
// com.zoho.livechat.android.modules.commonpreferences.data.inmemory.CommonPreferencesInMemoryDataSource,
// the SDK's session-only state.
package com.zoho.livechat.android.modules.commonpreferences.data.inmemory;

import com.google.gson.JsonObject;
import com.zoho.livechat.android.modules.common.domain.entities.Form;
import com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommonPreferencesInMemoryDataSource {

    private static final CommonPreferencesInMemoryDataSource instance = new CommonPreferencesInMemoryDataSource();

    private final Map<String, Integer> nextArticlesSyncPageNumbers = new ConcurrentHashMap<>();
    private final List<String> articleIdsSyncCompletionList = new CopyOnWriteArrayList<>();
    private final Map<String, SalesIQConversationAttributes> conversationAttributesList = new ConcurrentHashMap<>();
    private final List<String> joinedConversationIds = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> chatComponentPreferences = new ConcurrentHashMap<>();
    private final JsonObject visitorInfo = new JsonObject();
    private volatile SalesIQConversationAttributes conversationAttributes;
    private volatile Form.Message currentFormMessage;
    private volatile String chatOperatorEmail;
    private volatile String siqVisitorLocation;
    private volatile Long chatWaitingTime;
    private volatile Long callWaitingTime;

    private CommonPreferencesInMemoryDataSource() {
    }

    public static CommonPreferencesInMemoryDataSource getInstance() { return instance; }

    public Map<String, Integer> getNextArticlesSyncPageNumbers() { return nextArticlesSyncPageNumbers; }
    public List<String> getArticleIdsSyncCompletionList() { return articleIdsSyncCompletionList; }
    public Map<String, SalesIQConversationAttributes> getConversationAttributesList() { return conversationAttributesList; }
    public SalesIQConversationAttributes getConversationAttributes() { return conversationAttributes; }
    public List<String> getJoinedConversationIds() { return joinedConversationIds; }
    public JsonObject getVisitorInfo() { return visitorInfo; }
    public Form.Message getCurrentFormMessage() { return currentFormMessage; }
    public String getChatOperatorEmail() { return chatOperatorEmail; }
    public String getSiqVisitorLocation() { return siqVisitorLocation; }
    public Long getChatWaitingTime() { return chatWaitingTime; }
    public Long getCallWaitingTime() { return callWaitingTime; }

    public Boolean getChatComponentPreference(String key) { return chatComponentPreferences.get(key); }

    public void setChatComponentPreference(String key, boolean value) { chatComponentPreferences.put(key, value); }

    public void clearArticleAndCategoriesData() {
        nextArticlesSyncPageNumbers.clear();
        articleIdsSyncCompletionList.clear();
    }
}
