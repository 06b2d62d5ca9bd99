/*
 * Holds text whose final wording is worked out only when a Context is available, so it can be kept
 * in state and passed through Bundles before it is shown. Each variant stores either a literal
 * string (Just) or a string resource id plus zero to four String arguments. Its format passes them
 * to Context.getString. For Parcelable, each variant writes its fields in declaration order, and
 * its Creator reads them back in exactly that order. Each CREATOR is a @JvmField static field
 * because the Android Parcelable machinery finds it by that name on the concrete class.
 */
package com.brilaria.core.domain.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

sealed class FormatText : Parcelable {
    companion object {
        /**
         * Shared instance that formats to an empty string with no resource lookup.
         */
        val EMPTY = FormatText.Just("")
    }

    /**
     * Result depends on the Context's current resources and locale, so calling again after a
     * configuration change can give different text.
     */
    abstract fun format(context: Context): String

    data class NoArg(@StringRes private val stringRes: Int) : FormatText() {
        /**
         * A resource id that does not exist makes getString throw rather than return a fallback.
         */
        override fun format(context: Context): String = context.getString(stringRes)
        override fun describeContents(): Int = 0
        /**
         * Expression body returns the Unit from writeInt, which satisfies the Unit return type of
         * writeToParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(stringRes)

        class Creator : Parcelable.Creator<NoArg> {
            // Reads the single int written by writeToParcel; the layout is just that id.
            override fun createFromParcel(parcel: Parcel): NoArg = NoArg(parcel.readInt())
            override fun newArray(size: Int): Array<NoArg?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoArg> = Creator()
        }
    }

    data class Just(private val string: String) : FormatText() {
        override fun format(context: Context): String = string
        override fun describeContents(): Int = 0
        /**
         * The string is non-null, so this never writes a null; that is what the !! in
         * createFromParcel relies on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(string)

        class Creator : Parcelable.Creator<Just> {
            override fun createFromParcel(parcel: Parcel): Just = Just(parcel.readString()!!)
            override fun newArray(size: Int): Array<Just?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Just> = Creator()
        }
    }

    data class SingleArg(
        @StringRes private val stringRes: Int,
        private val arg: String
    ) : FormatText() {
        /**
         * The arg fills the first format placeholder, so a resource "Hello %1$s" with arg "world"
         * gives "Hello world".
         */
        override fun format(context: Context): String = context.getString(stringRes, arg)
        override fun describeContents(): Int = 0
        /**
         * Int first, then the string; createFromParcel below must read in this same order or the
         * fields come back shifted.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(stringRes)
            parcel.writeString(arg)
        }

        class Creator : Parcelable.Creator<SingleArg> {
            override fun createFromParcel(parcel: Parcel): SingleArg =
                SingleArg(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int): Array<SingleArg?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SingleArg> = Creator()
        }
    }

    data class TwoArg(
        @StringRes private val stringRes: Int,
        private val arg0: String,
        private val arg1: String,
    ) : FormatText() {
        /**
         * Arguments are positional: arg0 fills %1$s and arg1 fills %2$s, whatever order they
         * appear in the translated text.
         */
        override fun format(context: Context): String = context.getString(stringRes, arg0, arg1)
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(stringRes)
            parcel.writeString(arg0)
            parcel.writeString(arg1)
        }

        class Creator : Parcelable.Creator<TwoArg> {
            /**
             * Reads stay in write order, id then arg0 then arg1, because the arguments are
             * evaluated left to right.
             */
            override fun createFromParcel(parcel: Parcel): TwoArg = TwoArg(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<TwoArg?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TwoArg> = Creator()
        }
    }

    data class ThreeArg(
        @StringRes private val stringRes: Int,
        private val arg0: String,
        private val arg1: String,
        private val arg2: String,
    ) : FormatText() {
        /**
         * Same positional rule with three arguments; a placeholder numbered beyond %3$s has no
         * value to fill it.
         */
        override fun format(context: Context): String = context.getString(stringRes, arg0, arg1, arg2)
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(stringRes)
            parcel.writeString(arg0)
            parcel.writeString(arg1)
            parcel.writeString(arg2)
        }

        class Creator : Parcelable.Creator<ThreeArg> {
            /**
             * Four reads in the order writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): ThreeArg = ThreeArg(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<ThreeArg?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ThreeArg> = Creator()
        }
    }

    data class FourArg(
        @StringRes private val stringRes: Int,
        private val arg0: String,
        private val arg1: String,
        private val arg2: String,
        private val arg3: String,
    ) : FormatText() {
        /**
         * Four arguments are the most any variant carries.
         */
        override fun format(context: Context): String = context.getString(stringRes, arg0, arg1, arg2, arg3)
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(stringRes)
            parcel.writeString(arg0)
            parcel.writeString(arg1)
            parcel.writeString(arg2)
            parcel.writeString(arg3)
        }

        class Creator : Parcelable.Creator<FourArg> {
            /**
             * Reads the id and then the four strings in the order they were written.
             */
            override fun createFromParcel(parcel: Parcel): FourArg = FourArg(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<FourArg?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FourArg> = Creator()
        }
    }
}
