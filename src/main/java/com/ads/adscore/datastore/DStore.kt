/*
 * Persists and reads ad-related values (an ads data string, an advertising id, a device
 * identifier, an app id, a tag id and a user-agent string) in the Preferences DataStore reached
 * through AdsManager.adsContext. One shared instance comes from getInstance. Each getter reads one
 * snapshot and maps a missing key to a default, and each saver writes a single key in its own
 * edit.
 */
package com.ads.adscore.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ads.adscore.manager.AdsManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DStore {

    companion object {
        /**
         * These names are the stored preference names, so renaming one orphans values already
         * saved.
         */
        const val adsDataKey = "adsData"
        const val googleAdIdKey = "googleAdId"
        const val phoneImeiKey = "phone_imei"
        const val appIdKey = "app_id"
        const val tagIdKey = "tag_id"
        const val uaKey = "ua"

        /**
         * lazy defaults to synchronized initialization, so concurrent first calls share one
         * instance.
         */
        private val dStoreLazy = lazy { DStore() }

        fun getInstance() = dStoreLazy.value
    }

    // Get Ads data
    suspend fun getAdsData(): String {
        // first() takes the current snapshot once instead of following later changes.
        return AdsManager.adsContext.dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(adsDataKey)] ?: ""
        }.first()
    }

    suspend fun getTagId(): Int {
        // A missing tag id reads as 0, the same as a saved 0.
        return AdsManager.adsContext.dataStore.data.map { preferences ->
            preferences[intPreferencesKey(tagIdKey)] ?: 0
        }.first()
    }

    suspend fun getGoogleAdId(): String {
        return AdsManager.adsContext.dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(googleAdIdKey)] ?: ""
        }.first()
    }

    suspend fun getPhoneImei(): String {
        return AdsManager.adsContext.dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(phoneImeiKey)] ?: ""
        }.first()
    }

    suspend fun getAppId(): String {
        return AdsManager.adsContext.dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(appIdKey)] ?: ""
        }.first()
    }

    suspend fun getUa(): String {
        return AdsManager.adsContext.dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(uaKey)] ?: System.getProperty("http.agent") ?: ""
        }.first()
    }


    // Save Ads data
    suspend fun saveAdsData(data: String) {
        // edit suspends until the change is written and applies it as one transaction.
        AdsManager.adsContext.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(adsDataKey)] = data
        }
    }

    suspend fun saveGoogleAdId(googleAdId: String) {
        AdsManager.adsContext.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(googleAdIdKey)] = googleAdId
        }
    }

    suspend fun saveTagId(id: Int) {
        AdsManager.adsContext.dataStore.edit { preferences ->
            preferences[intPreferencesKey(tagIdKey)] = id
        }
    }

    suspend fun savePhoneImei(imei: String) {
        AdsManager.adsContext.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(phoneImeiKey)] = imei
        }
    }

    suspend fun saveAppId(id: String) {
        AdsManager.adsContext.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(appIdKey)] = id
        }
    }

    suspend fun saveUa(ua: String) {
        AdsManager.adsContext.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(uaKey)] = ua
        }
    }
}
