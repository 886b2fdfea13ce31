/*
 * Endpoints of the app's backend stand-in (see StandInServer) for the start chain and the account:
 * init, login, sign-up, profile, phone, notifications, daily spin, career, store, video wall, ads,
 * token market and ledgers, promotions.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StandInServer.fail;
import static server.StandInServer.j;
import static server.StandInServer.lacking;
import static server.StandInServer.o;
import static server.StandInServer.ok;

class UserApi {
    static final String VERSION = "3.2.0";
    /** Store goods: key, chips, price. */
    static final Object[][] GOODS = {{"stack_of_chip_ticket", 5000, "0.99"}, {"bag_of_chip_ticket", 12000, "1.99"},
            {"crate_of_chip_ticket", 30000, "4.99"}, {"chest_of_chip_ticket", 65000, "9.99"},
            {"vault_of_chip_ticket", 140000, "19.99"}, {"truck_of_chip_ticket", 400000, "49.99"}};
    static final List<Integer> VIDEO_REWARDS = List.of(50, 50, 100, 100, 200);

    static void register(StandInServer s) {
        Db db = s.db;

        // The welcome board is for accounts made after the seeded ones.
        long boardAfter = Db.now() + 1;
        s.on("/fs/init", r -> {
            JsonArray leagues = new JsonArray();
            for (Db.League l : db.leagues.values()) leagues.add(l.json(true));
            JsonArray types = new JsonArray();
            for (Map.Entry<String, String[]> e : Db.TYPES.entrySet()) {
                types.add(o("key", e.getKey(), "name", e.getValue()[0], "winningRule", Integer.parseInt(e.getValue()[2])));
            }
            // The networks whose screens the app has, behind the ad SDK's stand-in or the links below;
            // Pollfish also brings the survey prompt at start, so it is on only when a test asks.
            JsonObject walls = o("fantasySpin", true, "ironSource", true, "tapJoy", true, "revU", true);
            JsonObject surveys = o("pollfish", db.prompts.contains("survey"), "bitlabs", true);
            JsonObject cost = o("chip", 20, "gold", 0);
            JsonObject config = o("consumption", o("costLock", cost, "costUpgrade", cost, "costSpin", o("chip", 10, "gold", 0)),
                    "gameTypeInfo", Map.of("standard", "Top three lineups share the prize pool."),
                    "defaultOfferwalls", o("chip", "fantasySpin", "gold", "fantasySpin"),
                    "enableOfferwalls", o("android", walls), "stores", o("android", o("fsStore", true)), "surveys", o("android", surveys),
                    "enableTokens", o("ios", true, "android", true, "message", ""),
                    "share", o("inviteCrewURL", "/share/crew", "inviteMessage", o("contact", "Join me!", "facebook", "Join me!", "general", "Join me!"),
                            "shareAppInfo", o("image", "/images/share.png", "text", "Spin with me", "url", "/share")),
                    "enableFeaturedOffer", true, "enablePhoneVerification", true, "enableOfferwall", false, "enableIAP", true,
                    "enablePrizeout", false, "newFSRedirect", redirect(db),
                    "watchAdGift", o("chip", 100, "gold", 0), "linkFacebookGift", o("chip", 500, "gold", 0),
                    "dailySpinBonus", List.of(0, 10, 20, 30, 40, 50, 60), "dailySpinTickets", List.of(0, 0, 0, 0, 0, 0, 1),
                    "link", o("fantasyspinOfferwall", s.url() + "/offerwall", "fantasyspinStoreLink", s.url() + "/store",
                            "featuredOffer", s.url() + "/featured_offer?u=__USER_ID__&p=__PLATFORM__&v=__VERSION__",
                            "newFSLinkBtn", s.url() + "/new-app", "newFSLinkPopup", s.url() + "/new-app", "newFSLinkNotAllow", s.url() + "/new-app/unavailable"));
            JsonArray countries = new JsonArray();
            countries.add(o("code", "US", "countrycode", 1, "name", "United States", "order", 0, "states",
                    List.of(o("code", "CA", "name", "California"), o("code", "NY", "name", "New York"),
                            o("code", "TX", "name", "Texas"), o("code", "WA", "name", "Washington"))));
            countries.add(o("code", "CA", "countrycode", 1, "name", "Canada", "order", 1, "states",
                    List.of(o("code", "ON", "name", "Ontario"), o("code", "QC", "name", "Quebec"))));
            return ok("androidVersion", s.androidVersion, "iosVersion", VERSION, "leagues", leagues, "gameTypes", types,
                    "config", config, "countries", countries, "preloadImages", List.of(),
                    "board", o("key", "welcome-board", "regtAfter", boardAfter,
                            "message", "Welcome to Fantasy Spin! Spin a lineup, join a tourney and climb the leaderboard."));
        });

        s.on("/fs/fs_login", r -> {
            Db.User u;
            if (r.s("email") != null) {
                u = db.byEmail(r.s("email"));
                if (u == null || u.password == null || !u.password.equals(r.s("password"))) return fail("Incorrect email or password.");
            } else {
                u = db.user(r.s("userId"));
                if (u == null) return fail("This account can't be found. Please log in again.");
            }
            return login(db, u, r.s("deviceId"));
        });

        s.on("/fs/social_login", r -> {
            Db.User u = null;
            for (Db.User x : db.users.values()) {
                if (x.deleted) continue;
                if (r.s("fbId") != null && r.s("fbId").equals(x.fbId) || r.s("googleId") != null && r.s("googleId").equals(x.googleId)) u = x;
            }
            if (u == null && r.s("email") != null && (u = db.byEmail(r.s("email"))) != null) {
                if (r.s("fbId") != null) u.fbId = r.s("fbId");
                if (r.s("googleId") != null) u.googleId = r.s("googleId");
            }
            if (u == null) return fail("Please sign up to continue.", "needRegister", true);
            return login(db, u, r.s("deviceId"));
        });

        s.on("/fs/register_guest", r -> {
            Db.User u = db.adduser("Guest" + (1000 + db.users.size()), null, null);
            u.guest = true;
            u.needTutorial = true;
            u.needCrewTutorial = true;
            return userResult(db, u, "registerType", 0);
        });

        s.on("/fs/check_email", r -> {
            String email = r.s("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email.");
            return db.byEmail(email) != null ? fail("This email is already registered.") : ok();
        });

        s.on("/fs/check_name", r -> {
            String name = r.s("name");
            if (name == null || name.length() < 3) return fail("User names need at least 3 characters.");
            return db.byName(name) != null ? fail("This user name is taken.") : ok();
        });

        s.on("/fs/register_member", r -> {
            String email = r.s("email"), name = r.s("name");
            Db.User u = db.user(r.s("userId"));
            // A guest signing up sends no user id: the guest on this device becomes the member.
            for (Db.User x : db.users.values()) {
                if (u == null && x.guest && !x.deleted && x.deviceId != null && x.deviceId.equals(r.s("deviceId"))) u = x;
            }
            if (email == null || name == null) return fail("Email and user name are required.");
            Db.User other = db.byEmail(email);
            if (other != null && other != u) return fail("This email is already registered.");
            other = db.byName(name);
            if (other != null && other != u) return fail("This user name is taken.");
            if (r.s("fbId") == null && r.s("googleId") == null && (r.s("password") == null || r.s("password").length() < 6)) {
                return fail("Passwords need at least 6 characters.");
            }
            if (u == null) {
                u = db.adduser(name, email, r.s("password"));
                u.needTutorial = true;
                u.needCrewTutorial = true;
                u.note(db, 8, "news", "Welcome!", "Your account is ready: spin your first lineup.");
            }
            u.guest = false;
            u.name = name;
            u.email = email;
            if (r.s("password") != null) u.password = r.s("password");
            profile(u, r.f);
            u.registerType = u.fbId != null ? 2 : u.googleId != null ? 3 : 1;
            u.deviceId = r.s("deviceId");
            return userResult(db, u, "registerType", u.registerType);
        });

        s.on("/fs/forget_password", r -> {
            if (db.byEmail(r.s("email")) == null) return fail("No account uses this email.");
            // No mail is sent here. The reply only says a reset link went to the address, and no
            // reset request is stored, so a reset never happens.
            return ok("message", "A link to reset your password was sent to " + r.s("email") + ".");
        });

        s.on("/fs/fs_logout", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u != null) u.registrationId = null;
            return ok();
        });

        s.on("/fs/bind_push", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            u.registrationId = r.s("registrationId");
            return ok();
        });

        s.on("/fs/completed_tutorial", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            if (r.s("tutorialKey") != null) u.tutorials.add(r.s("tutorialKey"));
            if ("crew_tutorial".equals(r.s("tutorialKey"))) u.needCrewTutorial = false;
            else u.needTutorial = false;
            return ok();
        });

        // Both of these routes answer ok and record nothing: the registration record and the push
        // click are not kept anywhere in db.
        s.on("/fs/api/record_registration", r -> ok());
        s.on("/fs/api/click_push", r -> ok());
        // For tests: gives a member one notice of each kind, with a win of 1,000 chips; the player
        // update names the player at injuredSlot (first by default) of the latest entered lineup.
        s.on("/stand-in/notices", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            db.noticesOfEachKind(u, r.i("injuredSlot", 0));
            u.note(db, 1, "tournament", "You won!", "You placed #1 in NFL Standard.", "tournament", "NFL Standard",
                    "league", "nfl", "rewardId", db.newId(), "rank", List.of("1", "20"), "reward", StandInServer.o("chip", 1000),
                    "place", StandInServer.o("chip", 1000, "token", 0, "gold", 0));
            return ok();
        });
        // For tests: switches ads on for a member at the given places (AdSwitch keys, comma separated).
        s.on("/stand-in/ads", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            u.showAd = new JsonObject();
            for (String place : r.s("places").split(",")) u.showAd.addProperty(place, 1);
            return ok();
        });
        // For tests: switches on the prompts named (comma separated: survey, newApp, cashPlay), the others off.
        s.on("/stand-in/prompts", r -> {
            db.prompts.clear();
            if (r.s("on") != null) db.prompts.addAll(List.of(r.s("on").split(",")));
            return ok();
        });
        // For tests: sets a member's chips, e.g. to fewer than a tournament's entry fee.
        s.on("/stand-in/chips", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            u.chip = r.i("chip", u.chip);
            return ok("balance", u.balance());
        });
        // For tests: dates a member's last daily spin some days back, with the streak it had then.
        s.on("/stand-in/daily_spin", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            u.lastDailySpin = Db.now() - r.i("daysAgo", 1) * Db.D;
            u.continuity = r.i("continuity", u.continuity);
            return ok();
        });
        s.on("/fs/api/handle_referral", r -> db.user(r.s("inviter")) == null ? fail("Unknown inviter.") : ok());
        s.on("/config/list", r -> ok("configs", new JsonArray()));
        // The featured offer the config's link names (GetFeaturedOfferResponse).
        s.on("/featured_offer", r -> o("id", 1, "name", "Try Spin Quest", "description", "Reach level 5 in Spin Quest.",
                "banner", s.url() + "/images/2e7d32_ffc700_featured.png", "button", s.url() + "/images/ffc700_202020_offer.png",
                "reward", 2500, "payout", 0.5, "requirements", "New players only", "url", s.url() + "/offer/1", "status", "ok"));

        s.on("/fs/api/get_info", r -> {
            Db.User u = db.user(r.s("userId"));
            return u == null ? fail("Unknown user.", "logout", true) : userResult(db, u);
        });

        s.on("/fs/api/update_member", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            if (r.f.containsKey("name") && r.f.get("name").trim().isEmpty()) return fail("Please enter a user name.");
            if (r.s("name") != null && !r.s("name").equalsIgnoreCase(u.name) && db.byName(r.s("name")) != null) {
                return fail("This user name is taken.");
            }
            if (r.s("email") != null && !r.s("email").equalsIgnoreCase(u.email) && db.byEmail(r.s("email")) != null) {
                return fail("This email is already registered.");
            }
            String newPassword = r.s("newPassword");
            if (newPassword != null) {
                if (u.password != null && !u.password.equals(r.s("password")) && !u.password.equals(r.s("oldPassword"))) {
                    return fail("The current password is wrong.");
                }
                u.password = newPassword;
            } else if (r.s("password") != null) {
                // The profile screen sends only the new password, under "password".
                u.password = r.s("password");
            }
            if (r.s("name") != null) u.name = r.s("name");
            if (r.s("email") != null) u.email = r.s("email");
            profile(u, r.f);
            return ok("user", u.json());
        });

        s.on("/fs/api/update_user_photo", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            // The uploaded file's bytes are never read or saved. The only change is a new image
            // path built from the user id and the current time, so the avatar the app loads
            // afterwards is not the photo that was sent.
            if (r.files.isEmpty()) return fail("No photo was sent.");
            u.image = "/images/avatar/" + u.id + "_" + Db.now() + ".png";
            return ok("user", u.json());
        });

        s.on("/fs/api/set_favorite_team", r -> {
            Db.User u = db.user(r.s("userId"));
            Db.League l = db.league(r.s("league"));
            if (u == null || l == null || l.team(r.s("team")) == null) return fail("Unknown user, league or team.");
            u.favorite.put(l.key, l.team(r.s("team")).key);
            return userResult(db, u);
        });

        s.on("/fs/api/link_social_media", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            for (Db.User x : db.users.values()) {
                if (x != u && !x.deleted && (r.s("fbId") != null && r.s("fbId").equals(x.fbId) || r.s("googleId") != null && r.s("googleId").equals(x.googleId))) {
                    return fail("This account is already linked to another user.");
                }
            }
            if (r.s("fbId") != null && u.fbId == null) {
                u.fbId = r.s("fbId");
                u.chip += 500;
            }
            if (r.s("googleId") != null) u.googleId = r.s("googleId");
            if (u.email == null && r.s("email") != null) u.email = r.s("email");
            if (u.guest && r.s("name") != null && db.byName(r.s("name")) == null) u.name = r.s("name");
            u.guest = false;
            return userResult(db, u);
        });

        s.on("/fs/api/unlink_social_media", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            if (r.s("fbId") != null) u.fbId = null;
            if (r.s("googleId") != null) u.googleId = null;
            return userResult(db, u);
        });

        s.on("/fs/api/delete_account", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            u.deleted = true;
            for (Db.User x : db.users.values()) x.friends.remove(u.id);
            for (Db.Crew c : db.crews.values()) c.members.remove(u.id);
            return ok();
        });

        // ---- phone ----

        s.on("/fs/api/set_phone", r -> {
            String phone = r.s("phone");
            if (phone == null || phone.replaceAll("[^0-9]", "").length() < 7) return fail("Please enter a valid phone number.");
            Db.User owner = null;
            for (Db.User x : db.users.values()) if (!x.deleted && phone.equals(x.phone)) owner = x;
            boolean other = owner != null && (r.s("userId") == null || !owner.id.equals(r.s("userId")));
            // The six-digit code is kept per number in db.phoneCodes and handed back in the note.
            // Nothing is sent over r.s("channel"), even though the note says the code was sent, so
            // a test reads the code from this reply.
            String code = String.format(Locale.US, "%06d", new java.util.Random().nextInt(1000000));
            db.phoneCodes.put(phone, code);
            return ok("sid", "VE" + Math.abs(phone.hashCode()), "linkToLogin", other,
                    "note", "Enter the code " + code + " that was sent by " + r.s("channel") + ".");
        });

        s.on("/fs/api/verify_phone", r -> {
            Db.User u = db.user(r.s("userId"));
            // An account moved from another device comes here only through its own number, if it has one.
            boolean otherNumber = u != null && u.deviceMoved && u.phone != null && !String.valueOf(r.s("phone")).equals(u.phone);
            if (otherNumber || r.s("code") == null || !r.s("code").equals(db.phoneCodes.get(r.s("phone")))) return fail("The code is wrong.", "valid", false, "hasReward", false);
            db.phoneCodes.remove(r.s("phone"));
            boolean reward = u != null && u.phone == null;
            if (u != null) {
                u.phone = r.s("phone");
                u.deviceMoved = false;
                if (reward) u.chip += 1000;
            }
            return ok("sid", "VE" + Math.abs(r.s("phone").hashCode()), "status", "approved", "to", r.s("phone"),
                    "channel", "sms", "valid", true, "hasReward", reward);
        });

        s.on("/fs/api/complete_phone_verification", r -> {
            Db.User u = db.user(r.s("userId"));
            return u == null || u.phone == null ? fail("The phone number is not verified.") : userResult(db, u);
        });

        // ---- notifications and rewards ----

        s.on("/fs/api/get_notifications", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            if (canDailySpin(u) && u.notes.stream().noneMatch(n -> n.get("dialog").getAsInt() == 4)) {
                u.note(db, 4, "daily_spin", "Daily spin ready", "Your free daily spin is waiting.");
            }
            if (u.chip < 100 && u.notes.stream().noneMatch(n -> n.get("dialog").getAsInt() == 5)) {
                u.note(db, 5, "low_currency", "Low on chips", "Watch a video to get more chips.", "lowCurrency", "chip");
            }
            return ok("notifications", j(u.notes));
        });

        s.on("/fs/api/read_notification", r -> {
            for (Db.User u : db.users.values()) {
                for (JsonObject n : u.notes) {
                    if (n.get("_id").getAsString().equals(r.s("notificationId"))) {
                        n.addProperty("read", 1);
                        return ok();
                    }
                }
            }
            return fail("Unknown notification.");
        });

        s.on("/fs/api/collect_reward", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            JsonObject n = null;
            for (JsonObject x : u.notes) if (x.has("rewardId") && x.get("rewardId").getAsString().equals(r.s("rewardId"))) n = x;
            if (n == null) return fail("This reward was already collected.");
            collect(u, n);
            u.notes.remove(n);
            return login(db, u, null);
        });

        s.on("/fs/api/collect_all_winning_rewards", r -> collectAll(db, r.s("userId"), 1, null));
        s.on("/fs/api/collect_all_task_rewards", r -> collectAll(db, r.s("userId"), -2, "offerwall"));
        s.on("/fs/api/read_collect_all_notifications", r -> collectAll(db, r.s("userId"), -2, null));

        // ---- daily spin ----

        s.on("/fs/api/daily_spin", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            if (!canDailySpin(u)) return fail("You already used today's daily spin. Come back tomorrow!", "balance", u.balance());
            u.continuity = Math.min(7, continuity(u) + 1);
            u.lastDailySpin = Db.now();
            String[] symbols = {"C", "2", "3", "5"};
            List<String> slots = new ArrayList<>();
            int mult = 1;
            for (int i = 0; i < 3; i++) {
                String sym = symbols[db.rnd.nextInt(symbols.length)];
                slots.add(sym);
                if (!sym.equals("C")) mult = Math.max(mult, Integer.parseInt(sym));
            }
            int chips = 100 * mult, bonus = 10 * (u.continuity - 1);
            int ticket = slots.get(0).equals(slots.get(1)) && slots.get(1).equals(slots.get(2)) || u.continuity == 7 ? 1 : 0;
            u.chip += chips + bonus;
            u.ticket += ticket;
            if (ticket > 0) u.ledger.add(new long[]{Db.now(), 1, ticket});
            u.notes.removeIf(n -> n.get("dialog").getAsInt() == 4);
            return ok("balance", u.balance(), "bonus", bonus, "dailySpinContinuity", u.continuity, "slots", slots,
                    "reward", o("chip", chips, "ticket", ticket, "gold", 0, "xp", 0), "ticket", ticket);
        });

        // ---- career ----

        s.on("/fs/api/get_career", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            Map<String, List<JsonObject>> stats = new LinkedHashMap<>();
            int totalEntries = 0, totalWins = 0, totalChips = 0;
            for (Db.League l : db.leagues.values()) {
                int entries = 0, wins = 0, chips = 0;
                for (Db.Lineup ln : db.lineups.values()) {
                    if (ln.user.equals(u.id) && ln.joined && ln.league.equals(l.key)) {
                        entries++;
                        if (ln.earn > 0) wins++;
                        chips += ln.earn;
                    }
                }
                totalEntries += entries;
                totalWins += wins;
                totalChips += chips;
                stats.put(l.key, List.of(o("k", "entries", "t", "Entries", "v", String.valueOf(entries)),
                        o("k", "wins", "t", "Wins", "v", String.valueOf(wins)),
                        o("k", "win_chip", "t", "Chips won", "v", String.valueOf(chips), "icon", "chip")));
            }
            // The career dialog opens on "All": the stats of every league together.
            stats.put("all", List.of(o("k", "entries", "t", "Entries", "v", String.valueOf(totalEntries)),
                    o("k", "wins", "t", "Wins", "v", String.valueOf(totalWins)),
                    o("k", "win_chip", "t", "Chips won", "v", String.valueOf(totalChips), "icon", "chip")));
            JsonArray achievements = new JsonArray();
            achievements.add(o("k", "enter", "t", "Enter tournaments", "v", String.valueOf(Math.min(totalEntries, 10)),
                    "a", "enter", "max", 10, "r", o("chip", 500, "gold", 0, "xp", 100)));
            achievements.add(o("k", "win_chip", "t", "Win tournaments", "v", String.valueOf(Math.min(totalWins, 5)),
                    "a", "win", "max", 5, "r", o("chip", 1000, "gold", 0, "xp", 200)));
            JsonArray trophies = new JsonArray();
            if (totalWins > 0) trophies.add(o("k", "winner", "t", "Tournament winner", "v", String.valueOf(totalWins), "icon", "trophy"));
            return ok("stats", j(stats), "achievements", achievements, "trophies", trophies);
        });

        // ---- store ----

        s.on("/fs/api/list_goods", r -> {
            JsonArray chip = new JsonArray();
            for (Object[] g : GOODS) {
                chip.add(o("key", g[0], "chip", g[1], "price", g[2], "storeKey", "fs." + g[0], "name", g[0]));
            }
            JsonObject off = o("fsStore", false);
            return ok("chip", chip, "gold", new JsonArray(), "special", new JsonArray(), "enableOfferwalls", off);
        });

        // A purchase is credited once, and only when its signed data is a paid purchase of the sku
        // sent: purchaseState 1 (the billing stand-in's PURCHASED) and a purchase token.
        java.util.Set<String> credited = new java.util.HashSet<>();
        StandInServer.Route purchase = r -> {
            Db.User u = db.user(r.s("userId") != null ? r.s("userId") : r.s("uid"));
            if (u == null) return fail("Unknown user.");
            JsonObject signed;
            try {
                // signedData is only parsed as JSON and its fields are read. No signature over it
                // is checked, unlike a store purchase check that verifies the signed data before
                // crediting.
                signed = com.google.gson.JsonParser.parseString(r.s("signedData") == null ? "" : r.s("signedData")).getAsJsonObject();
            } catch (RuntimeException e) {
                return fail("The purchase could not be verified.", "balance", u.balance());
            }
            String token = signed.has("purchaseToken") ? signed.get("purchaseToken").getAsString() : null;
            String product = signed.has("productId") ? signed.get("productId").getAsString() : null;
            boolean paid = signed.has("purchaseState") && signed.get("purchaseState").getAsInt() == 1;
            if (!paid || token == null || !String.valueOf(r.s("sku")).equals(product)) {
                return fail("The purchase is not paid.", "balance", u.balance());
            }
            if (credited.contains(token)) return fail("This purchase was already credited.", "balance", u.balance());
            for (Object[] g : GOODS) {
                if (("fs." + g[0]).equals(r.s("sku")) || g[0].equals(r.s("sku"))) {
                    credited.add(token);
                    u.chip += (Integer) g[1];
                    return ok("balance", u.balance());
                }
            }
            return fail("Unknown item " + r.s("sku") + ".");
        };
        s.on("/fs/api/purchase", purchase);

        s.on("/fs/api/premium_intro", r -> ok("title", "Premium", "text", "Premium is not offered.", "button", "OK",
                "courses", new JsonArray()));
        s.on("/fs/api/subscribe_premium", r -> fail("Premium is not offered."));

        // ---- free chips ----

        s.on("/fs/api/get_video_wall", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            return ok("videoRewards", VIDEO_REWARDS, "watched", videos(u), "refreshSeconds", secondsToMidnight());
        });

        s.on("/fs/api/complete_video_wall", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            int watched = videos(u);
            int index = r.i("index", watched);
            if (watched >= VIDEO_REWARDS.size() || index < watched) return fail("No more videos today.");
            u.chip += VIDEO_REWARDS.get(watched);
            u.videosWatched = watched + 1;
            u.videoDay = Db.now();
            return ok("balance", o("uid", u.id, "chip", u.chip, "token", u.token));
        });

        s.on("/fs/api/watched_ad", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            if (u.adsToday() >= 3) return fail("No more rewarded videos today.");
            u.adsWatched = u.adsToday() + 1;
            u.adDay = Db.now();
            u.chip += 100;
            return userResult(db, u);
        });

        // ---- tokens ----

        s.on("/fs/api/get_token_history", r -> ledger(db.user(r.s("userId")), 0));
        s.on("/fs/api/get_ticket_history", r -> ledger(db.user(r.s("userId")), 1));

        s.on("/fs/api/get_market_status", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            return ok("enable", true, "token", u.token, "usd", String.format(Locale.US, "%.2f", u.token * 0.05));
        });

        // Redeeming moves the user's tokens to the prize market; the ledger shows them as redeemed.
        s.on("/fs/api/login_adr_market", r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            if (!u.validated) return fail("Please confirm your age and location first.");
            if (u.token <= 0) return lacking("token", u);
            u.ledger.add(new long[]{Db.now(), 0, -u.token});
            u.token = 0;
            return ok("exchange", s.url() + "/market/exchange", "domain", "127.0.0.1", "token", db.newId(), "participant", u.id,
                    "balance", u.balance());
        });

        StandInServer.Route verify = r -> {
            Db.User u = db.user(r.s("userId"));
            if (u == null) return fail("Unknown user.");
            Db.User other = db.byEmail(r.s("email"));
            if (other != null && other != u) return fail("This email is already registered.");
            if (r.s("birthday") != null) u.birthday = r.s("birthday");
            if (r.s("country") != null) u.country = r.s("country");
            if (r.s("state") != null) u.state = r.s("state");
            if (r.s("email") != null) u.email = r.s("email");
            boolean failAge = u.age() < 18;
            boolean failLocation = u.country == null || !(u.country.equals("US") || u.country.equals("CA"));
            u.validated = !failAge && !failLocation;
            return ok("validated", u.validated, "failAge", failAge, "failLocation", failLocation);
        };
        s.on("/fs/api/verify_token_user", verify);
        s.on("/fs/api/confirm_invalid_result", verify);

        // ---- promotions and sharing ----

        s.on("/fs/api/get_promotions", r -> ok("promotions", promotions()));

        s.on("/fs/api/get_sharing_url", r -> {
            Db.User u = db.user(r.s("userId"));
            return u == null ? fail("Unknown user.") : ok("sharingURL", s.url() + "/share/" + u.id);
        });
    }

    static JsonArray promotions() {
        JsonArray a = new JsonArray();
        a.add(o("_id", "promo-friends", "key", "friends", "action", "friend_crew", "image", "/images/3c78d8_ffffff_friends.png", "order", 1, "status", 1));
        a.add(o("_id", "promo-store", "key", "store", "action", "shop_fs", "image", "/images/e69138_ffffff_store.png", "order", 2, "status", 1));
        return a;
    }

    static boolean canDailySpin(Db.User u) {
        return !Db.day(u.lastDailySpin).equals(Db.day(Db.now()));
    }

    static int videos(Db.User u) {
        return Db.day(u.videoDay).equals(Db.day(Db.now())) ? u.videosWatched : 0;
    }

    static int secondsToMidnight() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.add(java.util.Calendar.DAY_OF_YEAR, 1);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        return (int) ((c.getTimeInMillis() - now) / 1000);
    }

    /** Profile fields of register_member and update_member. */
    static void profile(Db.User u, Map<String, String> f) {
        for (String k : new String[]{"country", "state", "birthday", "phone", "fbId", "googleId"}) {
            String v = f.get(k);
            if (v == null || v.isEmpty()) continue;
            switch (k) {
                case "country": u.country = v; break;
                case "state": u.state = v; break;
                case "birthday": u.birthday = v; break;
                case "phone": u.phone = v; break;
                case "fbId": u.fbId = v; break;
                default: u.googleId = v;
            }
        }
        String image = f.get("image") != null ? f.get("image") : f.get("avatar");
        if (image != null && !image.isEmpty()) u.image = image.startsWith("/") ? image : "/images/avatar/" + image + ".png";
    }

    /** The daily-spin streak the next spin continues: none once a day has passed with no spin. */
    static int continuity(Db.User u) {
        String today = Db.day(Db.now());
        return Db.day(u.lastDailySpin).equals(today) || Db.day(u.lastDailySpin + Db.D).equals(today) ? u.continuity : 0;
    }

    /** LoginResponse: the user, balance and the flags the home screen reads. */
    static JsonObject login(Db db, Db.User u, String deviceId) {
        boolean changed = deviceId != null && u.deviceId != null && !deviceId.equals(u.deviceId);
        if (deviceId != null) u.deviceId = deviceId;
        // A moved account: home asks to verify its phone again, or to verify one (needPhoneVerification tells which).
        if (changed) u.deviceMoved = true;
        u.llt = Db.now();
        db.settleDue();
        JsonObject o = userResult(db, u);
        o.addProperty("deviceChanged", changed);
        o.addProperty("needRegister", false);
        o.add("newFSRedirect", redirect(db));
        return o;
    }

    /** The new app's home row (cash play) and its prompt, each on when a test switched it on. */
    static JsonObject redirect(Db db) {
        return o("menuButton", db.prompts.contains("cashPlay"), "popup", db.prompts.contains("newApp"), "popupPeriodHour", 24);
    }

    /** ContainsUserResult: user, balance, features, widgets and daily flags. */
    static JsonObject userResult(Db db, Db.User u, Object... more) {
        JsonObject o = ok("user", u.json(), "balance", u.balance(), "canDailySpin", canDailySpin(u), "canVideoWall", videos(u) < VIDEO_REWARDS.size(),
                "canGambling", !u.guest, "dailySpinContinuity", continuity(u), "needPhoneConfirm", false,
                "needPhoneVerification", u.phone != null, "deviceChanged", u.deviceMoved, "logout", false,
                "features", o("enableAd", u.showAd != null, "showAd", u.showAd != null ? u.showAd : new JsonObject()),
                "widgets", List.of(o("action", "daily_spin", "button", "SPIN", "icon", "clock", "title", "Daily Spin",
                                "note", canDailySpin(u) ? "Ready" : "Come back tomorrow"),
                        o("action", "video_wall", "button", "WATCH", "icon", "clock", "title", "Free Chips",
                                "note", (VIDEO_REWARDS.size() - videos(u)) + " videos left"),
                        o("action", "shop_home", "button", "SHOP", "title", "Chip Store", "note", "Chip packs")));
        JsonObject extra = o(more);
        for (String k : extra.keySet()) o.add(k, extra.get(k));
        return o;
    }

    static void collect(Db.User u, JsonObject n) {
        if (!n.has("reward")) return;
        JsonObject rw = n.getAsJsonObject("reward");
        int chip = rw.has("chip") ? rw.get("chip").getAsInt() : 0, token = rw.has("token") ? rw.get("token").getAsInt() : 0;
        int ticket = rw.has("ticket") ? rw.get("ticket").getAsInt() : 0;
        u.chip += chip;
        u.token += token;
        u.ticket += ticket;
        if (token > 0) u.ledger.add(new long[]{Db.now(), 0, token});
        if (ticket > 0) u.ledger.add(new long[]{Db.now(), 1, ticket});
    }

    /** Collects (and clears) the notifications of one dialog kind, or of a type, or all. */
    static JsonElement collectAll(Db db, String userId, int dialog, String type) {
        Db.User u = db.user(userId);
        if (u == null) return fail("Unknown user.");
        for (Iterator<JsonObject> it = u.notes.iterator(); it.hasNext(); ) {
            JsonObject n = it.next();
            boolean match = type != null ? type.equals(n.get("type").getAsString())
                    : dialog == -2 || n.get("dialog").getAsInt() == dialog;
            if (match) {
                collect(u, n);
                it.remove();
            }
        }
        return login(db, u, null);
    }

    /** GetLedgerResponse: earned and redeemed amounts by month, newest first. */
    static JsonElement ledger(Db.User u, int currency) {
        if (u == null) return fail("Unknown user.");
        Map<String, int[]> months = new LinkedHashMap<>();
        List<long[]> entries = new ArrayList<>(u.ledger);
        entries.sort((a, b) -> Long.compare(b[0], a[0]));
        for (long[] e : entries) {
            if (e[1] != currency) continue;
            int[] m = months.computeIfAbsent(Db.day(e[0]).substring(0, 6), k -> new int[3]);
            if (e[2] > 0) m[0] += e[2];
            else m[1] -= e[2];
        }
        JsonArray a = new JsonArray();
        int balance = currency == 0 ? u.token : u.ticket;
        for (Map.Entry<String, int[]> e : months.entrySet()) {
            a.add(o("year", e.getKey().substring(0, 4), "month", e.getKey().substring(4), "earned", e.getValue()[0],
                    "redeemed", e.getValue()[1], "expired", 0, "total", balance));
            balance -= e.getValue()[0] - e.getValue()[1];
        }
        return ok("ledger", a);
    }
}
