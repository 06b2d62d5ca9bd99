/*
 * Models identity and address document kinds as a sealed Parcelable hierarchy: ten singleton
 * objects each tied to a fixed wire string, plus Unknown and Kyc classes that carry any other
 * string. fromOrDefault turns an incoming string into one of these types, and uploadType folds
 * several variants onto Passport for upload. Equality is decided by the string alone. Singletons
 * parcel only a marker int and hand back the same instance when read, while the two classes parcel
 * their string and build a new instance from it.
 */
package com.brilaria.core.domain.verification.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Unknown and Kyc override stringValue but pass the same string to this constructor, so the base
 * property and the override agree.
 */
sealed class DocumentType(open val stringValue: String) : Parcelable {
	/**
	 * Equality ignores the subclass, so Kyc("x") equals Unknown("x"). An Unknown holding
	 * "passport" equals Passport, which also lets such a value match the object branches of the
	 * when expressions below and in stringRes.
	 */
	override fun equals(other: Any?): Boolean =
		(other as? DocumentType)?.let { it.stringValue == stringValue } ?: false

	/**
	 * Hashes the same string that equals compares, so equal values of different subclasses share a
	 * hash code, as sets and map keys require.
	 */
	override fun hashCode(): Int = stringValue.hashCode()

	/**
	 * Additional document types that need to be assigned to main DocumentType for uploading the content.
	 */
	fun uploadType(): DocumentType {
		// The when compares with equals, so the branch follows stringValue. For example,
		// NationalEID gives Passport, while DriversLicense, UtilityBill, Passport itself, and any
		// Kyc or Unknown whose string matches no listed type come back unchanged.
		return when (this) {
			DocumentType.NationalEID, DocumentType.DigitalNinSlip, DocumentType.PrintedNinSlip,
			DocumentType.PrintedDigitalIdCard, DocumentType.ElectronicDigitalIdCard,
			DocumentType.VotersCard,
				->
				DocumentType.Passport
			else -> this
		}
	}

	companion object {
		/**
		 * Compares the incoming string with each singleton's stringValue in turn; isKyc only
		 * decides which wrapper receives a string that none of them claim.
		 */
		fun fromOrDefault(
			type: String?,
			isKyc: Boolean = false,
		): DocumentType = when (type) {
			Passport.stringValue -> Passport
			DriversLicense.stringValue -> DriversLicense
			DigitalId.stringValue -> DigitalId
			NationalEID.stringValue -> NationalEID
			DigitalNinSlip.stringValue -> DigitalNinSlip
			PrintedNinSlip.stringValue -> PrintedNinSlip
			PrintedDigitalIdCard.stringValue -> PrintedDigitalIdCard
			ElectronicDigitalIdCard.stringValue -> ElectronicDigitalIdCard
			UtilityBill.stringValue -> UtilityBill
			VotersCard.stringValue -> VotersCard
			else -> if (isKyc) {
				// A null type also lands in this branch, and orEmpty keeps the wrapped string
				// non-null, which the !! in the parcel readers below depends on.
				Kyc(type.orEmpty())
			} else {
				Unknown(type.orEmpty())
			}
		}
	}

	object Passport : DocumentType("passport") {
		override fun describeContents(): Int = 0
		/**
		 * The object carries no data, so a single int marker is written, and its value is never
		 * checked on read.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<Passport> = object : Parcelable.Creator<Passport> {
			override fun createFromParcel(parcel: Parcel): Passport {
				// Consumes the marker so the parcel position matches what writeToParcel advanced,
				// then returns the existing instance instead of creating a new one.
				parcel.readInt()
				return Passport
			}

			override fun newArray(size: Int): Array<Passport?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Same parcel scheme as Passport: an int marker written, then discarded on read, and the
	 * singleton returned. Every object below follows the same scheme.
	 */
	object DriversLicense : DocumentType("driving_license") {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<DriversLicense> =
			object : Parcelable.Creator<DriversLicense> {
				override fun createFromParcel(parcel: Parcel): DriversLicense {
					parcel.readInt()
					return DriversLicense
				}

				override fun newArray(size: Int): Array<DriversLicense?> {
					return arrayOfNulls(size)
				}
			}
	}

	object DigitalId : DocumentType("id_card") {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<DigitalId> = object : Parcelable.Creator<DigitalId> {
			override fun createFromParcel(parcel: Parcel): DigitalId {
				parcel.readInt()
				return DigitalId
			}

			override fun newArray(size: Int): Array<DigitalId?> {
				return arrayOfNulls(size)
			}
		}
	}

	object NationalEID : DocumentType("e_id_card") {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<NationalEID> =
			object : Parcelable.Creator<NationalEID> {
				override fun createFromParcel(parcel: Parcel): NationalEID {
					parcel.readInt()
					return NationalEID
				}

				override fun newArray(size: Int): Array<NationalEID?> {
					return arrayOfNulls(size)
				}
			}
	}

	object DigitalNinSlip : DocumentType("nin_slip_digital") {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<DigitalNinSlip> =
			object : Parcelable.Creator<DigitalNinSlip> {
				override fun createFromParcel(parcel: Parcel): DigitalNinSlip {
					parcel.readInt()
					return DigitalNinSlip
				}

				override fun newArray(size: Int): Array<DigitalNinSlip?> {
					return arrayOfNulls(size)
				}
			}
	}

	object PrintedNinSlip : DocumentType("nin_slip_printed") {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<PrintedNinSlip> =
			object : Parcelable.Creator<PrintedNinSlip> {
				override fun createFromParcel(parcel: Parcel): PrintedNinSlip {
					parcel.readInt()
					return PrintedNinSlip
				}

				override fun newArray(size: Int): Array<PrintedNinSlip?> {
					return arrayOfNulls(size)
				}
			}
	}

	object PrintedDigitalIdCard : DocumentType("id_card_printed") {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<PrintedDigitalIdCard> =
			object : Parcelable.Creator<PrintedDigitalIdCard> {
				override fun createFromParcel(parcel: Parcel): PrintedDigitalIdCard {
					parcel.readInt()
					return PrintedDigitalIdCard
				}

				override fun newArray(size: Int): Array<PrintedDigitalIdCard?> {
					return arrayOfNulls(size)
				}
			}
	}

	object ElectronicDigitalIdCard : DocumentType("id_card_electronic") {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<ElectronicDigitalIdCard> =
			object : Parcelable.Creator<ElectronicDigitalIdCard> {
				override fun createFromParcel(parcel: Parcel): ElectronicDigitalIdCard {
					parcel.readInt()
					return ElectronicDigitalIdCard
				}

				override fun newArray(size: Int): Array<ElectronicDigitalIdCard?> {
					return arrayOfNulls(size)
				}
			}
	}

	object VotersCard : DocumentType("voters_card") {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<VotersCard> =
			object : Parcelable.Creator<VotersCard> {
				override fun createFromParcel(parcel: Parcel): VotersCard {
					parcel.readInt()
					return VotersCard
				}

				override fun newArray(size: Int): Array<VotersCard?> {
					return arrayOfNulls(size)
				}
			}
	}

	object UtilityBill : DocumentType("utility_bill") {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

		@JvmField
		val CREATOR: Parcelable.Creator<UtilityBill> =
			object : Parcelable.Creator<UtilityBill> {
				override fun createFromParcel(parcel: Parcel): UtilityBill {
					parcel.readInt()
					return UtilityBill
				}

				override fun newArray(size: Int): Array<UtilityBill?> {
					return arrayOfNulls(size)
				}
			}
	}

	/**
	 * Wraps a string that no singleton claims. Each read from a parcel builds a new instance, so
	 * === tells parcelled copies apart while equals still matches them by string.
	 */
	class Unknown(override val stringValue: String) : DocumentType(stringValue) {
		override fun describeContents(): Int = 0
		/**
		 * Writes the string itself rather than a marker, because the string is the instance's only
		 * state.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(stringValue)

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
				override fun createFromParcel(parcel: Parcel): Unknown {
					// The !! expects the same string writeToParcel wrote, and that string is
					// non-null because stringValue is.
					return Unknown(parcel.readString()!!)
				}

				override fun newArray(size: Int): Array<Unknown?> {
					return arrayOfNulls(size)
				}
			}
		}
	}

	/**
	 * Same shape and parcel format as Unknown; fromOrDefault builds this type instead when isKyc
	 * is true.
	 */
	class Kyc(override val stringValue: String) : DocumentType(stringValue) {
		override fun describeContents(): Int = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(stringValue)

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Kyc> = object : Parcelable.Creator<Kyc> {
				override fun createFromParcel(parcel: Parcel): Kyc {
					return Kyc(parcel.readString()!!)
				}

				override fun newArray(size: Int): Array<Kyc?> {
					return arrayOfNulls(size)
				}
			}
		}
	}
}
