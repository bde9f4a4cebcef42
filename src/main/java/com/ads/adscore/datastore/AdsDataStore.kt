package com.ads.adscore.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The preferences file that DStore reads and writes. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "ads_data_store")
