/*
 * Models a crew as read from JSON through Gson's @SerializedName keys: its identifiers, name,
 * owner, members, permission settings and the tournament invitations it holds. Crew and both
 * nested classes are Serializable, so a whole crew with its lists can be passed as one object.
 * Settings holds two permission flags, and TournamentInvitation carries one invitation's game, fee
 * and counts while exposing them through the Inviteation interface via getEnterByTime,
 * getInvitationId and getTournamentName. Getters hand back the stored objects themselves, so a
 * list returned by a getter is shared with the crew.
 */
package com.norterio.fantasyspin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Crew implements Serializable {

	/**
	 * Both flags start true. Settings has an implicit no-arg constructor, so Gson runs these
	 * initializers and overwrites only the keys present, and an omitted flag therefore stays true.
	 */
	public static class Settings implements Serializable{
		@SerializedName("allowAddMember")
        public boolean allowAddMember = true;
		@SerializedName("allowCreateTourney")
        public boolean allowCreateTourney = true;
	}
	@SerializedName("code")
	private String code;
	@SerializedName("ct")
	private long ct;
	@SerializedName("cts")
	private String cts;
	/**
	 * The JSON key _id fills this field. The same mapping is used in TournamentInvitation.
	 */
	@SerializedName("_id")
	private String id;
	/**
	 * This field is public as well as reachable through getMembers and setMembers, so code can
	 * replace or edit the list without going through the accessors.
	 */
	@SerializedName("members")
	public List<Member> members;
	@SerializedName("name")
	private String name;

	@SerializedName("ownerId")
	private String ownerId;

	/**
	 * The JSON key is setting (singular), while the getter is getSettings. The field starts as a
	 * fresh Settings, so when the key is absent getSettings returns defaults instead of null.
	 * There is no setter.
	 */
	@SerializedName("setting")
	Settings settings = new Settings();

	/**
	 * This field has no initializer, so it stays null when the JSON lacks tournamentInvitations;
	 * callers should check for null before iterating.
	 */
	@SerializedName("tournamentInvitations")
	List<TournamentInvitation> tournamentInvitations;


	public String getCode(){
		return code;
	}

	public long getCt(){
		return ct;
	}

	public String getCts(){
		return cts;
	}

	public String getId(){
		return id;
	}

	/**
	 * This returns the stored list, not a copy, so changes made through the result are seen by
	 * this Crew.
	 */
	public List<Member> getMembers(){
		return members;
	}
	public String getName(){
		return name;
	}
	public String getOwnerId(){
		return ownerId;
	}

	public Settings getSettings(){
        return settings;
    }

	public List<TournamentInvitation> getTournamentInvitations() {
		return tournamentInvitations;
	}

	public void setCode(String code){
		this.code = code;
	}

	public void setCt(long ct){
		this.ct = ct;
	}

	public void setCts(String cts){
		this.cts = cts;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setMembers(List<Member> members){
		this.members = members;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setOwnerId(String ownerId){
		this.ownerId = ownerId;
	}

	public void setTournamentInvitations(List<TournamentInvitation> tournamentInvitations) {
		this.tournamentInvitations = tournamentInvitations;
	}


	/**
	 * Holds one invitation's JSON fields. Three overrides map them onto the Inviteation interface:
	 * enterBy as a boxed Long, id as a non-null invitation id, and name as the tournament name.
	 */
	public static class TournamentInvitation implements Serializable, Inviteation{
		@SerializedName("accepted")
		private int accepted;
		@SerializedName("crewId")
		private String crewId;
		@SerializedName("crewName")
		private String crewName;
		@SerializedName("crewSize")
		private int crewSize;
		@SerializedName("ct")
		private long ct;
		@SerializedName("cts")
		private String cts;
		@SerializedName("enterBy")
		private long enterBy;
		@SerializedName("fee")
		private int fee;
		@SerializedName("gameKey")
		private String gameKey;
		@SerializedName("gameName")
		private String gameName;
		@SerializedName("gameType")
		private String gameType;
		@SerializedName("gameTypeName")
		private String gameTypeName;
		@SerializedName("_id")
		private String id;
		@SerializedName("invited")
		private int invited;
		/**
		 * This field stays null when the key is absent. The int counters beside it read 0 in that
		 * case.
		 */
		@SerializedName("invitees")
		private List<String> invitees;
		@SerializedName("inviter")
		private String inviter;
		@SerializedName("joined")
		private int joined;
		@SerializedName("league")
		private String league;
		@SerializedName("message")
		private String message;
		@SerializedName("name")
		private String name;
		/**
		 * Boxed Boolean, so it is null when the key is absent instead of false. It has a getter
		 * but no setter.
		 */
		@SerializedName("qp")
		private Boolean qp;
		@SerializedName("tournamentId")
		private String tournamentId;

		public int getAccepted(){
			return accepted;
		}

		public String getCrewId(){
			return crewId;
		}

		public String getCrewName(){
			return crewName;
		}

		public int getCrewSize(){
			return crewSize;
		}

		public long getCt(){
			return ct;
		}

		public String getCts(){
			return cts;
		}

		public long getEnterBy(){
			return enterBy;
		}

		/**
		 * Boxes the primitive enterBy, so the result is never null; it is 0 when the JSON had no
		 * enterBy.
		 */
		@Override
		public Long getEnterByTime() {
			return enterBy;
		}

		public int getFee(){
			return fee;
		}

		public String getGameKey(){
			return gameKey;
		}

		public String getGameName(){
			return gameName;
		}

		public String getGameType(){
			return gameType;
		}

		public String getGameTypeName(){
			return gameTypeName;
		}

		public String getId(){
			return id;
		}
		@NotNull
		@Override
		public String getInvitationId() {
			return id == null? "" : id;
		}

		public int getInvited(){
			return invited;
		}

		public List<String> getInvitees(){
			return invitees;
		}

		public String getInviter(){
			return inviter;
		}

		public int getJoined(){
			return joined;
		}

		public String getLeague(){
			return league;
		}

		public String getMessage(){
			return message;
		}

		public String getName(){
			return name;
		}

		public Boolean getQp(){
			return qp;
		}

		public String getTournamentId(){
			return tournamentId;
		}

		/**
		 * The interface's tournament name comes from this invitation's name field, not from
		 * tournamentId.
		 */
		@NotNull
		@Override
		public String getTournamentName() {
			return name;
		}

		public void setAccepted(int accepted){
			this.accepted = accepted;
		}

		public void setCrewId(String crewId){
			this.crewId = crewId;
		}

		public void setCrewName(String crewName){
			this.crewName = crewName;
		}

		public void setCrewSize(int crewSize){
			this.crewSize = crewSize;
		}

		public void setCt(long ct){
			this.ct = ct;
		}

		public void setCts(String cts){
			this.cts = cts;
		}

		public void setEnterBy(long enterBy){
			this.enterBy = enterBy;
		}

		public void setFee(int fee){
			this.fee = fee;
		}

		public void setGameKey(String gameKey){
			this.gameKey = gameKey;
		}

		public void setGameName(String gameName){
			this.gameName = gameName;
		}

		public void setGameType(String gameType){
			this.gameType = gameType;
		}

		public void setGameTypeName(String gameTypeName){
			this.gameTypeName = gameTypeName;
		}

		public void setId(String id){
			this.id = id;
		}

		public void setInvited(int invited){
			this.invited = invited;
		}

		public void setInvitees(List<String> invitees){
			this.invitees = invitees;
		}

		public void setInviter(String inviter){
			this.inviter = inviter;
		}

		public void setJoined(int joined){
			this.joined = joined;
		}

		public void setLeague(String league){
			this.league = league;
		}

		public void setName(String name){
			this.name = name;
		}

		public void setTournamentId(String tournamentId){
			this.tournamentId = tournamentId;
		}
	}
}
