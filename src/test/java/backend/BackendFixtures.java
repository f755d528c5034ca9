package backend;

/** What the tests set up in the backend stand-in that no screen of the app can give a new user. */
public final class BackendFixtures {

    private BackendFixtures() {
    }

    /**
     * Gold that a user received, as gifts from others would give it (gifts are paid in diamonds, which only a
     * paid recharge brings, and recharges stay unpaid here).
     */
    public static void receiveGold(String mobile, long gold) {
        Tables tables = BackendServer.start().tables;
        synchronized (tables) {
            tables.byMobile(mobile).wallet[Tables.GOLD] += gold;
        }
    }

    /** A paid recharge of a user's, counted (the pay stand-ins leave every order unpaid). */
    public static void recharge(String guid, int amount) {
        Tables tables = BackendServer.start().tables;
        synchronized (tables) {
            tables.users.get(guid).totalRecharge += amount;
        }
    }

    /** Every gift given so far, as if given eight days earlier: today's and this week's rankings start empty. */
    public static void giftsAgo8Days() {
        Tables tables = BackendServer.start().tables;
        synchronized (tables) {
            for (Tables.GiftRecord record : tables.giftRecords) record.at -= 8 * 24 * 3600;
        }
    }

    /** Every red packet sent so far, as if its delay had passed: it can be opened now. */
    public static void redPacketsStarted() {
        Tables tables = BackendServer.start().tables;
        synchronized (tables) {
            for (Tables.Packet packet : tables.packets.values()) packet.start = Math.min(packet.start, Tables.now());
        }
    }

    /** The shop's last recharge package taken off sale; the returned step puts it back. */
    public static Runnable lastRechargePackageWithdrawn() {
        Tables tables = BackendServer.start().tables;
        synchronized (tables) {
            java.util.Map<String, Object> row = tables.rechargeShop.remove(tables.rechargeShop.size() - 1);
            return () -> {
                synchronized (tables) {
                    tables.rechargeShop.add(row);
                }
            };
        }
    }

    /** A user's record gone from the backend while these steps run: lists holding their posts fail with a server error. */
    public static void userGoneWhile(String guid, Runnable steps) {
        Tables tables = BackendServer.start().tables;
        Tables.User user;
        synchronized (tables) {
            user = tables.users.remove(guid);
        }
        try {
            steps.run();
        } finally {
            synchronized (tables) {
                tables.users.put(guid, user);
            }
        }
    }

    /** The files uploaded so far gone from the backend while these steps run: asking for one answers not found. */
    public static void filesGoneWhile(Runnable steps) {
        Tables tables = BackendServer.start().tables;
        java.util.Map<String, Tables.StoredFile> files;
        synchronized (tables) {
            files = new java.util.HashMap<>(tables.files);
            tables.files.clear();
        }
        try {
            steps.run();
        } finally {
            synchronized (tables) {
                tables.files.putAll(files);
            }
        }
    }

    /** The backend answers nothing while these steps run, as a slow network holds its replies; they come after. */
    public static void answersHeld(Runnable steps) {
        Tables tables = BackendServer.start().tables;
        synchronized (tables) {
            steps.run();
        }
    }
}
