/*
 * Holds a flattened copy of a trading-central discovery item so it can travel in an Android
 * Parcel, and it is also marked for kotlinx serialization. The secondary constructor builds it
 * from the list item and resolves the item's source text with a Context. writeToParcel and
 * Creator.createFromParcel must keep the same field order and encoding, because the parcel carries
 * no field names.
 */
package com.brilaria.core.domain.discovery.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.brilaria.core.domain.trade.Article
import kotlinx.serialization.Serializable

@Serializable
class ParcelableTradingCentral (
    val name:String,
    val source:String,
    val growing:Boolean?,
    val date:String,
    val type: ProductType,
    val article:Article,
    val code:String,
    val title:String,
    val id:Int,
) :Parcelable{

    /**
     * Only source needs the Context, which asString turns into a plain String; the other fields
     * are copied unchanged.
     */
    constructor(context: Context,origin:DiscoveryNewsListItem.TradingCentralItem): this(
        name = origin.name,
        source=origin.source.asString(context),
        growing=origin.growing,
        date=origin.date,
        type=origin.type,
        article=origin.article,
        code=origin.code,
        title=origin.title,
        id=origin.id
    )

    companion object {
        // JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableTradingCentral> = Creator()
    }

    class Creator : Parcelable.Creator<ParcelableTradingCentral> {
        override fun createFromParcel(parcel: Parcel): ParcelableTradingCentral {
            return ParcelableTradingCentral(
                parcel.readString()!!,
                parcel.readString()!!,
                // a zero flag marks a null value, otherwise the value follows
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!.let { com.brilaria.core.domain.discovery.model.ProductType.valueOf(it) },
                parcelableCreator<Article>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ParcelableTradingCentral?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(source)
        // The nullable Boolean is written as a flag, then a value: null writes 0 alone, true
        // writes 1,1 and false writes 1,0.
        dest.writeInt(if(growing == null) 0 else 1)
        growing?.let { dest.writeInt(if(it) 1 else 0) }
        dest.writeString(date)
        dest.writeString(type.name)
        article.writeToParcel(dest, flags)
        dest.writeString(code)
        dest.writeString(title)
        dest.writeInt(id)
    }

}
