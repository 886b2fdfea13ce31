/*
 * Carries a tournament's member ids, crew size, texts, game choice, fees and game blocks between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in exactly that order, so a change to one must be
 * matched in the other or every later field is read from the wrong place. Nullable nested objects
 * and the fee are preceded by an int flag (0 absent, 1 present), and both lists are preceded by
 * their size.
 */
package com.norterio.fantasyspin.model

import android.os.Parcel
import android.os.Parcelable

data class TourneyData (
    var memberIds: List<String>,
    var crewMemberCount: Int = 1,
    var name: String? = null,
    var description: String? = null,
    var league: String? = null,
    var tournamentGameType: TournamentGameType? = null,
    var member: Member? = null,
    var spinType: Int = SPIN_TYPE_SINGLE,
    var game: AvailableGame? = null,
    var fee: Int?,
    var fees:List<Int> = ArrayList(),
    var gameBlocks: List<GameBlock> = ArrayList(),
    var propbetType: String? = null
) : Parcelable {
    companion object {
        /**
         * spinType is parcelled as a plain int; these two constants are the values defined for it,
         * and single is the default.
         */
        const val SPIN_TYPE_SINGLE = 0
        const val SPIN_TYPE_MULTIPLE = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<TourneyData> {
            override fun createFromParcel(parcel: Parcel): TourneyData {
                // writeToParcel always writes a non-null list here, so the !! below holds for
                // parcels it produced.
                val memberIds = parcel.createStringArrayList()
                val crewMemberCount = parcel.readInt()
                val name = parcel.readString()
                val description = parcel.readString()
                val league = parcel.readString()
                // The nullable cast keeps a game type that was written as null as null.
                val tournamentGameType = parcel.readSerializable() as TournamentGameType?

                val mmberTemp = parcel.readInt()
                // A 0 flag means no Member bytes follow, so the nested creator must be skipped or
                // it would consume the spinType int.
                val member = when (mmberTemp == 0) {
                    true -> null
                    else -> Member.CREATOR.createFromParcel(parcel)
                }
                val spinType = parcel.readInt()

                val gameTemp = parcel.readInt()
                val game = when (gameTemp == 0) {
                    true -> null
                    else -> AvailableGame.CREATOR.createFromParcel(parcel)
                }
                // Same flag scheme: a fee of 500 is written as 1 then 500, and a null fee as a
                // single 0.
                val feeTemp = parcel.readInt()
                val fee = when (feeTemp == 0) {
                    true -> null
                    else -> parcel.readInt()
                }
                // The size prefix drives the loop; fees [10, 20] arrive as 2, 10, 20, and a size
                // of 0 yields an empty list.
                val feeListTemp = parcel.readInt()
                val fees = ArrayList<Int>(feeListTemp)
                for(i in 0 until feeListTemp){
                    fees.add(parcel.readInt())
                }

                // Each block was written with writeSerializable, so each is read back the same way
                // and cast to GameBlock.
                val gameBlockTmp = parcel.readInt()
                val gameBlocks= ArrayList<GameBlock>(gameBlockTmp)

                for(i in 0 until gameBlockTmp){
                    gameBlocks.add(parcel.readSerializable() as GameBlock)
                }

                val propbetType = parcel.readString()

                // Every field is passed explicitly so that parcelled values replace the
                // constructor defaults.
                return TourneyData(
                    memberIds = memberIds!!,
                    crewMemberCount = crewMemberCount,
                    name = name,
                    description = description,
                    league = league,
                    tournamentGameType = tournamentGameType,
                    member = member,
                    spinType = spinType,
                    game = game,
                    fee = fee,
                    fees = fees,
                    gameBlocks = gameBlocks,
                    propbetType = propbetType
                )
            }

            override fun newArray(size: Int): Array<TourneyData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(memberIds)
        parcel.writeInt(crewMemberCount)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(league)
        parcel.writeSerializable(tournamentGameType)
        parcel.writeInt(if (member == null) 0 else 1)
        member?.writeToParcel(parcel, flags)
        parcel.writeInt(spinType)
        parcel.writeInt(if (game == null) 0 else 1)
        game?.writeToParcel(parcel,flags)

        // The flag precedes the value so the reader knows whether to read one more int.
        parcel.writeInt(if (fee == null) 0 else 1)
        fee?.let { parcel.writeInt(it) }

        parcel.writeInt(fees.size)

        for(fee in fees){
           parcel.writeInt(fee)
        }

        parcel.writeInt(gameBlocks.size)

        for(block in gameBlocks){
            parcel.writeSerializable(block)
        }

        // propbetType is written last, matching the final read in createFromParcel.
        parcel.writeString(propbetType)
    }
}
