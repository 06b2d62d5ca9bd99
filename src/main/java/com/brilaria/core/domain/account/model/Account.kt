/*
 * Models a trading account that Gson fills from the JSON keys named in each @SerializedName and
 * that Android passes between components as a Parcelable. writeToParcel writes all sixteen fields
 * in a fixed order, and Creator.createFromParcel reads them back in that same order. Each nested
 * TradeAccount, Leverage and TradeServer is preceded by an int flag: 1 when the object follows, 0
 * when it is null. equals and hashCode leave out serverType, so two accounts that differ only in
 * that field count as equal.
 */
package com.brilaria.core.domain.account.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * 交易账户数据模型
 * 提供JSON解析、Parcelable序列化等功能
 */
data class Account(
    @SerializedName("id") var id: String, 
    @SerializedName("name") var name: String, 
    @SerializedName("userAccountId") var userAccountId: String, 
    @SerializedName("type") var type: Int, 
    @SerializedName("shareStatus") var shareStatus: String, 
    @SerializedName("currency") var currency: String?, 
    @SerializedName("group") var group: String, 
    @SerializedName("insertDate") var insertDate: String, 
    @SerializedName("isFxPro") var isFxPro: Boolean, 
    @SerializedName("tradeAccount") var tradeAccount: TradeAccount?, 
    @SerializedName("mLeverage") var mLeverage: Leverage?, 
    @SerializedName("mTradeServer") var mTradeServer: TradeServer?, 
    @SerializedName("mIsCent") var mIsCent: Boolean, 
    @SerializedName("mIsSwapFree") var mIsSwapFree: Boolean, 
    @SerializedName("mCurrencySymbol") var mCurrencySymbol: String?, 
    @SerializedName("serverType") var serverType: String
) : Parcelable {

    /**
     * Rebuilds an Account by reading values in exactly the order writeToParcel wrote them;
     * changing the order on one side only would shift every later read onto the wrong field.
     */
    class Creator : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // The non-null String fields use !!, so a null string at any of these positions throws
            // NullPointerException instead of producing an Account.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val userAccountId = parcel.readString()!!
            val type = parcel.readInt()
            val shareStatus = parcel.readString()!!
            val currency = parcel.readString()
            val group = parcel.readString()!!
            val insertDate = parcel.readString()!!
            val isFxPro = parcel.readInt() != 0
            // A nonzero flag means writeToParcel found the object and wrote its fields right after
            // the flag; zero means nothing follows and the property stays null.
            val tradeAccount = if (parcel.readInt() != 0) TradeAccount.CREATOR.createFromParcel(parcel) else null
            val mLeverage = if (parcel.readInt() != 0) Leverage.CREATOR.createFromParcel(parcel) else null
            val mTradeServer = if (parcel.readInt() != 0) TradeServer.CREATOR.createFromParcel(parcel) else null
            val mIsCent = parcel.readInt() != 0
            val mIsSwapFree = parcel.readInt() != 0
            val mCurrencySymbol = parcel.readString()
            val serverType = parcel.readString()!!
            return Account(
                id, name, userAccountId, type, shareStatus, currency,
                group, insertDate, isFxPro, tradeAccount,
                mLeverage, mTradeServer, mIsCent, mIsSwapFree, mCurrencySymbol, serverType
            )
        }

        /**
         * Array slots start as null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = Creator()
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * 检查账户是否为空
     */
    fun isAccountEmpty(): Boolean = TextUtils.isEmpty(id)

    /**
     * Compares every property except serverType, using the same set as hashCode so that equal
     * accounts always share a hash; nested objects are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val account = other as Account
        return type == account.type &&
                isFxPro == account.isFxPro &&
                mIsCent == account.mIsCent &&
                mIsSwapFree == account.mIsSwapFree &&
                id == account.id &&
                name == account.name &&
                userAccountId == account.userAccountId &&
                shareStatus == account.shareStatus &&
                currency == account.currency &&
                group == account.group &&
                insertDate == account.insertDate &&
                tradeAccount == account.tradeAccount &&
                mLeverage == account.mLeverage &&
                mTradeServer == account.mTradeServer &&
                mCurrencySymbol == account.mCurrencySymbol
                // 注意：这里不比较serverType字段
    }

    /**
     * Objects.hash runs over the same fifteen values that equals checks; adding serverType here
     * but not in equals would let equal accounts hash differently.
     */
    override fun hashCode(): Int = Objects.hash(
        id, name, userAccountId, type, shareStatus, currency, group, 
        insertDate, isFxPro, tradeAccount, mLeverage, mTradeServer, 
        mIsCent, mIsSwapFree, mCurrencySymbol
        // 注意：这里不包含serverType字段
    )

    /**
     * Prints all sixteen fields, serverType included, under labels that differ from the property
     * names; for example, userAccountId appears as mUser_account_id.
     */
    override fun toString(): String = "Account{" +
            "mId='$id'" +
            ", mName='$name'" +
            ", mUser_account_id='$userAccountId'" +
            ", mType=$type" +
            ", mShare_status='$shareStatus'" +
            ", mCurrency='$currency'" +
            ", mGroup='$group'" +
            ", mInsert_date='$insertDate'" +
            ", mFx_pro=$isFxPro" +
            ", mTrade_account=$tradeAccount" +
            ", mLeverage=$mLeverage" +
            ", mTrade_server=$mTradeServer" +
            ", mIs_cent=$mIsCent" +
            ", mIs_swap_free=$mIsSwapFree" +
            ", mCurrencySymbol='$mCurrencySymbol'" +
            ", mServer_type='$serverType'" +
            "}"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(userAccountId)
            writeInt(type)
            writeString(shareStatus)
            writeString(currency)
            writeString(group)
            writeString(insertDate)
            // Booleans are written as 1 or 0 because createFromParcel decodes them with readInt()
            // != 0.
            writeInt(if (isFxPro) 1 else 0)
            
            // For a present tradeAccount, the flag 1 is written first and then its own fields; for
            // null, only the 0 is written, which matches the flag check in createFromParcel.
            tradeAccount?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            
            mLeverage?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            
            mTradeServer?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            
            writeInt(if (mIsCent) 1 else 0)
            writeInt(if (mIsSwapFree) 1 else 0)
            writeString(mCurrencySymbol)
            // serverType is written last, so it must stay the final read in createFromParcel.
            writeString(serverType)
        }
    }
}
