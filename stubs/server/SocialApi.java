/*
 * Endpoints of the app's backend stand-in (see StandInServer) for friends, invitations, crews and
 * the crew and friend tourneys created by players.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static server.StandInServer.fail;
import static server.StandInServer.lacking;
import static server.StandInServer.o;
import static server.StandInServer.ok;

/**
 * Registers one lambda route per social endpoint on the given server; each route reads request
 * fields through Req.s, Req.b and Req.i, reads and changes the shared Db maps of users, invites,
 * crews and tourneys, and answers with an ok or fail object from StandInServer's helpers. A friend
 * request or crew invite is kept as a Db.Invite until it is accepted, refused or cancelled.
 * Accepting a friend request goes through befriend, which removes the invite and adds each user to
 * the other's friends; inviting someone who has already invited you takes the same path. Crew and
 * friend tourneys are both built by createTourney, which checks the game's start time and the
 * owner's chip balance, sizes the room from the invitee count and notifies each invitee; invited
 * then counts a user as pending until they refuse or have an entry. The friend-list endpoints
 * answer through friends, which gives every list key an empty array except the one named and
 * matched.
 */
class SocialApi {
    static final List<Integer> FEES = List.of(0, 100, 250, 500, 1000);
    static final Set<String> PROP_LEAGUES = Set.of("nfl");

    static void register(StandInServer s) {
        Db db = s.db;

        // ---- friends ----

        s.on("/fs/api/get_friends", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            Db.Crew c = db.crews.get(r.s("crewId"));
            JsonArray a = new JsonArray();
            for (String id : u.friends) {
                Db.User f = db.user(id);
                if (f == null || c != null && c.members.contains(id)) continue;
                JsonObject m = f.member(u);
                Db.Invite pending = c == null ? null : db.findInvite("crew", u.id, id, c.id);
                m.addProperty("inviteStatus", pending != null ? 1 : 0);
                if (pending != null) m.addProperty("invitationId", pending.id);
                int inMyCrews = 0;
                for (Db.Crew x : db.crews.values()) if (x.members.contains(u.id) && x.members.contains(id)) inMyCrews++;
                m.addProperty("inMyCrewCount", inMyCrews);
                a.add(m);
            }
            if (c == null) {
                for (Db.Invite i : db.invites.values()) {
                    if (!i.kind.equals("friend") || !i.invitee.equals(u.id) && !i.inviter.equals(u.id)) continue;
                    Db.User other = db.user(i.invitee.equals(u.id) ? i.inviter : i.invitee);
                    if (other == null) continue;
                    JsonObject m = other.member(u);
                    m.addProperty("inviteStatus", i.invitee.equals(u.id) ? 2 : 1);
                    m.addProperty("invitationId", i.id);
                    a.add(m);
                }
            }
            return friends("friends", a);
        });

        s.on("/fs/api/find_users", r -> {
            Db.User u = db.user(r.s("userId"));
            String letters = r.s("letters") == null ? "" : r.s("letters").toLowerCase(Locale.US);
            if (u == null) return fail("Unknown user.");
            JsonArray a = new JsonArray();
            for (Db.User x : db.users.values()) {
                if (x != u && !x.deleted && !x.guest && x.name.toLowerCase(Locale.US).contains(letters) && a.size() < 30) a.add(status(db, u, x));
            }
            return friends("matched", a);
        });

        StandInServer.Route contacts = r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            Set<String> emails = split(r.s("emailArray")), phones = new HashSet<>();
            for (String p : split(r.s("phoneArray"))) phones.add(p.replaceAll("[^0-9]", ""));
            JsonArray a = new JsonArray();
            for (Db.User x : db.users.values()) {
                boolean byMail = x.email != null && emails.contains(x.email.toLowerCase(Locale.US));
                boolean byPhone = x.phone != null && phones.contains(x.phone.replaceAll("[^0-9]", ""));
                if (x != u && !x.deleted && (byMail || byPhone)) a.add(status(db, u, x));
            }
            return friends("contactFriends", a);
        };
        s.on("/fs/api/find_contact_friends", contacts);
        s.on("/fs/api/get_contact_users", contacts);

        s.on("/fs/api/get_facebook_users", r -> facebook(db, r.s("userId"), r.s("fbidArray"), null));
        s.on("/fs/api/greet_facebook_friends", r -> facebook(db, r.s("userId"), r.s("fbidArray"), r.s("fbName")));

        StandInServer.Route inviteFriend = r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            Db.User to = db.user(r.s("invitee"));
            if (to == null) to = db.byEmail(r.s("invitee"));
            if (to == null) return r.b("new_install", false) ? ok("message", "Your invitation was sent.") : fail("This player can't be found.");
            if (to == u) return fail("You can't invite yourself.");
            if (u.friends.contains(to.id)) return fail(to.name + " is already your friend.");
            Db.Invite back = db.findInvite("friend", to.id, u.id, null);
            if (back != null) {
                befriend(db, back);
                return ok("message", "You and " + to.name + " are now friends.");
            }
            db.invite("friend", u.id, to.id, null);
            to.note(db, 12, "friend", "Friend request", u.name + " wants to be your friend.", "friendId", u.id, "fbName", u.name);
            return ok();
        };
        s.on("/fs/api/invite_friend", inviteFriend);

        s.on("/fs/api/accept_friend_invitation", r -> {
            Db.Invite i = db.invites.get(r.s("invitationId"));
            if (i == null || !i.kind.equals("friend")) return fail("This invitation is no longer valid.");
            befriend(db, i);
            return ok();
        });

        StandInServer.Route dropInvite = r -> db.invites.remove(r.s("invitationId")) == null ? fail("This invitation is no longer valid.") : ok();
        s.on("/fs/api/refuse_friend_invitation", dropInvite);
        s.on("/fs/api/cancel_friend_invitation", dropInvite);
        s.on("/fs/api/cancel_crew_invitation", dropInvite);

        s.on("/fs/api/get_friend_invitation", r -> {
            Db.Invite i = db.invites.get(r.s("invitationId"));
            if (i == null || !i.kind.equals("friend")) return fail("This invitation is no longer valid.");
            return ok("friendInvitation", db.inviteJson(i), "inviter", inviter(db, i.inviter));
        });

        s.on("/fs/api/get_friend_invitations", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            JsonArray a = new JsonArray();
            for (Db.Tourn t : db.tourns.values()) if (t.friendly && invited(db, t, u)) a.add(db.tourneyInvite(t));
            return ok("friendInvitations", a);
        });

        s.on("/fs/api/unfriend", r -> {
            Db.User u = db.user(r.s("userId")), f = db.user(r.s("friend"));
            if (u == null || f == null || !u.friends.contains(f.id)) return fail("You are not friends.");
            u.friends.remove(f.id);
            f.friends.remove(u.id);
            return ok();
        });

        s.on("/fs/api/remind", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Invite i = db.invites.get(r.s("invitationId"));
            Db.Tourn t = db.byInvite(r.s("invitationId"));
            if (u == null || i == null && t == null) return fail("This invitation is no longer valid.");
            List<String> to = i != null ? List.of(i.invitee) : t.invitees;
            for (String id : to) {
                Db.User x = db.user(id);
                if (x != null) x.note(db, 8, "remind", "Reminder from " + u.name, r.s("subject") == null ? "You have an invitation waiting." : r.s("subject"));
            }
            return ok();
        });

        s.on("/fs/api/get_all_invitations", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            JsonObject received = o("crewInvitations", new JsonArray(), "tournamentInvitations", new JsonArray(), "friendInvitations", new JsonArray());
            JsonObject sent = received.deepCopy();
            for (Db.Invite i : db.invites.values()) {
                String key = i.kind.equals("crew") ? "crewInvitations" : "friendInvitations";
                if (i.invitee.equals(u.id)) received.getAsJsonArray(key).add(db.inviteJson(i));
                if (i.inviter.equals(u.id)) sent.getAsJsonArray(key).add(db.inviteJson(i));
            }
            for (Db.Tourn t : db.tourns.values()) {
                if (db.status(t).equals("history") || t.inviteId == null) continue;
                if (invited(db, t, u)) received.getAsJsonArray("tournamentInvitations").add(db.tourneyInvite(t));
                if (u.id.equals(t.ownerId)) sent.getAsJsonArray("tournamentInvitations").add(db.tourneyInvite(t));
            }
            return ok("received", received, "sent", sent);
        });

        s.on("/fs/api/get_invitation_status", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            int crew = 0, friend = 0, tourney = 0;
            for (Db.Invite i : db.invites.values()) {
                if (!i.invitee.equals(u.id)) continue;
                if (i.kind.equals("crew")) crew++;
                else friend++;
            }
            for (Db.Tourn t : db.tourns.values()) if (!db.status(t).equals("history") && invited(db, t, u)) tourney++;
            List<JsonObject> notes = new ArrayList<>();
            if (crew + tourney > 0) notes.add(o("text", (crew + tourney) + " invitations waiting", "icon", "crew", "bold", String.valueOf(crew + tourney)));
            return ok("received", o("crewInvitations", crew, "tournamentInvitations", tourney, "friendInvitations", friend), "crewMenuNote", notes);
        });

        s.on("/fs/api/get_friend_crews_status", r -> {
            Db.User u = db.user(r.s("userId")), f = db.user(r.s("friend"));
            if (u == null || f == null) return fail("Unknown user.");
            JsonArray a = new JsonArray();
            for (Db.Crew c : db.crews.values()) {
                if (!c.members.contains(u.id)) continue;
                JsonObject o = db.crewJson(c, u);
                int st = c.members.contains(f.id) ? 2 : db.findInvite("crew", u.id, f.id, c.id) != null ? 1 : 3;
                o.addProperty("inviteStatus", st);
                o.addProperty("memberSize", c.members.size());
                o.addProperty("isOwner", c.owner.equals(u.id));
                a.add(o);
            }
            return ok("inviteStatus", a);
        });

        // ---- crews ----

        s.on("/fs/api/create_crew", r -> {
            Db.User u = db.user(r.s("userId"));
            String name = r.s("name");
            if (u == null) return fail("Unknown user.");
            if (name == null || name.trim().length() < 3) return fail("Crew names need at least 3 characters.");
            for (Db.Crew c : db.crews.values()) if (c.name.equalsIgnoreCase(name.trim())) return fail("This crew name is taken.");
            Db.Crew c = new Db.Crew();
            c.id = db.newId();
            c.name = name.trim();
            c.code = c.name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US) + db.crews.size();
            c.owner = u.id;
            c.ct = Db.now();
            c.allowAdd = r.b("allowAddMember", true);
            c.allowTourney = r.b("allowCreateTourney", true);
            c.members.add(u.id);
            db.crews.put(c.id, c);
            return ok("crew", db.crewJson(c, u));
        });

        s.on("/fs/api/edit_crew", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Crew c = db.crews.get(r.s("crewId"));
            if (u == null || c == null) return fail("This crew can't be found.");
            if (!c.owner.equals(u.id)) return fail("Only the crew owner can change the crew.");
            if (r.s("name") != null) c.name = r.s("name").trim();
            c.allowAdd = r.b("allowAddMember", c.allowAdd);
            c.allowTourney = r.b("allowCreateTourney", c.allowTourney);
            JsonObject o = ok("crew", db.crewJson(c, u));
            for (String st : new String[]{"active", "upcoming", "history"}) {
                o.add(st.equals("upcoming") ? "coming" : st, dashboard(db, c, u, st));
            }
            return o;
        });

        s.on("/fs/api/delete_crew", r -> {
            Db.Crew c = db.crews.remove(r.s("crewId"));
            if (c == null) return fail("This crew can't be found.");
            db.invites.values().removeIf(i -> c.id.equals(i.crewId));
            return ok();
        });

        s.on("/fs/api/get_user_crews", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            JsonArray a = new JsonArray();
            for (Db.Crew c : db.crews.values()) if (c.members.contains(u.id)) a.add(db.crewJson(c, u));
            return ok("crews", a);
        });

        s.on("/fs/api/get_crew_members", r -> {
            Db.Crew c = db.crews.get(r.s("crewId"));
            return c == null ? fail("This crew can't be found.") : ok("crew", db.crewJson(c, null));
        });

        s.on("/fs/api/invite_member", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Crew c = db.crews.get(r.s("crewId"));
            Db.User to = db.user(r.s("invitee"));
            if (u == null || c == null || to == null) return fail("Unknown user or crew.");
            if (!c.members.contains(u.id)) return fail("Only crew members can invite.");
            if (!c.allowAdd && !c.owner.equals(u.id)) return fail("Only the crew owner can add members.");
            if (c.members.contains(to.id)) return fail(to.name + " is already in the crew.");
            db.invite("crew", u.id, to.id, c.id);
            return ok();
        });

        s.on("/fs/api/accept_crew_invitation", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Crew c = db.crews.get(r.s("crewId"));
            if (u == null || c == null) return fail("This crew can't be found.");
            boolean any = db.invites.values().removeIf(i -> i.kind.equals("crew") && c.id.equals(i.crewId) && i.invitee.equals(u.id));
            if (!any) return fail("This invitation is no longer valid.");
            if (!c.members.contains(u.id)) c.members.add(u.id);
            return ok();
        });

        s.on("/fs/api/refuse_crew_invitation", r -> {
            boolean any = db.invites.values().removeIf(i -> i.kind.equals("crew") && r.s("crewId") != null
                    && r.s("crewId").equals(i.crewId) && i.invitee.equals(r.s("userId")));
            return any ? ok() : fail("This invitation is no longer valid.");
        });

        s.on("/fs/api/get_crew_invitation", r -> {
            Db.Invite i = db.invites.get(r.s("invitationId"));
            if (i == null || !i.kind.equals("crew")) return fail("This invitation is no longer valid.");
            return ok("crewInvitation", db.inviteJson(i), "inviter", inviter(db, i.inviter));
        });

        s.on("/fs/api/leave_crew", r -> {
            Db.Crew c = db.crews.get(r.s("crewId"));
            String uid = r.s("userId");
            if (c == null || !c.members.remove(uid)) return fail("You are not in this crew.");
            if (c.members.isEmpty()) db.crews.remove(c.id);
            else if (c.owner.equals(uid)) c.owner = c.members.get(0);
            return ok();
        });

        s.on("/fs/api/get_crew_dashboard", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Crew c = db.crews.get(r.s("crewId"));
            if (u == null || c == null) return fail("This crew can't be found.");
            JsonObject d = dashboard(db, c, u, r.s("status") == null ? "upcoming" : r.s("status").toLowerCase(Locale.US));
            d.add("crew", db.crewJson(c, u));
            return d;
        });

        // ---- crew and friend tourneys ----

        s.on("/fs/api/get_crew_league_status", r -> {
            JsonArray classic = new JsonArray();
            for (var e : Db.TYPES.entrySet()) classic.add(o("key", e.getKey(), "name", e.getValue()[0], "abbr", e.getValue()[1]));
            JsonArray props = new JsonArray();
            for (var e : Db.PROP_TYPES.entrySet()) props.add(o("key", e.getKey(), "name", e.getValue()[0], "abbr", e.getValue()[1]));
            JsonArray status = new JsonArray();
            for (Db.League l : db.leagues.values()) {
                Db.Game next = PlayApi.nextGame(db, l.key);
                status.add(o("league", l.key, "canPlay", next != null, "status", next == null ? "NO GAMES" : "OPEN",
                        "countdown", next == null ? 0 : next.first - Db.now(), "enterBy", next == null ? 0 : next.first,
                        "types", PROP_LEAGUES.contains(l.key) ? List.of("classic", "prop_bet") : List.of("classic")));
            }
            return ok("playTypes", o("classic", classic, "prop_bet", props), "leagueStatus", status);
        });

        s.on("/fs/api/get_crew_available_games", r -> {
            JsonArray games = new JsonArray(), blocks = new JsonArray();
            for (Db.Game g : db.games.values()) {
                if (r.s("league") != null && !g.league.equalsIgnoreCase(r.s("league")) || g.first <= Db.now()) continue;
                JsonObject gj = db.gameJson(g);
                games.add(gj);
                JsonArray one = new JsonArray();
                one.add(gj);
                blocks.add(o("title", gj.get("date").getAsString(), "games", one));
            }
            return ok("games", games, "gameBlocks", blocks, "fees", FEES, "remain", games.size(),
                    "emptyTip", games.size() == 0 ? "No games are open for this league." : "");
        });

        s.on("/fs/api/create_crew_tournament", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Crew c = db.crews.get(r.s("crewId"));
            if (u == null || c == null || !c.members.contains(u.id)) return fail("Only crew members can create a tourney.");
            if (!c.allowTourney && !c.owner.equals(u.id)) return fail("Only the crew owner can create tourneys.");
            List<String> invitees = new ArrayList<>(c.members);
            invitees.remove(u.id);
            return createTourney(db, u, c, invitees, r.s("name"), r.s("gameKey"), r.s("gameType"), r.i("fee", 0), r.b("qp", false), r.s("message"));
        });

        s.on("/fs/api/create_friend_tournament", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            List<String> friends = new ArrayList<>();
            if (r.json != null && r.json.has("friends") && r.json.get("friends").isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray("friends")) if (db.user(e.getAsString()) != null) friends.add(e.getAsString());
            }
            if (friends.isEmpty()) return fail("Pick at least one friend.");
            return createTourney(db, u, null, friends, r.s("name"), r.s("gameKey"), r.s("gameType"), r.i("fee", 0), r.b("qp", false), r.s("message"));
        });

        s.on("/fs/api/join_crew_tournament", r -> PlayApi.join(db, db.user(r.s("userId")), db.tourns.get(r.s("tournament")), r.s("lineup")));

        StandInServer.Route tourneyInvite = r -> {
            Db.Tourn t = db.byInvite(r.s("invitationId"));
            if (t == null) t = db.tourns.get(r.s("invitationId"));
            if (t == null) return fail("This invitation is no longer valid.");
            return ok("tournament", db.tournJson(t, null), "tournamentInvitation", db.tourneyInvite(t));
        };
        s.on("/fs/api/get_tournament_invitation", tourneyInvite);

        s.on("/fs/api/refuse_tournament_invitation", r -> {
            Db.Tourn t = db.byInvite(r.s("invitationId"));
            Db.User u = db.user(r.s("userId"));
            if (t == null || u == null || !t.invitees.contains(u.id)) return fail("This invitation is no longer valid.");
            t.refused.add(u.id);
            return ok();
        });
    }

    /** GetFriendResponse with all four lists present: the one named, and matched, hold the users. */
    static JsonObject friends(String key, JsonArray users) {
        JsonObject o = ok("friends", new JsonArray(), "facebookFriends", new JsonArray(), "contactFriends", new JsonArray(), "matched", users);
        o.add(key, users);
        return o;
    }

    static Set<String> split(String joined) {
        Set<String> out = new HashSet<>();
        if (joined == null) return out;
        for (String x : joined.replaceAll("[\\[\\]\"]", "").split("[,;]")) if (!x.isBlank()) out.add(x.trim().toLowerCase(Locale.US));
        return out;
    }

    /** A Member with the viewer's friend status: 0 can invite, 1 invited, 2 invited the viewer. */
    static JsonObject status(Db db, Db.User viewer, Db.User x) {
        JsonObject m = x.member(viewer);
        Db.Invite sent = db.findInvite("friend", viewer.id, x.id, null), got = db.findInvite("friend", x.id, viewer.id, null);
        m.addProperty("inviteStatus", got != null ? 2 : sent != null ? 1 : 0);
        if (got != null || sent != null) m.addProperty("invitationId", (got != null ? got : sent).id);
        return m;
    }

    static JsonElement facebook(Db db, String userId, String fbids, String greetName) {
        Db.User u = db.user(userId);
        if (u == null) return fail("Unknown user.");
        Set<String> ids = split(fbids);
        JsonArray a = new JsonArray();
        for (Db.User x : db.users.values()) {
            if (x == u || x.deleted || x.fbId == null || !ids.contains(x.fbId.toLowerCase(Locale.US))) continue;
            a.add(status(db, u, x));
            if (greetName != null) x.note(db, 12, "fb_friend", "Friend joined", greetName + " is playing too.", "friendId", u.id, "fbName", greetName);
        }
        return friends("facebookFriends", a);
    }

    static void befriend(Db db, Db.Invite i) {
        Db.User a = db.user(i.inviter), b = db.user(i.invitee);
        db.invites.remove(i.id);
        if (a == null || b == null) return;
        a.friends.add(b.id);
        b.friends.add(a.id);
        a.note(db, 8, "friend", "New friend", b.name + " accepted your friend request.");
    }

    static JsonObject inviter(Db db, String id) {
        Db.User u = db.user(id);
        return u == null ? null : o("id", u.id, "lat", u.llt, "n", u.name, "rank", u.rank());
    }

    /** Invited to a crew or friend tourney, not refused and not entered yet. */
    static boolean invited(Db db, Db.Tourn t, Db.User u) {
        if (!t.invitees.contains(u.id) || t.refused.contains(u.id)) return false;
        for (String id : t.entries) if (db.lineups.get(id).user.equals(u.id)) return false;
        return true;
    }

    static JsonObject dashboard(Db db, Db.Crew c, Db.User u, String status) {
        JsonArray tournaments = new JsonArray(), lineups = new JsonArray();
        for (Db.Tourn t : db.tourns.values()) {
            if (!c.id.equals(t.crewId) || !db.status(t).equals(status)) continue;
            tournaments.add(db.tournJson(t, u));
            for (String id : t.entries) if (db.lineups.get(id).user.equals(u.id)) lineups.add(db.lineupJson(db.lineups.get(id)));
        }
        return ok("tournaments", tournaments, "lineups", lineups);
    }

    static JsonObject createTourney(Db db, Db.User u, Db.Crew c, List<String> invitees, String name, String gameKey,
                                    String type, int fee, boolean qp, String message) {
        Db.Game g = db.games.get(gameKey);
        if (g == null || g.first <= Db.now()) return fail("Pick a game that has not started.");
        if (fee < 0) return fail("The entry fee can't be negative.");
        if (u.chip < fee) return lacking("chip", u);
        String key = type == null || !Db.TYPES.containsKey(type) && !Db.PROP_TYPES.containsKey(type) ? "standard" : type;
        int room = key.equals("duel") ? 2 : c != null ? Math.max(10, invitees.size() + 1) : Math.max(2, invitees.size() + 1);
        Db.Tourn t = db.addTourn(g, key, fee, room, "chip", 0);
        t.name = name == null || name.isBlank() ? (c == null ? u.name + "'s tourney" : c.name + " tourney") : name;
        t.crewId = c == null ? null : c.id;
        t.friendly = c == null;
        t.ownerId = u.id;
        t.inviteId = db.newId();
        t.message = message;
        t.maxEntries = 1;
        t.qp = qp || key.startsWith("quick_pick");
        if (t.qp) t.spin = 1;
        t.invitees.addAll(invitees);
        for (String id : invitees) {
            Db.User x = db.user(id);
            if (x != null) x.note(db, 8, "tourney_invite", "Tourney invitation", u.name + " invited you to " + t.name + ".",
                    "tournamentId", t.id, "league", t.league);
        }
        return ok("tournament", db.tournJson(t, u));
    }
}
