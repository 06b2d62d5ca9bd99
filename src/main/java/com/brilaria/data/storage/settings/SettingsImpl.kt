/*
 * Implements the Settings repository on top of two separate preference files: an Rx-backed store
 * for account, trading, default-amount, time-zone, in-app-message and cache-option values, and a
 * plain key-value store for event filters, chart data, chart period and type, cache time and chart
 * overlay flags. Per-instrument and per-user keys are built by joining a fixed prefix or suffix
 * with the instrument name or username. Default amounts move lazily from a legacy float entry to a
 * string entry whenever the WithLegacy methods run. Saved chart data is indexed by a set of
 * instrument names so that it can all be cleared together. Several Rx preferences are also exposed
 * as coroutine Flows.
 */
package com.brilaria.data.storage.settings

import android.content.Context
import com.brilaria.common.storage.KeyValueStorage
import com.brilaria.common.storage.PreferencesStorage
import com.brilaria.core.domain.calendar.model.EventFilters
import com.brilaria.core.domain.chart.model.ChartConstants
import com.brilaria.core.domain.chart.model.ChartPeriod
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.data.storage.RxPreferencesStorage
import com.brilaria.data.storage.toFlowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class SettingsImpl(context: Context) : Settings {

    companion object {
        private const val APP_PREF_NAME = "settings"
        private const val RX_PREF_NAME = "rxsettings"

        /**
         * Combined with a username, so the username "demo" maps to the key
         * "preferred_account_demo".
         */
        private const val PREFERRED_ACCOUNT_ = "preferred_account_"

        // Chart data
        private const val CHART_DATA_ = "chart_data_"
        /**
         * Holds every instrument name passed to saveChartData, so that clearChartData can find
         * each chart data key it must remove.
         */
        private const val CHART_DATA_INSTRUMENTS_SET = "chart_data_instruments"
        /**
         * Appended after the instrument name, unlike CHART_DATA_, which is a prefix. For example,
         * "EURUSD" gives "EURUSD_chart_data_period".
         */
        private const val CHART_DATA_PERIOD_SUFFIX = "_chart_data_period"
        private const val CHART_DATA_CANDLE_TYPE_SUFFIX = "_chart_data_candle_type"

        // Get default lotAmount
        private const val DEFAULT_AMOUNT_LEGACY_ = "def_amount_"
        private const val DEFAULT_AMOUNT_STR_ = "def_amount_str_"

        private const val USE_LOT_AMOUNT = "use_lot_amount"

        // Use stand sl/tp validation
        private const val SL_TP_VALIDATION = "sl_tp_validation"

        // Show sl/tp in price
        private const val SET_SL_TP_PRICE = "set_sl_tp_price"

        // Set one click trading
        private const val ONE_CLICK_TRADING = "one_click_trading"

        private const val USE_LOCAL_TIME = "use_local_time"

        private const val DISABLE_INAPP_MESSAGES = "disable_inapp_messages"

        private const val DISABLE_TRADING_SCREEN_PROMOTIONS = "disable_trading_screen_promotions"

        // Filters
        const val FILTER_VOLATILITIES = "filters_volatilities"
        const val FILTER_COUNTRIES = "filters_countries"
        const val FILTER_SHOW_EXPIRED = "filters_show_expired"

        // Historical Data
        const val HISTORICAL_DATA_LAST_CACHE_TIME = "historical_data_cache_last_time"
        const val HISTORICAL_DATA_SELECTED_CACHE_OPTION = "historical_data_selected_cache_option"

        // Chart
        const val SHOW_ORDERS_LABELS = "show_orders_labels"
        const val SHOW_SL_AND_TP_ON_THE_CHART = "show_sl_and_tp_chart"
    }

    /**
     * The two stores are separate named files, so a key written through one store cannot be read
     * through the other. Each key must always go through the same store.
     */
    private val mRxStorage: RxPreferencesStorage = RxPreferencesStorage(context, RX_PREF_NAME)

    /**
     * Used for filters, chart data and chart flags. These values are read and written directly and
     * are not observed.
     */
    private val mStorage: KeyValueStorage = PreferencesStorage(context, APP_PREF_NAME)

    override fun setPreferredAccount(username: String, value: String) {
        mRxStorage.getString(PREFERRED_ACCOUNT_ + username).set(value)
    }

    override fun getPreferredAccount(username: String): String {
        return mRxStorage.getString(PREFERRED_ACCOUNT_ + username).get()
    }

    /**
     * Every access builds a fresh preference handle with its default. The getter, the setter and
     * any Flow over the same key must pass the same default, for example true for USE_LOCAL_TIME
     * at all four call sites.
     */
    override var slTpInPrice: Boolean
        get() {
            return mRxStorage.getBoolean(SET_SL_TP_PRICE, true).get()
        }
        set(value) {
            mRxStorage.getBoolean(SET_SL_TP_PRICE, true).set(value)
        }

    override var useLotAmount: Boolean
        get() {
            return mRxStorage.getBoolean(USE_LOT_AMOUNT, false).get()
        }
        set(value) {
            mRxStorage.getBoolean(USE_LOT_AMOUNT, false).set(value)
        }

    override var slTpValidation: Boolean
        get() {
            return mRxStorage.getBoolean(SL_TP_VALIDATION, true).get()
        }
        set(value) {
            mRxStorage.getBoolean(SL_TP_VALIDATION, true).set(value)
        }

    override var oneClickTrading: Boolean
        get() {
            return mRxStorage.getBoolean(ONE_CLICK_TRADING, false).get()
        }
        set(value) {
            mRxStorage.getBoolean(ONE_CLICK_TRADING, false).set(value)
        }

    /**
     * Written as given, with no parsing. When nothing is stored, the getter returns "0".
     */
    override fun setDefaultAmount(instrument: String, value: String) {
        mRxStorage.getString(getDefaultAmountInstrumentKey(instrument), "0").set(value)
    }

    override fun getDefaultAmount(instrument: String): String {
        return mRxStorage.getString(getDefaultAmountInstrumentKey(instrument), "0").get()
    }

    /**
     * The migration has to run before the write. Otherwise a leftover legacy value would be copied
     * over the value just set.
     */
    override fun setDefaultAmountWithLegacy(instrument: String, value: String) {
        moveLegacyDefaultAmount(instrument)

        setDefaultAmount(instrument, value)
    }

    /**
     * Migrating first means an amount that exists only under the legacy key is still returned,
     * already converted.
     */
    override fun getDefaultAmountWithLegacy(instrument: String): String {
        moveLegacyDefaultAmount(instrument)

        return getDefaultAmount(instrument)
    }

    /**
     * The legacy entry is first read as a float with a default of -1. A value above -1 is written
     * to the string key, so 100f becomes "100.0", and the legacy entry is deleted. Any exception
     * is swallowed, so that a failed read does not stop the call.
     */
    private fun moveLegacyDefaultAmount(instrument: String) {
        val key = getDefaultAmountInstrumentKey(instrument)
        val legacy = getDefaultAmountInstrumentLegacyKey(instrument)

        if (mRxStorage.getFloat(legacy).isSet) {
            try {
                val amount = mRxStorage.getFloat(legacy, -1f).get()
                if (amount > -1f) {
                    mRxStorage.getFloat(legacy).delete()
                    mRxStorage.getString(key).set(amount.toString())
                }
            } catch (ignored: Exception) {
            }
        }
        // If the legacy entry is still present, it is read as a string and copied as is. This
        // covers a float read that threw or a value of -1 or below.
        if (mRxStorage.getFloat(legacy).isSet) {
            try {
                val amount = mRxStorage.getString(legacy).get()
                mRxStorage.getString(legacy).delete()
                mRxStorage.getString(key).set(amount)
            } catch (ignored: Exception) {
            }
        }

        // The legacy entry is removed without condition, so later calls find nothing to migrate
        // and leave the string key alone.
        mRxStorage.getString(legacy).delete()
    }

    private fun getDefaultAmountInstrumentKey(instrument: String): String {
        return DEFAULT_AMOUNT_STR_ + instrument
    }

    private fun getDefaultAmountInstrumentLegacyKey(instrument: String): String {
        return DEFAULT_AMOUNT_LEGACY_ + instrument
    }

    override var useLocalTime: Boolean
        get() {
            return mRxStorage.getBoolean(USE_LOCAL_TIME, true).get()
        }
        set(value) {
            mRxStorage.getBoolean(USE_LOCAL_TIME, true).set(value)
        }

    override var disableInappMessages: Boolean
        get() {
            return mRxStorage.getBoolean(DISABLE_INAPP_MESSAGES, false).get()
        }
        set(value) {
            mRxStorage.getBoolean(DISABLE_INAPP_MESSAGES, false).set(value)
        }

    override var hideTradingScreenPromotions: Boolean
        get() {
            return mRxStorage
                .getBoolean(DISABLE_TRADING_SCREEN_PROMOTIONS, false)
                .get()
        }
        set(value) {
            mRxStorage
                .getBoolean(DISABLE_TRADING_SCREEN_PROMOTIONS, false)
                .set(value)
        }

    /**
     * Returns null only when neither filter set was ever stored. setEventFilters always writes
     * both sets, even empty ones, so after the first save this never returns null. Expired events
     * are included by default.
     *
     * filters must not be null. Volatilities are saved as toInt() strings so getEventFilters can
     * parse them back.
     */
    override var eventFilters: EventFilters?
        get() {
            // volatility
            val volatilitiesSet = mStorage
                .getStringSet(FILTER_VOLATILITIES, null)

            // Each stored string goes through toInt, which throws NumberFormatException for text
            // that is not an integer.
            val volatilities = HashSet<Int>()
            if (!volatilitiesSet.isNullOrEmpty()) {
                for (volatility in volatilitiesSet) {
                    volatilities.add(volatility.toInt())
                }
            }

            // country
            val countriesSet = mStorage
                .getStringSet(FILTER_COUNTRIES, null)

            val countries = HashSet<String>()
            if (!countriesSet.isNullOrEmpty()) {
                countries.addAll(countriesSet)
            }

            // This check comes after parsing. Stored but empty sets still give filters with empty
            // sets, not null.
            if (volatilitiesSet == null && countriesSet == null) {
                return null
            }

            val includeExpired = mStorage.getBoolean(FILTER_SHOW_EXPIRED, true)

            return EventFilters(volatilities, countries, includeExpired)
        }
        set(filters) {
            // volatility
            val volatilities = filters!!.volatility
            val volatilitiesSet = HashSet<String>()
            if (volatilities.isNotEmpty()) {
                for (number in volatilities) {
                    volatilitiesSet.add(number.toInt().toString())
                }
            }
            mStorage.putStringSet(FILTER_VOLATILITIES, volatilitiesSet)

            // country
            val countries = filters.country
            val countriesSet = HashSet<String>()
            if (countries.isNotEmpty()) {
                countriesSet.addAll(countries)
            }
            mStorage.putStringSet(FILTER_COUNTRIES, countriesSet)

            // isIncludeExpired
            mStorage.putBoolean(FILTER_SHOW_EXPIRED, filters.includeExpiredEvents)
        }

    override fun saveChartData(instrumentName: String, data: String?) {
        // The stored set is copied into a mutable set before the name is added, so the set
        // returned by storage is not changed in place. Saving the same instrument again adds no
        // duplicate name.
        val chartDataInstrumentsSet = mStorage
            .getStringSet(CHART_DATA_INSTRUMENTS_SET, HashSet())
            ?.toMutableSet()
            ?.apply { add(instrumentName) }

        mStorage.putStringSet(CHART_DATA_INSTRUMENTS_SET, chartDataInstrumentsSet ?: emptySet())
        // Written after the name set, so any key under CHART_DATA_ that this method writes is
        // always listed in the set.
        mStorage.putString(CHART_DATA_ + instrumentName, data)
    }

    override fun getChartData(instrumentName: String): String {
        // Returns "" when nothing was saved for the instrument. Use containChartData to tell
        // "never saved" apart from "saved empty".
        return mStorage.getString(CHART_DATA_ + instrumentName, "") ?: ""
    }

    override fun clearChartData() {
        val chartDataInstrumentsSet = mStorage
            .getStringSet(CHART_DATA_INSTRUMENTS_SET, HashSet())

        // This relies on getStringSet returning its non-null default when the key is missing. If
        // it returned null, the !! would throw.
        chartDataInstrumentsSet!!.forEach { instrumentName ->
            mStorage.remove(CHART_DATA_ + instrumentName)
        }

        // The index is removed only after the data keys, because the loop needs it to find them.
        mStorage.remove(CHART_DATA_INSTRUMENTS_SET)
    }

    override fun saveChartPeriod(instrumentName: String, period: String?) {
        mStorage.putString(instrumentName + CHART_DATA_PERIOD_SUFFIX, period)
    }

    /**
     * Falls back to the FIFTEEN_MIN label both when the key is missing and when storage returns
     * null.
     */
    override fun getChartPeriod(instrumentName: String): String {
        return mStorage.getString(
            instrumentName + CHART_DATA_PERIOD_SUFFIX,
            ChartPeriod.FIFTEEN_MIN.label,
        ) ?: ChartPeriod.FIFTEEN_MIN.label
    }

    override fun saveChartType(instrumentName: String, type: Int) {
        mStorage.putInt(instrumentName + CHART_DATA_CANDLE_TYPE_SUFFIX, type)
    }

    /**
     * Falls back to the CANDLE chart type when no type was saved for the instrument.
     */
    override fun getChartType(instrumentName: String): Int {
        return mStorage.getInt(
            instrumentName + CHART_DATA_CANDLE_TYPE_SUFFIX,
            ChartConstants.ChartType.CANDLE.type,
        )
    }

    /**
     * Checks the data key itself, not the instrument name set.
     */
    override fun containChartData(instrumentName: String): Boolean {
        return mStorage.contains(CHART_DATA_ + instrumentName)
    }

    override fun saveLastCacheTime(time: Long) {
        mStorage.putLong(HISTORICAL_DATA_LAST_CACHE_TIME, time)
    }

    override fun getLastCacheTime(): Long {
        // Returns 0 when no cache time was ever saved.
        return mStorage.getLong(HISTORICAL_DATA_LAST_CACHE_TIME, 0)
    }

    /**
     * Writes the same Rx key that selectedCacheOption and the Flows read. The default of 1 only
     * affects reads, so the setter does not need it.
     */
    override fun saveCacheOption(cacheOption: Int): Unit = mRxStorage.getInt(HISTORICAL_DATA_SELECTED_CACHE_OPTION).set(cacheOption)

    override var showOrdersLabels: Boolean
        get() {
            return mStorage.getBoolean(SHOW_ORDERS_LABELS, true)
        }
        set(show) {
            mStorage.putBoolean(SHOW_ORDERS_LABELS, show)
        }

    override var showSlAndTpOnChart: Boolean
        get() {
            return mStorage.getBoolean(SHOW_SL_AND_TP_ON_THE_CHART, false)
        }
        set(show) {
            mStorage.putBoolean(SHOW_SL_AND_TP_ON_THE_CHART, show)
        }

    /**
     * Returns 1 until an option is saved. This gives the same value as the getter of
     * selectedCacheOptionFlow.
     */
    override fun selectedCacheOption(): Int = mRxStorage.getInt(HISTORICAL_DATA_SELECTED_CACHE_OPTION, 1).get()

    override var selectedCacheOptionFlow: Int
        get() {
            return mRxStorage.getInt(HISTORICAL_DATA_SELECTED_CACHE_OPTION, 1).get()
        }
        set(value) {
            mRxStorage.getInt(HISTORICAL_DATA_SELECTED_CACHE_OPTION, 1).set(value)
        }

    /**
     * Every access builds a new Flow from the preference. It emits whenever saveCacheOption or the
     * selectedCacheOptionFlow setter changes the key.
     */
    override val chartCacheOptionFlow: Flow<Int>
        get() {
            val rxSource = mRxStorage.getInt(
                HISTORICAL_DATA_SELECTED_CACHE_OPTION, 1,
            ).toFlowable()
            return rxSource.asFlow()
        }

    override val useLocalTimeZoneFlow: Flow<Boolean>
        get() {
            val rxSource = mRxStorage.getBoolean(USE_LOCAL_TIME, true).toFlowable()
            return rxSource.asFlow()
        }

    /**
     * Each change is mapped to Unit, so collectors learn only that the time-zone setting changed.
     * They then read useLocalTime for the new value.
     */
    override fun observeUseLocalTimeChanged(): Flow<Unit> {
        val rxFlow = mRxStorage.getBoolean(USE_LOCAL_TIME, true).toFlowable()
        // Skips the current value so only later changes are emitted
        return rxFlow.asFlow().drop(1).map { }
    }

    /**
     * Uses the same false default as disableInappMessages, so the Flow and the property agree
     * before anything is stored.
     */
    override val disableInappMessagesFlow: Flow<Boolean>
        get() {
            val rxSource = mRxStorage.getBoolean(DISABLE_INAPP_MESSAGES, false).toFlowable()
            return rxSource.asFlow()
        }
}
