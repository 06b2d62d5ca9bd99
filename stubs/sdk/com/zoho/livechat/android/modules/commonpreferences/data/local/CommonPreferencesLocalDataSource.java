// Stand-in for Zoho SalesIQ Mobilisten (not served here):
// com.zoho.livechat.android.modules.commonpreferences.data.local.CommonPreferencesLocalDataSource, the
// SDK's stored settings, read from the app's shared preferences. Nothing stores them here, so each
// reads its default.
package com.zoho.livechat.android.modules.commonpreferences.data.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource;
import java.util.Collections;
import java.util.List;

public class CommonPreferencesLocalDataSource {

    private static volatile CommonPreferencesLocalDataSource instance;

    private final SharedPreferences preferences;

    private CommonPreferencesLocalDataSource(Application application) {
        preferences = application.getSharedPreferences("siq_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized CommonPreferencesLocalDataSource getInstance(Application application) {
        if (instance == null) {
            instance = new CommonPreferencesLocalDataSource(application);
        }
        return instance;
    }

    public String getScreenName() { return preferences.getString("screen_name", null); }
    public String getAppId() { return preferences.getString("app_id", null); }
    public String getLsid() { return preferences.getString("lsid", null); }
    public String getVisitorWmsId() { return preferences.getString("visitor_wms_id", null); }
    public String getSessionId() { return preferences.getString("session_id", null); }
    public String getAVUID() { return preferences.getString("avuid", null); }
    public String getCVUID() { return preferences.getString("cvuid", null); }
    public String getVisitorName() { return preferences.getString("visitor_name", null); }
    public String getVisitorEmail() { return preferences.getString("visitor_email", null); }
    public String getVisitorPhone() { return preferences.getString("visitor_phone", null); }
    public String getZldp() { return preferences.getString("zldp", null); }
    public String getZldt() { return preferences.getString("zldt", null); }
    public String getWaitingMessage() { return preferences.getString("waiting_message", null); }
    public String getDefaultLanguageForArticles() { return preferences.getString("article_default_language", null); }
    public String getSDKLanguage() { return preferences.getString("sdk_language", null); }
    public boolean isArticleCategoryClassifierEnabled() { return preferences.getBoolean("article_category_classifier", false); }
    public boolean isArticleDepartmentClassifierEnabled() { return preferences.getBoolean("article_department_classifier", false); }
    public boolean getCanShowAuthorProfileInArticle() { return preferences.getBoolean("article_author_profile", false); }
    public boolean getCanUseDefaultLanguageForArticles() { return preferences.getBoolean("article_default_language_enabled", false); }
    public boolean getAllowLikeOrDisLikeArticle() { return preferences.getBoolean("article_rating", false); }
    public List<SalesIQResource.Department> getResourceDepartments() { return Collections.emptyList(); }

    /** The brand's channel settings; none are stored here. */
    public Channel getChannel() { return null; }

    public SalesIQResult<Integer> getInt(String key, int defaultValue) {
        return SalesIQResult.Companion.success(preferences.getInt(key, defaultValue));
    }

    public SalesIQResult<Boolean> getBoolean(String key, boolean defaultValue) {
        return SalesIQResult.Companion.success(preferences.getBoolean(key, defaultValue));
    }

    public SalesIQResult<Boolean> getBoolean(String key) {
        return getBoolean(key, false);
    }

    public SalesIQResult<String> getString(String key) {
        return SalesIQResult.Companion.success(preferences.getString(key, null));
    }

    public SalesIQResult<Boolean> contains(String key) {
        return SalesIQResult.Companion.success(preferences.contains(key));
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
