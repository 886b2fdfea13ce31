/*
 * Endpoints of the app's backend stand-in (see StandInServer) for play: league status, available
 * tournaments and games, spins, locks, respins, entering tournaments, my tournaments and lineups,
 * game and player details, scoring, leaderboards.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.fail;
import static server.StandInServer.lacking;
import static server.StandInServer.o;
import static server.StandInServer.ok;

class PlayApi {
    static void register(StandInServer s) {
        Db db = s.db;

        s.on("/fs/api/get_league_status", r -> {
            JsonArray a = new JsonArray();
            for (Db.League l : db.leagues.values()) {
                Db.Game next = nextGame(db, l.key);
                long countdown = next == null ? 0 : Math.max(0, next.first - Db.now());
                a.add(o("league", l.key, "canPlay", next != null, "status", next == null ? "NO GAMES" : "OPEN",
                        "countdown", countdown, "enterBy", next == null ? 0 : next.first, "types", List.of("classic")));
            }
            return ok("leagueStatus", a, "promotions", UserApi.promotions());
        });

        s.on("/fs/api/get_available_tournaments", r -> {
            Db.User u = db.user(r.s("userId"));
            String league = r.s("league"), winnings = r.s("winnings");
            db.settleDue();
            JsonArray tournaments = new JsonArray(), games = new JsonArray();
            Set<String> gameKeys = new HashSet<>();
            for (Db.Tourn t : db.tourns.values()) {
                if (t.crewId != null || t.friendly || !db.status(t).equals("upcoming")) continue;
                if (league != null && !league.equalsIgnoreCase(t.league)) continue;
                if (winnings != null && !"all".equals(winnings) && !winnings.equals(t.winnings)) continue;
                if ("prop_bet".equals(r.s("type"))) continue;
                tournaments.add(db.tournJson(t, u));
                if (gameKeys.add(t.gameKey)) games.add(db.gameJson(db.games.get(t.gameKey)));
            }
            List<String> order = new ArrayList<>();
            for (String[] v : Db.TYPES.values()) order.add(v[1]);
            Db.Game next = league == null ? null : nextGame(db, league);
            return ok("gameName", next == null ? "" : next.name, "typeOrder", order, "tournaments", tournaments, "games", games,
                    "message", tournaments.size() == 0 ? "No tournaments are open right now." : null);
        });

        s.on("/fs/api/get_tournament", r -> {
            Db.Tourn t = db.tourns.get(r.s("tournament"));
            return t == null ? fail("This tournament no longer exists.") : ok("tournament", db.tournJson(t, null), "users", entries(db, t));
        });

        s.on("/fs/api/list_entries", r -> {
            Db.Tourn t = db.tourns.get(r.s("tournamentId"));
            return t == null ? fail("This tournament no longer exists.") : ok("tournament", db.tournJson(t, db.user(r.s("userId"))), "users", entries(db, t));
        });

        s.on("/fs/api/get_game_detail", r -> {
            Db.Game g = db.games.get(r.s("gameKey"));
            if (g == null) return fail("Unknown game.");
            Db.League l = db.league(g.league);
            JsonArray gold = new JsonArray();
            for (Db.Player p : l.players) {
                if (p.avg >= 20) gold.add(o("_id", p.id, "name", p.name(), "team", p.team, "position", p.pos, "points", p.avg, "col", "#fdb841", "rpl", ""));
            }
            Db.Tourn t = db.tourns.get(r.s("tournamentId"));
            JsonArray teampool = new JsonArray();
            for (Db.Team tm : l.teams) teampool.add(tm.key);
            return ok("title", g.name, "typeInfo", t == null ? "" : t.typeName + ": " + typeText(t.type),
                    "game", o("additionalInfo", l.roster.length + " players, " + g.events.size() + " games", "goldPlayers", gold,
                            "eventDetails", g.events, "teampool", teampool));
        });

        s.on("/fs/api/get_game_type_info", r -> {
            String type = r.s("type") == null ? "standard" : r.s("type");
            String[] info = Db.TYPES.getOrDefault(type, Db.TYPES.get("standard"));
            return ok("typeInfo", o("title", info[0], "sections", List.of(o("header", "How it works", "text", typeText(type)),
                    o("header", "Spins", "text", "Spin for a lineup, lock the players you like and respin the rest."))));
        });

        s.on("/fs/api/scoring_intro", r -> {
            JsonObject o = ok();
            for (String k : new String[]{"mlb", "nba", "nfl", "nhl"}) {
                JsonArray a = new JsonArray();
                a.add(scoring(db.league(k)));
                o.add(k, a);
            }
            return o;
        });

        s.on("/fs/api/get_player_stats", r -> {
            Db.League l = db.league(r.s("league"));
            return l == null ? fail("Unknown league.") : ok("scoring", scoring(l));
        });

        s.on("/fs/api/get_player_info", r -> {
            Db.Tourn t = db.tourns.get(r.s("tournamentId"));
            Db.Player p = t == null ? null : db.player(t.league, r.s("playerId"));
            if (p == null) return fail("Unknown player.");
            Db.Lineup tmp = new Db.Lineup();
            tmp.league = t.league;
            tmp.gameKey = t.gameKey;
            String[] roster = db.league(t.league).roster;
            tmp.slots = new Db.Player[roster.length];
            int slot = 0;
            for (int i = 0; i < roster.length; i++) if (roster[i].equals(r.s("role"))) slot = i;
            tmp.slots[slot] = p;
            return ok("info", db.picked(tmp, slot), "gameKey", t.gameKey);
        });

        // ---- spinning ----

        s.on("/fs/api/start_spin", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Tourn t = tourn(db, r.s("tournamentId"), r.s("gameKey"));
            if (u == null || t == null) return fail("Unknown user or tournament.", "buttonAction", "back");
            if (!db.status(t).equals("upcoming")) return fail("This tournament is closed.", "buttonAction", "back");
            Db.Lineup ln = db.openLineup(u.id, t.id, t.gameKey);
            return ok("remain", ln == null ? t.spin : ln.remain, "spinCost", t.spinCost, "lockCosts", t.lockCosts,
                    "title", db.games.get(t.gameKey).name, "tournament", db.tournJson(t, u), "balance", u.balance(),
                    "instantWin", t.iw, "hasInstantWin", t.iw > 0);
        });

        s.on("/fs/api/spin", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Tourn t = tourn(db, r.s("tournamentId"), r.s("gameKey"));
            Db.Lineup ln = r.s("lineup") != null ? db.lineups.get(r.s("lineup")) : u == null || t == null ? null : db.openLineup(u.id, t.id, t.gameKey);
            return spin(db, r, u, t, ln, r.i("free", 0) > 0, null);
        });

        // With locks: the next spin of the open lineup (or of the entered one being edited). With an
        // injured player: a free redraw of that one spot of the entered lineup.
        s.on("/fs/api/respin", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Tourn t = tourn(db, r.s("tournamentId"), r.s("gameKey"));
            if (r.s("injuredPlayerId") == null) return spin(db, r, u, t, lineup(db, u, null, r.s("tournamentId"), r.s("gameKey")), r.i("free", 0) > 0, null);
            for (Db.Lineup ln : db.lineups.values()) {
                if (u != null && ln.user.equals(u.id) && ln.slots != null && (t == null || ln.tourn.equals(t.id))) {
                    for (int i = 0; i < ln.slots.length; i++) {
                        if (ln.slots[i].id.equals(r.s("injuredPlayerId"))) return spin(db, r, u, db.tourns.get(ln.tourn), ln, true, i);
                    }
                }
            }
            return fail("This player is not in your lineup.");
        });

        s.on("/fs/api/lock_spin_result", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Lineup ln = lineup(db, u, r.s("lineup"), r.s("tournamentId"), r.s("gameKey"));
            int index = r.i("lockIndex", -1);
            if (u == null || ln == null || ln.slots == null) return fail("Spin a lineup first.");
            if (index < 0 || index >= ln.slots.length) return fail("There is no player at this spot.");
            if (ln.locks.contains(index)) return fail("This player is already locked.");
            Db.Tourn t = db.tourns.get(ln.tourn);
            if (ln.locks.size() >= db.league(ln.league).locks()) return fail("No more players can be locked.");
            int cost = t.lockCosts.get(Math.min(ln.locks.size(), t.lockCosts.size() - 1));
            if (u.chip < cost) return lacking("chip", u);
            u.chip -= cost;
            ln.locks.add(index);
            return ok("balance", u.balance(), "debit", o("uid", u.id, "chip", cost, "token", 0, "gold", 0));
        });

        s.on("/fs/api/unlock_spin_result", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Lineup ln = lineup(db, u, r.s("lineup"), r.s("tournamentId"), r.s("gameKey"));
            Integer index = r.i("unlockIndex", -1);
            if (u == null || ln == null || !ln.locks.contains(index)) return fail("This player is not locked.");
            Db.Tourn t = db.tourns.get(ln.tourn);
            ln.locks.remove(index);
            if ("0".equals(r.s("spinned"))) u.chip += t.lockCosts.get(Math.min(ln.locks.size(), t.lockCosts.size() - 1));
            return ok("balance", u.balance());
        });

        s.on("/fs/api/abort_spin", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.Lineup ln = db.lineups.get(r.s("lineup"));
            if (ln == null && u != null) ln = db.openLineup(u.id, r.s("tournamentId"), r.s("gameKey"));
            if (ln == null) return fail("No lineup to cancel.");
            if (ln.joined) return fail("This lineup is already entered.");
            db.lineups.remove(ln.id);
            return ok();
        });

        s.on("/fs/api/join_tournament", r -> join(db, db.user(r.s("userId")), db.tourns.get(r.s("tournament")), r.s("lineup")));

        s.on("/fs/api/can_respin", r -> {
            Db.Lineup ln = db.lineups.get(r.s("lineup"));
            if (ln == null || !ln.joined) return fail("This lineup can't be found.");
            return db.status(db.tourns.get(ln.tourn)).equals("upcoming") ? ok() : fail("The games have started: this lineup can no longer change.");
        });

        s.on("/fs/api/start_respin", r -> {
            Db.Lineup ln = db.lineups.get(r.s("lineup"));
            if (ln == null || ln.slots == null) return fail("This lineup can't be found.");
            Db.Tourn t = db.tourns.get(ln.tourn);
            if (!db.status(t).equals("upcoming")) return fail("The games have started: this lineup can no longer change.");
            int respinIndex = -1;
            for (int i = 0; i < ln.slots.length; i++) if (ln.slots[i].id.equals(r.s("injuredPlayerId"))) respinIndex = i;
            List<Integer> locks = new ArrayList<>(ln.locks);
            if (respinIndex >= 0) {
                locks.clear();
                for (int i = 0; i < ln.slots.length; i++) if (i != respinIndex) locks.add(i);
            }
            ln.remain = Math.max(ln.remain, 1);
            Db.User u = db.user(ln.user);
            return ok("game", db.gameJson(db.games.get(ln.gameKey)), "title", db.games.get(ln.gameKey).name,
                    "instantWin", t.iw, "hasInstantWin", t.iw > 0, "lockCosts", t.lockCosts, "locks", locks,
                    "pickedPlayers", db.pickedAll(ln), "remain", ln.remain, "respinIndex", Math.max(0, respinIndex),
                    "spinCost", t.spinCost, "stars", db.stars(ln), "totalScore", db.total(ln), "tournament", db.tournJson(t, u),
                    "rank", String.valueOf(db.rankOf(t, ln)), "totalLineups", String.valueOf(t.entries.size()));
        });

        s.on("/fs/api/commit_respin", r -> {
            Db.Lineup ln = db.lineups.get(r.s("lineup"));
            if (ln == null || !ln.joined) return fail("This lineup can't be found.");
            Db.Tourn t = db.tourns.get(ln.tourn);
            Db.User u = db.user(ln.user);
            int rank = db.rankOf(t, ln);
            return ok("expectedRank", rank, "expectedReward", db.rewardAt(t, rank), "expectedRewardChip", db.rewardAt(t, rank),
                    "tournament", db.tournJson(t, u), "balance", u == null ? null : u.balance());
        });

        // ---- my tournaments ----

        s.on("/fs/api/list_tournaments", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            db.settleDue();
            String status = r.s("status") == null ? "active" : r.s("status").toLowerCase();
            JsonArray tournaments = new JsonArray(), lineups = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (Db.Lineup ln : db.lineups.values()) {
                Db.Tourn t = db.tourns.get(ln.tourn);
                if (!ln.user.equals(u.id) || !ln.joined || !db.status(t).equals(status)) continue;
                lineups.add(db.lineupJson(ln));
                if (seen.add(t.id)) tournaments.add(db.tournJson(t, u));
            }
            return ok("tournaments", tournaments, "lineups", lineups);
        });

        s.on("/fs/api/get_lineup_info", r -> {
            Db.Lineup ln = db.lineups.get(r.s("lineup"));
            if (ln == null) return fail("This lineup can't be found.");
            Db.User owner = db.users.get(ln.user);
            String st = db.status(db.tourns.get(ln.tourn));
            return ok("stars", db.stars(ln), "remain", ln.remain, "status", st.equals("upcoming") ? 0 : st.equals("active") ? 1 : 2,
                    "user", owner == null ? null : o("id", owner.id, "image", owner.image, "premium", false, "rank", owner.rank()),
                    "lineupInfo", db.lineupJson(ln));
        });

        s.on("/fs/api/get_lineup_detail", r -> {
            Db.Lineup ln = db.lineups.get(r.s("lineup"));
            if (ln == null || ln.slots == null) return fail("This lineup can't be found.");
            Db.User owner = db.users.get(ln.user);
            Db.Game g = db.games.get(ln.gameKey);
            return ok("stars", db.stars(ln), "lineupInfo", o("_id", ln.id, "gameKey", g.key, "gameName", g.name,
                    "gameMode", db.tourns.get(ln.tourn).type, "league", ln.league, "lineup", db.lineupPlayers(ln),
                    "lut", ln.ct, "luts", Db.iso(ln.ct), "playerName", owner == null ? "" : owner.name,
                    "totalScore", db.total(ln), "tournamentId", ln.tourn, "userId", ln.user));
        });

        // ---- leaderboards ----

        s.on("/fs/api/get_leaderboard", r -> board(db, r, null));

        s.on("/fs/api/get_crew_leaderboard", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            Db.Crew c = db.crews.get(r.s("crewId"));
            Set<String> only = new HashSet<>(c != null ? c.members : u.friends);
            only.add(u.id);
            return board(db, r, only);
        });
    }

    static Db.Game nextGame(Db db, String league) {
        Db.Game next = null;
        for (Db.Game g : db.games.values()) {
            if (g.league.equalsIgnoreCase(league) && g.first > Db.now() && (next == null || g.first < next.first)) next = g;
        }
        return next;
    }

    static String typeText(String type) {
        switch (type == null ? "" : type) {
            case "fifty": return "The top half of the entries double their fee.";
            case "duel": return "Two players, one winner.";
            case "all_or_nothing": return "The best lineup takes the whole prize pool.";
            case "quick_pick": return "One spin picks your whole lineup.";
            default: return "The three best lineups share the prize pool.";
        }
    }

    static JsonObject scoring(Db.League l) {
        List<JsonObject> rules = List.of(o("v1", "Win", "v2", "+3", "bg", "#1d428a", "tc", "#ffffff"),
                o("v1", "Score", "v2", "+2", "bg", "#1d428a", "tc", "#ffffff"), o("v1", "Assist", "v2", "+1", "bg", "#1d428a", "tc", "#ffffff"));
        return o("title", l.name + " scoring", "subtitle", "Points per event", "colum_left", "Event", "column_right", "Points",
                "scoreMessage", "Lineup score is the sum of its players' points.", "scores", rules, "scoring_rules", rules,
                "tourName", l.key.equals("pga") ? "Stand-In Open" : null);
    }

    static JsonArray entries(Db db, Db.Tourn t) {
        JsonArray a = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (Db.Lineup ln : db.ranked(t)) {
            Db.User u = db.users.get(ln.user);
            if (u != null && seen.add(u.id)) a.add(o("id", u.id, "image", u.image, "premium", false, "rank", u.rank()));
        }
        return a;
    }

    static Db.Tourn tourn(Db db, String id, String gameKey) {
        Db.Tourn t = id == null ? null : db.tourns.get(id);
        if (t == null && gameKey != null) {
            for (Db.Tourn x : db.tourns.values()) if (x.gameKey.equals(gameKey) && x.crewId == null && !x.friendly) return x;
        }
        return t;
    }

    /** The lineup named, else the user's open one for the tournament, else its entered one (edit). */
    static Db.Lineup lineup(Db db, Db.User u, String id, String tournId, String gameKey) {
        Db.Lineup ln = id == null ? null : db.lineups.get(id);
        if (ln != null || u == null) return ln;
        Db.Tourn t = tourn(db, tournId, gameKey);
        ln = db.openLineup(u.id, t == null ? null : t.id, gameKey);
        if (ln == null && t != null) {
            for (Db.Lineup x : db.lineups.values()) if (x.user.equals(u.id) && x.tourn.equals(t.id)) ln = x;
        }
        return ln;
    }

    /** A spin or respin: draws the slots not locked (or only respinIndex), takes the spin cost. */
    static JsonElement spin(Db db, StandInServer.Req r, Db.User u, Db.Tourn t, Db.Lineup ln, boolean free, Integer respinIndex) {
        if (u == null || t == null) return fail("Unknown user or tournament.", "buttonAction", "back");
        if (!db.status(t).equals("upcoming")) return fail("This tournament is closed.", "buttonAction", "back");
        if (ln != null && !ln.user.equals(u.id)) return fail("This lineup belongs to another player.");
        boolean first = db.lineups.values().stream().noneMatch(x -> x.user.equals(u.id) && x.slots != null);
        if (ln == null) ln = db.newLineup(u.id, t);
        if (respinIndex == null && ln.remain <= 0) return fail("You have no spins left for this lineup.");
        int cost = free ? 0 : t.spinCost;
        if (u.chip < cost) return lacking("chip", u);
        if (respinIndex != null) {
            ln.locks.clear();
            for (int i = 0; ln.slots != null && i < ln.slots.length; i++) if (i != respinIndex) ln.locks.add(i);
        } else if (r.s("locks") != null) {
            List<Integer> wanted = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.s("locks")).getAsJsonArray()) wanted.add(e.getAsInt());
            ln.locks.retainAll(wanted);
        }
        db.draw(ln);
        List<Integer> wins = new ArrayList<>();
        for (int i = 0; t.iw > 0 && i < ln.slots.length; i++) {
            if (!ln.locks.contains(i) && db.rnd.nextInt(6) == 0) wins.add(i);
        }
        if ("token".equals(t.winnings)) u.token += wins.size() * t.iw;
        else u.chip += wins.size() * t.iw;
        if (respinIndex != null) ln.locks.clear();
        else ln.remain--;
        u.chip -= cost;
        u.xp += 10;
        int rank = 1, total = t.entries.size();
        for (String id : t.entries) if (!id.equals(ln.id) && db.total(db.lineups.get(id)) > db.total(ln)) rank++;
        if (!t.entries.contains(ln.id)) total++;
        JsonArray picked = db.pickedAll(ln);
        for (int i : wins) picked.get(i).getAsJsonObject().add("instantWin", "token".equals(t.winnings) ? o("token", t.iw) : o("chip", t.iw));
        return ok("lineupId", ln.id, "remain", ln.remain, "pickedPlayers", picked, "totalScore", db.total(ln),
                "stars", db.stars(ln), "spinCost", t.spinCost, "lockCosts", t.lockCosts, "balance", u.balance(),
                "rank", String.valueOf(rank), "totalLineups", String.valueOf(total), "title", db.games.get(t.gameKey).name,
                "tournament", db.tournJson(t, u), "instantWin", t.iw, "hasInstantWin", t.iw > 0, "firstLineup", first);
    }

    /** Enters a spun lineup into a tournament: takes the entry fee in the tournament's currency. */
    static JsonObject join(Db db, Db.User u, Db.Tourn t, String lineupId) {
        if (u == null || t == null) return fail("Unknown user or tournament.", "buttonAction", "back");
        Db.Lineup ln = lineup(db, u, lineupId, t.id, t.gameKey);
        if (ln == null || ln.slots == null || !ln.user.equals(u.id)) return fail("Spin a lineup first.", "buttonAction", "back");
        if (t.entries.contains(ln.id)) return joined(db, u, t, ln);
        if (!db.status(t).equals("upcoming")) return fail("This tournament is closed.", "buttonAction", "back");
        if (t.entries.size() >= t.roomSize) return fail("This tournament is full.", "buttonAction", "back");
        if (t.crewId != null && !db.crews.get(t.crewId).members.contains(u.id)) return fail("Only crew members can enter.");
        if (t.friendly && !t.invitees.contains(u.id) && !u.id.equals(t.ownerId)) return fail("This tourney is by invitation.");
        int mine = 0;
        for (String id : t.entries) if (db.lineups.get(id).user.equals(u.id)) mine++;
        if (mine >= t.maxEntries) return fail("You reached the entry limit of this tournament.");
        int have = "ticket".equals(t.currency) ? u.ticket : "token".equals(t.currency) ? u.token : u.chip;
        if (have < t.fee) return lacking(t.currency, u);
        if ("ticket".equals(t.currency)) u.ticket -= t.fee;
        else if ("token".equals(t.currency)) u.token -= t.fee;
        else u.chip -= t.fee;
        if (ln.joined) {
            Db.Lineup copy = db.newLineup(u.id, t);
            copy.slots = ln.slots.clone();
            ln = copy;
        }
        ln.tourn = t.id;
        ln.joined = true;
        ln.ct = Db.now();
        t.entries.add(ln.id);
        t.refused.remove(u.id);
        u.xp += 50;
        db.stat(u.id, t.league, "placed", 1);
        return joined(db, u, t, ln);
    }

    static JsonObject joined(Db db, Db.User u, Db.Tourn t, Db.Lineup ln) {
        int rank = db.rankOf(t, ln);
        int reward = db.rewardAt(t, rank);
        return ok("expectedRank", rank, "expectedReward", reward, "expectedRewardChip", "chip".equals(t.winnings) ? reward : 0,
                "expectedRewardTicket", "ticket".equals(t.winnings) ? reward : null, "tournament", db.tournJson(t, u),
                "balance", u.balance(), "lineupId", ln.id);
    }

    static JsonObject board(Db db, StandInServer.Req r, Set<String> only) {
        String field = r.s("field") == null ? "chip" : r.s("field");
        db.settleDue();
        List<Map.Entry<String, Double>> rows = db.board(r.s("league"), r.s("period"), field, only);
        JsonArray top = new JsonArray();
        int mine = -1;
        for (int i = 0; i < rows.size() && i < 50; i++) {
            Db.User u = db.users.get(rows.get(i).getKey());
            if (u.id.equals(r.s("userId"))) mine = i;
            top.add(o("id", u.id, "_id", u.id, "name", u.name, "image", u.image, "rank", i + 1, "v", rows.get(i).getValue(),
                    "unit", field, "lut", Db.now(), "luts", Db.iso(Db.now()), "week", 0, "month", 0, "session", 0));
        }
        return ok("leaderboard", o("top", top, "unit", field, "userRankIndex", mine));
    }
}
