/*
 * State of the app's backend stand-in (see StandInServer): users, leagues with teams and players,
 * game slates, tournaments, lineups, crews, invitations and notifications, kept in memory, with a
 * small seed and the JSON forms the app's model classes read.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import static server.StandInServer.o;

class Db {
    /**
     * Times are epoch milliseconds. H is one hour (3,600,000) and D is one day (86,400,000). Slate
     * times, ledger dates and leaderboard windows are all built from these two.
     */
    static final long H = 3_600_000L, D = 24 * H;
    /**
     * Seeded with 42, so the same sequence of draw calls picks the same players on every run. Only
     * draw uses this generator; points seeds a Random of its own.
     */
    final Random rnd = new Random(42);
    /**
     * Shared counter behind every id this store hands out: users, slates, tournaments, lineups,
     * crews, invites, notes and reward ids.
     */
    private int seq;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, League> leagues = new LinkedHashMap<>();
    final Map<String, Game> games = new LinkedHashMap<>();
    final Map<String, Tourn> tourns = new LinkedHashMap<>();
    final Map<String, Lineup> lineups = new LinkedHashMap<>();
    final Map<String, Crew> crews = new LinkedHashMap<>();
    final Map<String, Invite> invites = new LinkedHashMap<>();
    /** Phone number to the verification code last sent to it. */
    final Map<String, String> phoneCodes = new LinkedHashMap<>();
    /** Leaderboard facts: user, league, time, field (chip/token/win/placed), value. */
    final List<Object[]> stats = new ArrayList<>();
    /** The prompts a test has switched on (/stand-in/prompts): survey, newApp, cashPlay. */
    final Set<String> prompts = new HashSet<>();

    /**
     * Formats the pre-incremented counter as 22 zero-padded hex digits after "5f", so every id has
     * 24 characters. For example, the 26th id is "5f" followed by twenty zeros and "1a".
     */
    String newId() {
        return String.format("5f%022x", ++seq);
    }

    /**
     * Every status in the store is computed against this wall clock: slate over or active,
     * tournament history, today's ad count and leaderboard windows. The same data therefore
     * changes state as time passes.
     */
    static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Creates a new formatter on each call, pinned to UTC, so the literal 'Z' suffix matches the
     * time it shows.
     */
    static String iso(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t));
    }

    /**
     * Unlike iso, this uses the machine's default time zone. Two times count as the same day only
     * when their local yyyyMMdd strings are equal.
     */
    static String day(long t) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(t));
    }

    // ---- entities ----

    static class User {
        String id, name = "", email, password, fbId, googleId, deviceId, phone, image, registrationId;
        String country = "US", state = "CA", birthday = "";
        boolean guest, validated, needTutorial, needCrewTutorial, deleted;
        /** Logged in from another device since its phone was last verified. */
        boolean deviceMoved;
        /**
         * Starting balances of every new user: 5000 chips, 20 tokens and 2 tickets. xp starts at
         * 0.
         */
        int registerType, chip = 5000, token = 20, ticket = 2, xp, continuity, videosWatched, adsWatched;
        /**
         * Timestamps in milliseconds. adDay holds the time of the last counted ad, and adsToday
         * compares its local day with today's.
         */
        long regt, llt, lastDailySpin, videoDay, adDay;
        final Map<String, String> favorite = new LinkedHashMap<>();
        final Set<String> friends = new LinkedHashSet<>();
        final Set<String> tutorials = new HashSet<>();
        final List<JsonObject> notes = new ArrayList<>();
        /** The ad places switched on for the user (AdSwitch keys, 1 each), or null: no ads. */
        JsonObject showAd;
        /** Token and ticket history: time, currency (0 token, 1 ticket), amount (+ earned, - redeemed). */
        final List<long[]> ledger = new ArrayList<>();

        /**
         * Each 1000 xp is one level, counted from level 1. For example, xp 2700 gives 1 + 2 =
         * level 3.
         */
        int lv() {
            return 1 + xp / 1000;
        }

        /**
         * Keeps only the digits and reads the first four as the birth year. Month and day are
         * ignored, so the result can be one higher than the true age before the birthday. The
         * length check runs before the non-digits are stripped. A value like "ab12" passes it,
         * then substring throws, and the catch returns -1.
         */
        int age() {
            if (birthday == null || birthday.length() < 4) return -1;
            try {
                int year = Integer.parseInt(birthday.replaceAll("[^0-9]", "").substring(0, 4));
                return Calendar.getInstance().get(Calendar.YEAR) - year;
            } catch (RuntimeException e) {
                return -1;
            }
        }

        /**
         * Two levels per rank, capped at the last entry. Levels 1–2 give Rookie, 3–4 Starter, and
         * level 11 and up Legend. For example, xp 3500 gives level 4, and (4 − 1) / 2 = 1 gives
         * Starter.
         */
        String rank() {
            String[] ranks = {"Rookie", "Starter", "Pro", "All-Star", "MVP", "Legend"};
            return ranks[Math.min(ranks.length - 1, (lv() - 1) / 2)];
        }

        /**
         * Gold is always reported as 0. The store keeps no gold balance.
         */
        JsonObject balance() {
            return o("uid", id, "chip", chip, "token", token, "gold", 0, "ticket", ticket);
        }

        /**
         * The score's xp is the remainder within the current level, against a fixed 1000 per
         * level. Ad availability is 3 minus today's count, never below 0. grade is 0 for guests
         * and 1 otherwise. validTokenUser repeats validated.
         */
        JsonObject json() {
            return o("_id", id, "userId", id, "name", name, "email", email, "image", image, "phone", phone,
                    "country", country, "state", state, "birthday", birthday, "age", age(), "deviceId", deviceId,
                    "regt", regt, "regts", iso(regt), "llt", llt, "loginType", registerType, "grade", guest ? 0 : 1,
                    "favorite", favorite, "lastDailySpin", lastDailySpin, "premium_expire", 0,
                    "score", o("lv", lv(), "rank", rank(), "xp", xp % 1000, "xpNext", 1000),
                    "needTutorial", needTutorial, "needCrewTutorial", needCrewTutorial, "hasSpecialActivity", false,
                    "linked", o("facebook", fbId, "google", googleId),
                    "sharingURL", "/share/" + id,
                    "watchAd", o("available", Math.max(0, 3 - adsToday()), "limitation", 3),
                    "verifyResult", o("validated", validated, "failLocation", false, "failAge", false),
                    "validTokenUser", validated);
        }

        /**
         * A stale counter is not reset here. If adDay is not on today's local date, the method
         * simply reports 0 and adsWatched keeps its old value.
         */
        int adsToday() {
            return day(adDay).equals(day(now())) ? adsWatched : 0;
        }

        /** The Member form friends, crew members and search results use. */
        JsonObject member(User viewer) {
            // isFriend reads the viewer's friend set, not this user's, and is false when there is
            // no viewer. inviteStatus and premium are fixed.
            return o("n", name, "id", id, "image", image, "rank", rank(), "fbid", fbId, "lat", llt,
                    "premium", false, "isFriend", viewer != null && viewer.friends.contains(id), "inviteStatus", 0, "email", email, "phone", phone);
        }

        /**
         * The title is copied into name, banner and header, and the description into message. The
         * extra pairs are added afterwards. JsonObject.add replaces a member of the same name, so
         * an extra "header" overrides the title copy, as the notices below rely on. Inserting at
         * index 0 keeps the newest note first.
         */
        void note(Db db, int dialog, String type, String title, String description, Object... more) {
            JsonObject n = o("_id", db.newId(), "userId", id, "ct", now(), "dialog", dialog, "type", type,
                    "title", title, "name", title, "description", description, "message", description, "read", 0,
                    "banner", title, "header", title);
            JsonObject extra = o(more);
            for (String k : extra.keySet()) n.add(k, extra.get(k));
            notes.add(0, n);
        }
    }

    static class Team {
        String key, name, location, c1, c2;

        /**
         * The jersey path joins the league key, both colour strings and the team key. full_name is
         * the location and the name separated by a space.
         */
        JsonObject json(String league) {
            return o("_id", key, "key", key, "abbr", key, "name", name, "full_name", location + " " + name,
                    "location", location, "league", league,
                    "jersey", o("image", "/images/jersey/" + league + "/" + c1 + "_" + c2 + "_" + key + ".png",
                            "color1", "#" + c1, "color2", "#" + c2));
        }
    }

    static class Player {
        int pid;
        String id, first, last, team, pos;
        double avg;

        /**
         * Team-defence players have an empty first name, so only the last name is shown for them.
         */
        String name() {
            return first.isEmpty() ? last : first + " " + last;
        }

        /**
         * Always between 1 and 90. For example, pid 1001 gives 1001 % 90 + 1 = 12.
         */
        String uniform() {
            return String.valueOf(pid % 90 + 1);
        }
    }

    static class League {
        String key, name, sport, sportName;
        int sportId;
        String[] roster;
        final List<Team> teams = new ArrayList<>();
        final List<Player> players = new ArrayList<>();

        /**
         * Matches keys without regard to case. Returns null when no team has the key.
         */
        Team team(String key) {
            for (Team t : teams) if (t.key.equalsIgnoreCase(key)) return t;
            return null;
        }

        /** Players a lineup can lock: the spin screens hold a lock for all but two slots (golf: four of six). */
        int locks() {
            return roster.length - 2;
        }

        /**
         * The season is the current calendar year. The team list is added only when withTeams is
         * set.
         */
        JsonObject json(boolean withTeams) {
            JsonObject o = o("_id", key, "key", key, "abbr", key.toUpperCase(), "name", name, "sport", sport,
                    "sportName", sportName, "sportId", sportId, "leagueId", sportId, "isActive", true, "canPlay", true,
                    "season", Calendar.getInstance().get(Calendar.YEAR), "seasonStatus", "regular", "conferences", List.of());
            if (withTeams) {
                JsonArray a = new JsonArray();
                for (Team t : teams) a.add(t.json(key));
                o.add("teams", a);
            }
            return o;
        }
    }

    /** One slate of a league's games, which the app calls an available game. */
    static class Game {
        String id, key, league, name;
        long first, last;
        final List<JsonObject> events = new ArrayList<>();

        /**
         * A slate counts as over three hours after its last event's start time. Settlement and
         * real scoring both wait for this.
         */
        boolean over() {
            return now() > last + 3 * H;
        }
    }

    static class Tourn {
        String id, inviteId, name, league, gameKey, type, typeName, typeAbbr, message, crewId, ownerId;
        String currency = "chip", winnings = "chip";
        /**
         * iw stays 0 unless set after creation; the seed sets it only on each slate's standard
         * tournament.
         */
        int fee, roomSize, spin = 5, spinCost = 10, rule = 1, maxEntries = 3, prize;
        /** What one instant win pays, in the tournament's winnings currency; 0: no instant wins. */
        int iw;
        boolean qp, friendly, settled;
        /**
         * Set once, when the object is built. Invitation rows and their cts strings read it.
         */
        final long ct = now();
        /**
         * Default lock prices, one per lock, shared by every tournament that does not replace the
         * list.
         */
        List<Integer> lockCosts = List.of(20, 40, 60, 80, 100, 120);
        final List<String> entries = new ArrayList<>();
        final List<String> invitees = new ArrayList<>();
        final Set<String> refused = new HashSet<>();
    }

    static class Lineup {
        String id, user, tourn, league, gameKey;
        /**
         * Null until draw fills it. Index i holds the player for the league roster role at index
         * i.
         */
        Player[] slots;
        /**
         * Slot indexes whose players draw keeps, provided the slot is already filled.
         */
        final List<Integer> locks = new ArrayList<>();
        /**
         * remain starts as the tournament's spin count. rank and earn stay 0 until settle writes
         * them.
         */
        int remain, rank, earn;
        boolean joined;
        long ct;
    }

    static class Crew {
        String id, name, code, owner;
        boolean allowAdd = true, allowTourney = true;
        long ct;
        final List<String> members = new ArrayList<>();
    }

    /** A friend or crew invitation. */
    static class Invite {
        String id, kind, inviter, invitee, crewId;
        long ct;
    }

    // ---- look-ups ----

    User user(String id) {
        // Deleted users look absent through this method. Code that reads the users map directly,
        // as the JSON builders below do, still sees them.
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    User byEmail(String email) {
        // Returns the first non-deleted match in insertion order, ignoring case. A null email
        // never matches.
        for (User u : users.values()) if (!u.deleted && email != null && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    User byName(String name) {
        // Same rule as byEmail, applied to display names.
        for (User u : users.values()) if (!u.deleted && name != null && name.equalsIgnoreCase(u.name)) return u;
        return null;
    }

    League league(String key) {
        // Keys are lower-cased with a fixed locale, so a key such as "NBA" finds the seeded "nba"
        // league.
        return key == null ? null : leagues.get(key.toLowerCase(Locale.US));
    }

    Player player(String league, String id) {
        League l = league(league);
        // Accepts either the string id (league key, dash, pid) or the bare pid as text. For
        // example, both "mlb-1001" and "1001" find the first seeded player.
        if (l != null) for (Player p : l.players) if (p.id.equals(id) || String.valueOf(p.pid).equals(id)) return p;
        return null;
    }

    /** The user's lineup being spun for a tournament (or game), not yet joined. */
    Lineup openLineup(String user, String tourn, String gameKey) {
        // The loop never stops early, so when several open lineups match, the one inserted last
        // wins. With a tournament given, only its lineups match. Otherwise any open lineup on that
        // slate does.
        Lineup found = null;
        for (Lineup l : lineups.values()) {
            if (l.user.equals(user) && !l.joined && (tourn != null ? tourn.equals(l.tourn) : l.gameKey.equals(gameKey))) found = l;
        }
        return found;
    }

    /**
     * Registration and last-login times both start at creation. The avatar path is derived from
     * the new id.
     */
    User adduser(String name, String email, String password) {
        User u = new User();
        u.id = newId();
        u.name = name;
        u.email = email;
        u.password = password;
        u.regt = u.llt = now();
        u.image = "/images/avatar/" + u.id + ".png";
        users.put(u.id, u);
        return u;
    }

    /**
     * The value is boxed as a Double and the time as a Long. board casts both back, so rows added
     * directly must keep these types, as the seed's 1.0 literal does.
     */
    void stat(String user, String league, String field, double v) {
        stats.add(new Object[]{user, league, now(), field, v});
    }

    // ---- players and scores ----

    /** Points a player scores in a slate: projected before it is over, then a fixed draw around the average. */
    double points(Player p, Game g) {
        if (!g.over()) return p.avg;
        // Seeded from the hash of the player id plus the slate key, so a player's final score on a
        // slate is the same on every call and every run. The draw is 0.4 to 1.6 times the average,
        // rounded to a tenth. For example, an average of 20 gives between 8.0 and 32.0.
        Random r = new Random((p.id + g.key).hashCode());
        return Math.round(p.avg * (0.4 + 1.2 * r.nextDouble()) * 10) / 10.0;
    }

    /**
     * Teams are paired in league order, two per event. Team indexes 0 and 1 share event 0, indexes
     * 2 and 3 share event 1, and so on. belong is 0 for the first team of a pair and 1 for the
     * second. For example, index 5 gives event 2 with belong 1. An unknown team has index −1 and
     * is treated as index 0.
     */
    JsonObject event(Game g, Player p) {
        League l = league(g.league);
        int i = l.teams.indexOf(l.team(p.team));
        // deepCopy keeps the belong and score written below out of the slate's stored event, which
        // other players on the same slate reuse.
        JsonObject e = g.events.get(Math.min(g.events.size() - 1, Math.max(0, i) / 2)).deepCopy();
        e.addProperty("belong", Math.max(0, i) % 2);
        e.addProperty("score", points(p, g));
        return e;
    }

    /**
     * A roster role accepts these positions: FLEX takes RB, WR or TE; G takes PG, SG or G; F takes
     * SF or PF; UTIL takes anything. Every other role needs the exact position. Golf's G role and
     * the hockey goalie role both match pos "G" through the G case.
     */
    boolean fits(String role, String pos) {
        switch (role) {
            case "FLEX": return pos.equals("RB") || pos.equals("WR") || pos.equals("TE");
            case "G": return pos.equals("PG") || pos.equals("SG") || pos.equals("G");
            case "F": return pos.equals("SF") || pos.equals("PF");
            case "UTIL": return true;
            default: return role.equals(pos);
        }
    }

    /** Draws a player for each slot not locked, never the same player twice. */
    void draw(Lineup ln) {
        League l = league(ln.league);
        // Slots are allocated on the first draw only. Later calls keep the array, so locks refer
        // to the same indexes.
        if (ln.slots == null) ln.slots = new Player[l.roster.length];
        Set<String> used = new HashSet<>();
        // The first pass reserves the players of locked, filled slots. The second pass then cannot
        // draw them again into another slot.
        for (int i = 0; i < ln.slots.length; i++) if (ln.locks.contains(i) && ln.slots[i] != null) used.add(ln.slots[i].id);
        for (int i = 0; i < ln.slots.length; i++) {
            if (ln.locks.contains(i) && ln.slots[i] != null) continue;
            List<Player> pool = new ArrayList<>();
            for (Player p : l.players) {
                // In the hockey league, the UTIL role would accept goalies through fits. This flag
                // keeps goalies out of it.
                boolean goalie = l.key.equals("nhl") && p.pos.equals("G") && l.roster[i].equals("UTIL");
                if (!used.contains(p.id) && fits(l.roster[i], p.pos) && !goalie) pool.add(p);
            }
            // If no unused player fits a role, the pool is empty and nextInt(0) throws
            // IllegalArgumentException.
            ln.slots[i] = pool.get(rnd.nextInt(pool.size()));
            used.add(ln.slots[i].id);
        }
    }

    /** The seed's lucky lineup: each slot gets the eligible player who scored most. */
    void best(Lineup ln) {
        // Fills the slots in roster order, taking the highest-scoring unused player for each role.
        // Because the comparison is strict, a tie keeps the earlier player. Unlike draw, it
        // ignores locks and has no goalie rule, and it needs slots already allocated.
        League l = league(ln.league);
        Game g = games.get(ln.gameKey);
        Set<String> used = new HashSet<>();
        for (int i = 0; i < ln.slots.length; i++) {
            Player top = null;
            for (Player p : l.players) {
                if (!used.contains(p.id) && fits(l.roster[i], p.pos) && (top == null || points(p, g) > points(top, g))) top = p;
            }
            ln.slots[i] = top;
            used.add(top.id);
        }
    }

    /**
     * The total is 0 when the lineup has no slots. Otherwise it is the sum of the players' points,
     * rounded to one decimal. Before the slate is over these are projections, so rankings move
     * once it ends.
     */
    double total(Lineup ln) {
        double s = 0;
        Game g = games.get(ln.gameKey);
        if (ln.slots != null) for (Player p : ln.slots) s += points(p, g);
        return Math.round(s * 10) / 10.0;
    }

    /** One to three stars, as many as the score and lineup views hold. */
    int stars(Lineup ln) {
        double best = 0;
        for (Player p : league(ln.league).players) best = Math.max(best, p.avg);
        // Compares the total with the case where every slot scored the league's best average. For
        // example, 8 slots, a best average of 24.9 and a total of 100 give 300 / 199.2 = 1.51,
        // which rounds to 2. The result is clamped to 1–3.
        return Math.max(1, Math.min(3, (int) Math.round(3 * total(ln) / (best * ln.slots.length))));
    }

    /** The rank shown beside a player, in the spin and in a lineup's players alike. */
    static int playerRank(League l, Player p) {
        // Position in the league's player list, modulo 20, plus 1, so always 1–20. For example,
        // index 45 gives rank 6.
        return 1 + l.players.indexOf(p) % 20;
    }

    JsonObject picked(Lineup ln, int i) {
        Player p = ln.slots[i];
        Game g = games.get(ln.gameKey);
        League l = league(ln.league);
        // Team-defence entries are treated as a team: height and weight 0, no birthday, and type
        // Team.
        boolean team = p.pos.equals("D/ST");
        JsonArray last = new JsonArray();
        // Three earlier games, dated one to three days before the slate's first start, scoring
        // 0.85, 1.1 and 1.35 times the average.
        for (int k = 1; k <= 3; k++) {
            JsonObject e = event(g, p);
            e.addProperty("startTime", g.first - k * D);
            e.addProperty("score", Math.round(p.avg * (0.6 + 0.25 * k) * 10) / 10.0);
            last.add(e);
        }
        // The birthday year runs from 1988 to 1999 and the month from 1 to 9, so the "-0" prefix
        // always gives two digits. A player averaging 20 or more gets a medal and the "hot"
        // remark.
        return o("_id", p.id, "playerId", p.pid, "key", p.id, "firstName", p.first, "lastName", p.last,
                "name", p.name(), "full_name", p.name(), "nickname", p.last, "isActive", true, "isInjured", false,
                "uniform", p.uniform(), "position", List.of(p.pos), "role", l.roster[i],
                "height", team ? 0 : 70 + p.pid % 10, "weight", team ? 0 : 180 + p.pid % 60,
                "birthday", team ? null : (1988 + p.pid % 12) + "-0" + (1 + p.pid % 9) + "-15",
                "type", team ? "Team" : "Player", "team", p.team, "abbr", p.team, "location", l.team(p.team).location,
                "nextGame", event(g, p), "lastGames", last, "score", points(p, g), "points", points(p, g),
                "rank", playerRank(l, p), "medal", p.avg >= 20 ? 1 : 0, "remark", p.avg >= 20 ? "hot" : "",
                "locked", ln.locks.contains(i) ? 1 : 0, "notes", List.of());
    }

    /**
     * Needs slots already filled. A null slots array throws here, unlike the two builders below.
     */
    JsonArray pickedAll(Lineup ln) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < ln.slots.length; i++) a.add(picked(ln, i));
        return a;
    }

    /** LineupPlayer (n, sc, po, game) for lineup details. */
    JsonArray lineupPlayers(Lineup ln) {
        JsonArray a = new JsonArray();
        Game g = games.get(ln.gameKey);
        for (int i = 0; ln.slots != null && i < ln.slots.length; i++) {
            Player p = ln.slots[i];
            a.add(o("n", p.name(), "sc", points(p, g), "po", league(ln.league).roster[i], "game", event(g, p),
                    "key", p.id, "rpl", "", "st", List.of(o("v", String.valueOf(points(p, g)), "u", "PTS"))));
        }
        return a;
    }

    /** UserLineUp entries of a lineup. */
    JsonArray userLineup(Lineup ln) {
        JsonArray a = new JsonArray();
        Game g = games.get(ln.gameKey);
        League l = league(ln.league);
        for (int i = 0; ln.slots != null && i < ln.slots.length; i++) {
            Player p = ln.slots[i];
            // t is the slate's first start, the same for every row. rk uses the same rank as the
            // spin screen.
            a.add(o("t", g.first, "n", p.name(), "playerId", p.id, "rm", "", "rk", playerRank(l, p), "tm", p.team, "game", event(g, p),
                    "po", l.roster[i], "rpl", "", "sc", points(p, g), "lbl", "",
                    "st", List.of(o("v", String.valueOf(points(p, g)), "u", "PTS"))));
        }
        return a;
    }

    // ---- games and tournaments ----

    JsonObject gameJson(Game g) {
        // teampool lists every team of the league, in league order.
        JsonArray teampool = new JsonArray();
        for (Team t : league(g.league).teams) teampool.add(t.key);
        List<Integer> ids = new ArrayList<>();
        for (JsonObject e : g.events) ids.add(e.get("eventId").getAsInt());
        Tourn first = null;
        // Picks the earliest public tournament of the slate, meaning no crew and not friendly. The
        // first == null test keeps later matches from replacing it. Fee, spin, prize pool, top
        // prize and tournament id all come from it, with defaults of 0, 5, 0, 0 and null when
        // there is none.
        for (Tourn t : tourns.values()) if (t.gameKey.equals(g.key) && t.crewId == null && !t.friendly && first == null) first = t;
        return o("_id", g.id, "key", g.key, "name", g.name, "league", g.league, "isActive", !g.over(), "isOver", g.over(),
                "firstGameStart", g.first, "lastGameStart", g.last, "enterBy", g.first, "lut", g.first, "luts", iso(g.first),
                "events", ids, "label_l", g.name, "label_s", g.name, "teampool", teampool,
                "date", new SimpleDateFormat("EEE MMM d", Locale.US).format(new Date(g.first)),
                "season", Calendar.getInstance().get(Calendar.YEAR), "info", g.events,
                "fee", first == null ? 0 : first.fee, "lock", league(g.league).locks(), "spin", first == null ? 5 : first.spin,
                "playerSize", league(g.league).roster.length, "prizePool", first == null ? 0 : pool(first),
                "top1Prize", first == null ? 0 : payouts(first).get(0), "tournamentId", first == null ? null : first.id);
    }

    int pool(Tourn t) {
        // A fixed prize overrides the rest. Otherwise the pool is 90% of a full room's fees, with
        // a floor of 100. The multiplication comes before the integer division. For example, fee
        // 100 in a room of 20 gives 1800, and fee 25 in a room of 10 gives 225.
        return t.prize > 0 ? t.prize : Math.max(100, t.fee * t.roomSize * 9 / 10);
    }

    List<Integer> payouts(Tourn t) {
        int p = pool(t);
        switch (t.type) {
            case "fifty": {
                List<Integer> l = new ArrayList<>();
                // The top half of the room splits the pool evenly, rounded down. For example, fee
                // 50 in a room of 10 gives a pool of 450, paid as five places of 90.
                for (int i = 0; i < t.roomSize / 2; i++) l.add(p / Math.max(1, t.roomSize / 2));
                return l;
            }
            case "duel":
            case "all_or_nothing":
                return List.of(p);
            default:
                // Every other type, including quick pick and any unknown type, pays three places
                // of 50%, 30% and 20%. For example, a pool of 1800 pays 900, 540 and 360.
                return List.of(p / 2, p * 3 / 10, p / 5);
        }
    }

    /** Entries of a tournament, best projected or final score first. */
    List<Lineup> ranked(Tourn t) {
        List<Lineup> l = new ArrayList<>();
        for (String id : t.entries) l.add(lineups.get(id));
        // Sorted by descending total, then by earlier creation time for ties.
        l.sort(Comparator.comparingDouble((Lineup x) -> -total(x)).thenComparingLong(x -> x.ct));
        return l;
    }

    int rankOf(Tourn t, Lineup ln) {
        // The result is 1-based, and 0 when the lineup is not among the entries.
        return ranked(t).indexOf(ln) + 1;
    }

    int rewardAt(Tourn t, int rank) {
        List<Integer> p = payouts(t);
        // Ranks outside the paid places, including 0, earn nothing.
        return rank >= 1 && rank <= p.size() ? p.get(rank - 1) : 0;
    }

    String status(Tourn t) {
        Game g = games.get(t.gameKey);
        // Settled or over counts as history. Otherwise the tournament is active once the first
        // event has started, and upcoming before that.
        return t.settled || g.over() ? "history" : now() >= g.first ? "active" : "upcoming";
    }

    /** Tournament/TournamentGame as the app reads it, with the viewer's own entries. */
    JsonObject tournJson(Tourn t, User viewer) {
        Game g = games.get(t.gameKey);
        League l = league(t.league);
        List<Lineup> ranked = ranked(t);
        JsonArray players = new JsonArray();
        int mine = 0, best = 0, earn = 0;
        Lineup myLast = null;
        // Because rows arrive best first, the first row of the viewer's fixes their best rank, and
        // "no" numbers the viewer's entries by rank. myLast ends as the viewer's lowest-ranked
        // entry, and its lineup is the one shown. earn stays 0 until settle has written the
        // entries' earnings.
        for (int i = 0; i < ranked.size(); i++) {
            Lineup ln = ranked.get(i);
            User u = users.get(ln.user);
            boolean me = viewer != null && ln.user.equals(viewer.id);
            if (me) {
                mine++;
                myLast = ln;
                if (best == 0) best = i + 1;
                earn += ln.earn;
            }
            List<String> teams = new ArrayList<>();
            for (Player p : ln.slots) teams.add(p.team);
            // win is −1 before settlement. After it, win is 1 for a paid place and 0 otherwise.
            // total carries the viewer's running count on their own rows only.
            players.add(o("id", ln.user, "n", u == null ? "" : u.name, "li", ln.id, "sc", total(ln), "t", teams,
                    "rank", i + 1, "no", mine, "total", me ? mine : 0, "win", t.settled ? (rewardAt(t, i + 1) > 0 ? 1 : 0) : -1,
                    "reward", reward(t.winnings, rewardAt(t, i + 1))));
        }
        Crew c = t.crewId == null ? null : crews.get(t.crewId);
        List<Integer> pay = payouts(t);
        // canJoin needs a room that is not full, an upcoming status and the viewer below
        // maxEntries. With no own entries, best stays 0 and the expected reward is 0.
        boolean full = t.entries.size() >= t.roomSize;
        JsonObject o = o("_id", t.id, "name", t.name, "roomKey", t.id, "gameKey", t.gameKey, "type", t.type,
                "typeName", t.typeName, "typeAbbr", t.typeAbbr, "gameName", g.name, "firstStart", g.first, "lastStart", g.last,
                "enterBy", g.first, "firstDate", iso(g.first), "lastDate", iso(g.last), "tourName", g.name,
                "players", players, "playerSize", t.entries.size(), "roomSize", t.roomSize, "total", mine,
                "remain", t.spin, "spin", t.spin, "spinCost", t.spinCost, "lock", l.locks(), "lockCosts", t.lockCosts,
                "rule", t.rule, "fee", t.fee, "league", t.league, "sport", l.sport, "mode", t.qp ? 1 : 0,
                "maxEntries", t.maxEntries, "re", t.maxEntries - mine, "payouts", pay, "settled", t.settled, "iw", t.iw,
                "winnings", t.winnings, "currency", t.currency, "prizePool", pool(t), "bestReward", pay.get(0),
                "expectedRank", best, "expectedReward", rewardAt(t, best),
                "full", full, "canJoin", !full && status(t).equals("upcoming") && mine < t.maxEntries,
                "crewId", t.crewId, "crewName", c == null ? null : c.name, "message", t.message,
                "isOwner", viewer != null && viewer.id.equals(t.ownerId), "qp", t.qp ? 1 : 0,
                "joined", t.entries.size(), "accepted", accepted(t), "totalEntries", t.entries.size(),
                "bestRank", best, "earn", earn, "totalReward", earn, "win", t.settled ? (earn > 0 ? 1 : 0) : -1,
                "totalRewards", reward(t.winnings, earn), "userLineup", myLast == null ? null : userLineup(myLast));
        // Token winnings get only the ticket field. Chip and ticket winnings both get the
        // chip-named copies of the pool and the top prize.
        if ("token".equals(t.winnings)) o.addProperty("bestRewardTicket", 0);
        else {
            o.addProperty("prizePoolChip", pool(t));
            o.addProperty("bestRewardChip", pay.get(0));
        }
        return o;
    }

    /**
     * Counts distinct users among the entries. Several entries by one user count once.
     */
    int accepted(Tourn t) {
        Set<String> in = new HashSet<>();
        for (String id : t.entries) in.add(lineups.get(id).user);
        return in.size();
    }

    /**
     * Sets exactly one currency. Any winnings string other than token or ticket counts as chips.
     */
    static JsonObject reward(String currency, int amount) {
        JsonObject r = o("gold", 0, "xp", 0, "chip", 0, "token", 0);
        r.addProperty("token".equals(currency) ? "token" : "ticket".equals(currency) ? "ticket" : "chip", amount);
        return r;
    }

    /** The model Lineup row of My Tournaments. */
    JsonObject lineupJson(Lineup ln) {
        Tourn t = tourns.get(ln.tourn);
        Game g = games.get(ln.gameKey);
        Crew c = t.crewId == null ? null : crews.get(t.crewId);
        // After settlement the stored rank is used. Before it, the live rank by current totals is
        // computed.
        int rank = ln.rank > 0 ? ln.rank : rankOf(t, ln);
        int no = 0;
        // Counts this owner's entries up to and including this lineup, in entry order. For
        // example, with entries A(u), B(v), C(u), lineup C gets 2.
        for (String id : t.entries) {
            if (lineups.get(id).user.equals(ln.user)) no++;
            if (id.equals(ln.id)) break;
        }
        return o("li", ln.id, "tournamentId", t.id, "tournamentName", t.name, "league", t.league, "sport", league(t.league).sport,
                "gameKey", g.key, "gameName", g.name, "firstStart", g.first, "lastStart", g.last, "firstDate", iso(g.first),
                "lastDate", iso(g.last), "fee", t.fee, "currency", t.currency, "winnings", t.winnings, "type", t.type,
                "rule", t.rule, "mode", t.qp ? 1 : 0, "roomSize", t.roomSize, "totalEntries", t.entries.size(),
                "playerSize", ln.slots.length, "no", no, "re", ln.remain, "sc", total(ln), "rank", rank,
                "expectedRank", rank, "expectedReward", rewardAt(t, rank), "bestReward", payouts(t).get(0),
                "prizePool", pool(t), "earn", ln.earn, "totalReward", ln.earn, "earns", reward(t.winnings, ln.earn),
                "win", t.settled ? (ln.earn > 0 ? 1 : 0) : -1, "crewId", t.crewId, "crewName", c == null ? null : c.name,
                "lineup", userLineup(ln));
    }

    /** Pays the entries of every tournament whose games are over, once. */
    void settleDue() {
        // Each tournament is paid once, because settle marks it settled before ranking and this
        // loop skips settled ones.
        for (Tourn t : tourns.values()) if (!t.settled && games.get(t.gameKey).over()) settle(t);
    }

    void settle(Tourn t) {
        t.settled = true;
        List<Lineup> ranked = ranked(t);
        // Every entry gets a rank and earn, including the ones that earn 0. Only entries with a
        // reward, whose user record exists, get the win stats and the note.
        for (int i = 0; i < ranked.size(); i++) {
            Lineup ln = ranked.get(i);
            ln.rank = i + 1;
            ln.earn = rewardAt(t, i + 1);
            User u = users.get(ln.user);
            if (u == null || ln.earn == 0) continue;
            stat(u.id, t.league, "win", 1);
            // Records the amount under the currency's own name, so a 900-chip win adds a "chip"
            // row of 900 beside the "win" row of 1.
            stat(u.id, t.league, t.winnings, ln.earn);
            String rewardId = newId();
            // rank is sent as [place, entry count]. place reports only chips and tokens, so ticket
            // winnings show 0 there.
            u.note(this, 1, "tournament", "You won!", "You placed #" + ln.rank + " in " + t.name + ".",
                    "tournament", t.name, "tournamentId", t.id, "league", t.league, "lineupId", ln.id, "rewardId", rewardId,
                    "rank", List.of(String.valueOf(ln.rank), String.valueOf(t.entries.size())),
                    "reward", reward(t.winnings, ln.earn),
                    "place", o("chip", "chip".equals(t.winnings) ? ln.earn : 0, "token", "token".equals(t.winnings) ? ln.earn : 0, "gold", 0));
        }
    }

    // ---- crews and invitations ----

    JsonObject crewJson(Crew c, User viewer) {
        JsonArray members = new JsonArray();
        // Skips ids with no user record. Deleted users still have a record and so still appear.
        for (String id : c.members) {
            User m = users.get(id);
            if (m != null) members.add(m.member(viewer));
        }
        JsonArray tis = new JsonArray();
        // Only crew tournaments that are not yet settled are listed.
        for (Tourn t : tourns.values()) if (c.id.equals(t.crewId) && !t.settled) tis.add(tourneyInvite(t));
        return o("_id", c.id, "name", c.name, "code", c.code, "ownerId", c.owner, "ct", c.ct, "cts", iso(c.ct),
                "members", members, "setting", o("allowAddMember", c.allowAdd, "allowCreateTourney", c.allowTourney),
                "tournamentInvitations", tis);
    }

    /** Crew.TournamentInvitation of a crew or friend tourney. */
    JsonObject tourneyInvite(Tourn t) {
        Game g = games.get(t.gameKey);
        Crew c = t.crewId == null ? null : crews.get(t.crewId);
        User owner = users.get(t.ownerId);
        // A friends' tourney has no crew: its rows name who it is from, the inviter.
        String from = c != null ? c.name : owner == null ? t.name : owner.name;
        return o("_id", t.inviteId, "tournamentId", t.id, "crewId", t.crewId, "crewName", from,
                "crewSize", c == null ? t.invitees.size() + 1 : c.members.size(), "ct", t.ct, "cts", iso(t.ct),
                "enterBy", g.first, "fee", t.fee, "gameKey", t.gameKey, "gameName", g.name,
                "gameType", t.type, "gameTypeName", t.typeName, "invitees", t.invitees, "inviter", t.ownerId,
                "invited", t.invitees.size(), "accepted", accepted(t), "joined", t.entries.size(), "league", t.league,
                "message", t.message, "name", t.name, "qp", t.qp);
    }

    Tourn byInvite(String inviteId) {
        // Returns the first match in insertion order. Tournaments without an invite id never
        // match.
        for (Tourn t : tourns.values()) if (t.inviteId != null && t.inviteId.equals(inviteId)) return t;
        return null;
    }

    JsonObject inviteJson(Invite i) {
        User a = users.get(i.inviter), b = users.get(i.invitee);
        Crew c = i.crewId == null ? null : crews.get(i.crewId);
        // name is the crew's name for a crew invite and the inviter's name otherwise. A missing
        // user gives an empty name and a null fbid.
        return o("_id", i.id, "inviter", i.inviter, "invitee", i.invitee, "inviterName", a == null ? "" : a.name,
                "inviteeName", b == null ? "" : b.name, "inviterFbid", a == null ? null : a.fbId, "crewId", i.crewId,
                "crewName", c == null ? "" : c.name, "name", c == null ? (a == null ? "" : a.name) : c.name,
                "ct", i.ct, "cts", iso(i.ct));
    }

    Invite findInvite(String kind, String inviter, String invitee, String crewId) {
        for (Invite i : invites.values()) {
            // A null crewId matches an invite for any crew between the same two users of that
            // kind.
            if (i.kind.equals(kind) && i.inviter.equals(inviter) && i.invitee.equals(invitee)
                    && (crewId == null || crewId.equals(i.crewId))) return i;
        }
        return null;
    }

    Invite invite(String kind, String inviter, String invitee, String crewId) {
        // Returns an existing matching invite instead of adding a second one. With a null crewId,
        // that can be an invite naming some crew.
        Invite i = findInvite(kind, inviter, invitee, crewId);
        if (i != null) return i;
        i = new Invite();
        i.id = newId();
        i.kind = kind;
        i.inviter = inviter;
        i.invitee = invitee;
        i.crewId = crewId;
        i.ct = now();
        invites.put(i.id, i);
        return i;
    }

    // ---- seed ----

    Db() {
        // The spin screen fills its reels with nine different jerseys of the league, so every league
        // has ten teams.
        String[][] teams = {
                {"mlb", "NYY", "New York", "Yankees", "0c2340", "c4ced4", "BOS", "Boston", "Red Sox", "bd3039", "0c2340",
                        "LAD", "Los Angeles", "Dodgers", "005a9c", "ef3e42", "CHC", "Chicago", "Cubs", "0e3386", "cc3433",
                        "ATL", "Atlanta", "Braves", "13274f", "ce1141", "HOU", "Houston", "Astros", "002d62", "eb6e1f", "SF", "San Francisco", "Giants", "fd5a1e", "27251f",
                        "STL", "St. Louis", "Cardinals", "c41e3a", "0c2340", "SEA", "Seattle", "Mariners", "0c2c56", "005c5c", "TEX", "Texas", "Rangers", "003278", "c0111f"},
                {"nfl", "NE", "New England", "Patriots", "002244", "c60c30", "DAL", "Dallas", "Cowboys", "041e42", "869397",
                        "GB", "Green Bay", "Packers", "203731", "ffb612", "KC", "Kansas City", "Chiefs", "e31837", "ffb81c",
                        "PHI", "Philadelphia", "Eagles", "004c54", "a5acaf", "SF", "San Francisco", "49ers", "aa0000", "b3995d", "BUF", "Buffalo", "Bills", "00338d", "c60c30",
                        "PIT", "Pittsburgh", "Steelers", "101820", "ffb612", "MIA", "Miami", "Dolphins", "008e97", "fc4c02", "DEN", "Denver", "Broncos", "fb4f14", "002244"},
                {"nba", "LAL", "Los Angeles", "Lakers", "552583", "fdb927", "BOS", "Boston", "Celtics", "007a33", "ba9653",
                        "GSW", "Golden State", "Warriors", "1d428a", "ffc72c", "MIA", "Miami", "Heat", "98002e", "f9a01b",
                        "CHI", "Chicago", "Bulls", "ce1141", "000000", "NYK", "New York", "Knicks", "006bb6", "f58426", "DAL", "Dallas", "Mavericks", "00538c", "b8c4ca",
                        "DEN", "Denver", "Nuggets", "0e2240", "fec524", "PHX", "Phoenix", "Suns", "1d1160", "e56020", "MIL", "Milwaukee", "Bucks", "00471b", "eee1c6"},
                {"nhl", "NYR", "New York", "Rangers", "0038a8", "ce1126", "TOR", "Toronto", "Maple Leafs", "00205b", "ffffff",
                        "MTL", "Montreal", "Canadiens", "af1e2d", "192168", "CHI", "Chicago", "Blackhawks", "cf0a2c", "000000",
                        "BOS", "Boston", "Bruins", "000000", "fcb514", "DET", "Detroit", "Red Wings", "ce1126", "ffffff", "PIT", "Pittsburgh", "Penguins", "000000", "fcb514",
                        "EDM", "Edmonton", "Oilers", "041e42", "ff4c00", "VGK", "Vegas", "Golden Knights", "b4975a", "333f42", "COL", "Colorado", "Avalanche", "6f263d", "236192"},
                {"pga", "USA", "United States", "Team USA", "b22234", "3c3b6e", "EUR", "Europe", "Team Europe", "003399", "ffcc00",
                        "INT", "International", "Team International", "006747", "ffffff",
                        "ENG", "England", "Team England", "ffffff", "cf142b", "SCO", "Scotland", "Team Scotland", "005eb8", "ffffff", "IRL", "Ireland", "Team Ireland", "169b62", "ff883e",
                        "ESP", "Spain", "Team Spain", "aa151b", "f1bf00", "SWE", "Sweden", "Team Sweden", "006aa7", "fecc00", "AUS", "Australia", "Team Australia", "00008b", "ffcd00",
                        "JPN", "Japan", "Team Japan", "ffffff", "bc002d"}};
        // Rows align by index with the teams rows. The columns are display name, sport, sport
        // name, sport id, the lineup roles, and the positions each team supplies one player for.
        // For example, the football row gives seven players per team, and its FLEX slot draws from
        // their RB, WR and TE. The basketball row supplies PG, SG, SF, PF, C, PG and SF, from
        // which the G, F and UTIL roles draw.
        String[][] meta = {
                {"MLB", "baseball", "Baseball", "3", "SP,C,1B,2B,3B,SS,OF,OF", "SP,C,1B,2B,3B,SS,OF,OF"},
                {"NFL", "football", "Football", "2", "QB,RB,RB,WR,WR,TE,FLEX,D/ST", "QB,RB,RB,WR,WR,TE,D/ST"},
                {"NBA", "basketball", "Basketball", "0", "PG,SG,SF,PF,C,G,F,UTIL", "PG,SG,SF,PF,C,PG,SF"},
                {"NHL", "hockey", "Hockey", "1", "C,C,W,W,D,D,G,UTIL", "C,C,W,W,D,D,G"},
                {"PGA", "golf", "Golf", "4", "G,G,G,G,G,G", "G,G,G,G"}};
        // Twenty first names and twenty-four last names, picked by pid below, so different players
        // can share a full name.
        String[] firsts = {"Alex", "Ben", "Carl", "Dan", "Eli", "Finn", "Gus", "Hank", "Ivan", "Jack", "Kyle", "Leo", "Max", "Nate", "Owen", "Paul", "Ray", "Sam", "Tom", "Vic"};
        String[] lasts = {"Adams", "Brooks", "Carter", "Dalton", "Ellis", "Foster", "Grant", "Hayes", "Irwin", "Jensen", "Keller", "Lowe", "Mason", "Nolan", "Ortiz", "Porter", "Quinn", "Reyes", "Shaw", "Tate", "Underwood", "Vance", "Walsh", "Young"};
        // Pre-incremented and never reset between leagues, so the first player is 1001 and every
        // pid is unique across all leagues.
        int pid = 1000;
        for (int li = 0; li < teams.length; li++) {
            League l = new League();
            l.key = teams[li][0];
            l.name = meta[li][0];
            l.sport = meta[li][1];
            l.sportName = meta[li][2];
            l.sportId = Integer.parseInt(meta[li][3]);
            l.roster = meta[li][4].split(",");
            // After the league key, each team takes five entries: key, location, name and two
            // colours. The k + 4 test stops before an incomplete group. Ten groups give ten teams
            // per league.
            for (int k = 1; k + 4 < teams[li].length; k += 5) {
                Team t = new Team();
                t.key = teams[li][k];
                t.location = teams[li][k + 1];
                t.name = teams[li][k + 2];
                t.c1 = teams[li][k + 3];
                t.c2 = teams[li][k + 4];
                l.teams.add(t);
            }
            String[] positions = meta[li][5].split(",");
            for (Team t : l.teams) {
                for (String pos : positions) {
                    Player p = new Player();
                    p.pid = ++pid;
                    p.id = l.key + "-" + p.pid;
                    p.team = t.key;
                    p.pos = pos;
                    if (pos.equals("D/ST")) {
                        p.first = "";
                        p.last = t.name + " D/ST";
                    } else {
                        // For example, pid 1001 gives 7007 % 20 = 7, which is Hank, and 11011 % 24
                        // = 19, which is Tate.
                        p.first = firsts[(pid * 7) % firsts.length];
                        p.last = lasts[(pid * 11) % lasts.length];
                    }
                    // Ranges from 6.0 to 24.9. For example, pid 1001 gives 37037 % 190 = 177, so 6
                    // + 17.7 = 23.7.
                    p.avg = Math.round((6 + (pid * 37 % 190) / 10.0) * 10) / 10.0;
                    l.players.add(p);
                }
            }
            leagues.put(l.key, l);
            // Three slates per league, for yesterday, today and tomorrow, which is fifteen in all.
            for (int d = -1; d <= 1; d++) addGame(l, d);
        }
        // Tournaments of every slate: a spread of types, fees and currencies.
        for (Game g : new ArrayList<>(games.values())) {
            // Five tournaments per slate, 75 in all. Only the standard ones pay instant wins, 25
            // each. The all-or-nothing ones pay a fixed 50 tokens.
            addTourn(g, "standard", 100, 20, "chip", 0).iw = 25;
            addTourn(g, "quick_pick", 25, 10, "chip", 0);
            addTourn(g, "fifty", 50, 10, "chip", 0);
            addTourn(g, "duel", 200, 2, "chip", 0);
            addTourn(g, "all_or_nothing", 300, 10, "token", 50);
        }
        // Users: a few members who know each other, share a crew and have played yesterday.
        String[] names = {"demo", "casey", "jordan", "riley", "morgan"};
        List<User> seeded = new ArrayList<>();
        // xp values are 300, 1100, 1900, 2700 and 3500, giving levels 1, 2, 2, 3 and 4. Only the
        // first two users are validated. Each ledger earns 40 tokens twenty days ago and redeems
        // 20 ten days ago.
        for (int i = 0; i < names.length; i++) {
            User u = adduser(names[i], names[i] + "@example.com", "password");
            u.registerType = 1;
            u.birthday = "1990-0" + (i + 1) + "-15";
            u.xp = 800 * i + 300;
            u.validated = i < 2;
            u.favorite.put("nfl", "KC");
            u.ledger.add(new long[]{now() - 20 * D, 0, 40});
            u.ledger.add(new long[]{now() - 10 * D, 0, -20});
            seeded.add(u);
        }
        User demo = seeded.get(0);
        // The first user befriends the second to fourth users in both directions. The fifth user
        // is not a friend and only sends a friend invitation below.
        for (User u : seeded.subList(1, 4)) {
            demo.friends.add(u.id);
            u.friends.add(demo.id);
        }
        Crew c = new Crew();
        c.id = newId();
        c.name = "Weekend Warriors";
        c.code = "WKND";
        c.owner = seeded.get(1).id;
        c.ct = now() - 30 * D;
        // The second user owns the crew. Its members are the owner, the first user and the third
        // user.
        c.members.addAll(List.of(seeded.get(1).id, demo.id, seeded.get(2).id));
        crews.put(c.id, c);
        invite("friend", seeded.get(4).id, demo.id, null);
        for (Tourn t : new ArrayList<>(tourns.values())) {
            // Only yesterday's slates are over by now: the last event starts four hours after base
            // and is over three hours later, eleven hours past yesterday's hour. So only
            // yesterday's standard tournaments get entries: five users in five leagues make 25
            // lineups.
            if (!games.get(t.gameKey).over() || !t.type.equals("standard")) continue;
            for (User u : seeded) {
                Lineup ln = newLineup(u.id, t);
                draw(ln);
                // In that league every role is one exact position, so taking the top scorer per
                // slot gives the first user the highest total a lineup there can reach.
                if (u == demo && t.league.equals("mlb")) best(ln);
                ln.joined = true;
                // Entered two hours before the slate began. The matching "placed" stat is dated
                // the same, so it falls inside a one-week leaderboard.
                ln.ct = games.get(t.gameKey).first - 2 * H;
                t.entries.add(ln.id);
                stats.add(new Object[]{u.id, t.league, ln.ct, "placed", 1.0});
            }
        }
        // Pays the seeded entries right away, which writes the win stats and win notes before the
        // welcome note.
        settleDue();
        demo.note(this, 8, "news", "Welcome back", "New slates are open in every league.");
        // One notice of each kind the inbox opens, for riley.
        noticesOfEachKind(seeded.get(3), 0);
    }

    /**
     * One notice of each kind the inbox opens (a win comes from a settled tourney). The player update
     * is on the given spot of the member's latest entered lineup, if any: its player can be replaced while its games have not started.
     */
    void noticesOfEachKind(User riley, int injuredSlot) {
        Lineup ln = null;
        // Keeps the last joined lineup in insertion order. In the seed that is the golf league's
        // settled entry, so canRespin comes out false.
        for (Lineup x : lineups.values()) if (x.user.equals(riley.id) && x.joined) ln = x;
        if (ln != null) {
            Player p = ln.slots[injuredSlot];
            // Replacing is offered only while the tournament is still upcoming.
            boolean canRespin = status(tourns.get(ln.tourn)).equals("upcoming");
            riley.note(this, 0, "player_status", "Player update", p.name() + " is out for the game.", "league", ln.league,
                    "lineupId", ln.id, "tournamentId", ln.tourn, "canRespin", canRespin,
                    "hint", canRespin ? "Replace him with a free respin?" : "His games have started: this lineup can no longer change.",
                    "player", o("name", p.name(), "team", p.team, "uniform", p.uniform(), "injuredPlayerId", p.id));
        }
        // Notes are prepended, so in the inbox each later call here appears above the earlier
        // ones, and the push note ends up first.
        riley.note(this, 2, "achievement", "Achievement", "You reached a new level.", "rewardId", newId(),
                "reward", o("chip", 300),
                "achievement", o("key", "level", "v", 1, "title", "Level up", "action", "Reach level 2", "reward", o("chip", 300, "gold", 0, "xp", 50)));
        riley.note(this, 3, "promotion", "Weekend special", "Double chips on every store pack.", "header", "WEEKEND SPECIAL",
                "hint", "Offer ends Sunday.", "image", "/images/ffc700_202020_promo.png",
                "btns", List.of(o("label", "OK", "action", "dismiss")));
        riley.note(this, 9, "offerwall", "Task reward", "You completed an offer.", "header", "TASK COMPLETE", "rewardId", newId(),
                "reward", reward("chip", 500));
        riley.note(this, 10, "refund", "Refund", "A cancelled tourney's fee was refunded.", "header", "REFUND", "rewardId", newId(),
                "refundChips", 100, "reward", o("chip", 100));
        riley.note(this, 11, "push", "Fantasy Spin", "New tourneys open tonight.", "header", "TONIGHT");
    }

    /**
     * Starts with the tournament's spin count and no slots. The lineup is stored but not added to
     * the tournament's entries; the seed adds those itself.
     */
    Lineup newLineup(String user, Tourn t) {
        Lineup ln = new Lineup();
        ln.id = newId();
        ln.user = user;
        ln.tourn = t.id;
        ln.league = t.league;
        ln.gameKey = t.gameKey;
        ln.remain = t.spin;
        ln.ct = now();
        lineups.put(ln.id, ln);
        return ln;
    }

    private void addGame(League l, int dayOffset) {
        // Starts from the current local hour, with minutes and smaller fields zeroed. base adds
        // the day offset and four hours.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long base = c.getTimeInMillis() + dayOffset * D + 4 * H;
        Game g = new Game();
        g.id = newId();
        g.league = l.key;
        // A golf round's key names it after its "]", as the tournament list's headers read it.
        g.key = l.key.equals("pga") ? "[" + day(base) + "] Round " + (dayOffset + 2) : l.key + "_" + day(base);
        g.name = l.key.equals("pga") ? "Stand-In Open" : l.name + " " + new SimpleDateFormat("MMM d", Locale.US).format(new Date(base)) + " Slate";
        g.first = base;
        // Consecutive teams are paired, and each pair starts one hour after the previous one. With
        // ten teams that is five events from base to base + 4H, and last ends at base + 4H.
        for (int i = 0; i + 1 < l.teams.size(); i += 2) {
            Team a = l.teams.get(i), b = l.teams.get(i + 1);
            long start = base + (i / 2) * H;
            // games.size() counts the slates made before this one, so each slate gets its own
            // block of ten event ids. For example, the third slate uses 10020, 10022 and so on up
            // to 10028. Id 9 of a block is left for the odd-team event.
            g.events.add(o("eventId", 10_000 + games.size() * 10 + i, "key", g.key + "_" + i, "startTime", start,
                    "teeTime", l.key.equals("pga") ? start : null, "teams", Arrays.asList(a.key, b.key),
                    "name", l.key.equals("pga") ? g.name : a.key + " @ " + b.key, "score", 0, "belong", 0, "ppd", 0));
            g.last = start;
        }
        // With an odd team count, the last team is paired with the first, at the last start time.
        // The seeded leagues all have ten teams, so the seed never takes this path.
        if (l.teams.size() % 2 == 1) {
            Team a = l.teams.get(l.teams.size() - 1);
            g.events.add(o("eventId", 10_000 + games.size() * 10 + 9, "key", g.key + "_x", "startTime", g.last,
                    "teeTime", g.last, "teams", Arrays.asList(a.key, l.teams.get(0).key), "name", g.name, "score", 0, "belong", 0, "ppd", 0));
        }
        // Slates are stored by key, not by id. Tournaments and lineups refer to them by that key.
        games.put(g.key, g);
    }

    /**
     * Each entry holds the display name, the abbreviation and the rule number, in that order.
     */
    static final Map<String, String[]> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put("quick_pick", new String[]{"Quick Pick", "QP", "1"});
        TYPES.put("standard", new String[]{"Standard", "STD", "1"});
        TYPES.put("fifty", new String[]{"50/50", "50/50", "2"});
        TYPES.put("all_or_nothing", new String[]{"Winner Take All", "WTA", "3"});
        TYPES.put("duel", new String[]{"1v1 Duel", "DUEL", "4"});
    }

    /** Prop-bet tourney types (name, abbr, rule) of the leagues that offer prop bets. */
    static final Map<String, String[]> PROP_TYPES = Map.of("prop_bet_pari", new String[]{"Over/Under Fantasy", "O/U Fantasy", "1"});

    Tourn addTourn(Game g, String type, int fee, int room, String winnings, int prize) {
        Tourn t = new Tourn();
        t.id = newId();
        t.league = g.league;
        t.gameKey = g.key;
        t.type = type;
        // An unknown type gets the standard labels but keeps its own type string. payouts
        // therefore treat it as three places.
        String[] info = TYPES.getOrDefault(type, PROP_TYPES.getOrDefault(type, TYPES.get("standard")));
        t.typeName = info[0];
        t.typeAbbr = info[1];
        t.rule = Integer.parseInt(info[2]);
        // The name is the league name and the type name, upper-cased. For example, a league named
        // ABC gives "ABC STANDARD".
        t.name = (league(g.league).name + " " + info[0]).toUpperCase(Locale.US);
        t.fee = fee;
        t.roomSize = room;
        t.winnings = winnings;
        t.prize = prize;
        // Any type starting with quick_pick gets one spin and the quick-pick mode.
        if (type.startsWith("quick_pick")) {
            t.spin = 1;
            t.qp = true;
        }
        // Two-player rooms allow one entry per user. Others keep the default of three.
        if (room == 2) t.maxEntries = 1;
        tourns.put(t.id, t);
        return t;
    }

    /** Users sorted by a leaderboard field over a period. */
    List<Map.Entry<String, Double>> board(String league, String period, String field, Set<String> only) {
        // "month" looks back 30 days and "season" 365 days. Any other period, null included, looks
        // back 7 days.
        long since = now() - ("month".equals(period) ? 30 * D : "season".equals(period) ? 365 * D : 7 * D);
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Object[] s : stats) {
            // A null league or "all" sums across all leagues. Otherwise the league is compared
            // without regard to case.
            boolean leagueOk = league == null || "all".equals(league) || league.equalsIgnoreCase((String) s[1]);
            // Rows of deleted or unknown users are skipped through user(). When only is given, it
            // restricts the board to those ids.
            if (leagueOk && (long) s[2] >= since && field.equals(s[3]) && user((String) s[0]) != null
                    && (only == null || only.contains(s[0]))) {
                sums.merge((String) s[0], (Double) s[4], Double::sum);
            }
        }
        List<Map.Entry<String, Double>> l = new ArrayList<>(sums.entrySet());
        // Sorted by descending sum. List.sort is stable, so users with equal sums keep the order
        // in which their first matching row appeared.
        l.sort(Collections.reverseOrder(Map.Entry.comparingByValue()));
        return l;
    }
}
