// Stand-in for the API server's accounts part: guest and registered users, the opaque guest tokens,
// the JWTs of signed-in users, the signed sync time used to encrypt a new password, and the users/me
// updates. Everything lives in memory for the life of one ApiServer.
package com.obvono.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Accounts {
    /** JWT lifetime; longer than the app's 30-day renewal threshold. */
    static final long JWT_LIFETIME_SECS = 90L * 24 * 3600;
    /** How long a sync-time signature may be used to encrypt a password. */
    static final long SIGNATURE_LIFETIME_MS = 15 * 60 * 1000;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];
    private final Clock clock;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<Long, String> passwords = new HashMap<>();
    private final Map<String, Long> guestTokens = new HashMap<>();
    private final Map<Long, Long> revokedBefore = new HashMap<>();
    /** Issued sync-time signatures and when they were issued, newest last. */
    private final Map<String, Long> signatures = new LinkedHashMap<>();
    private long nextUserId = 101;

    Accounts(Clock clock) {
        this.clock = clock;
        random.nextBytes(key);
    }

    synchronized JsonObject user(long id) {
        return users.get(id);
    }

    // Guests /////////////////////////////////////////////////////////////////////////////////

    /** A new anonymous user with an opaque token (sent back as Basic "0:token"). */
    synchronized JsonObject createGuest() {
        JsonObject user = newUser(null, "Guest", "", true);
        String token = hex(16);
        guestTokens.put(token, user.get("id").getAsLong());
        JsonObject out = user.deepCopy();
        out.addProperty("token", token);
        return out;
    }

    /** The ids of the users made so far, guests and registered, in the order they were made. */
    synchronized List<Long> userIds() {
        return new ArrayList<>(users.keySet());
    }

    // Registered users /////////////////////////////////////////////////////////////////////////

    /** GET devices/sync_time: the time and a signature the client encrypts the password with. */
    synchronized JsonObject syncTime() {
        String time = clock.stamp();
        String signature = Base64.getEncoder().encodeToString(hmac(("sync_time:" + time + ":" + hex(8)).getBytes(StandardCharsets.UTF_8)));
        signatures.put(signature, Clock.now());
        JsonObject out = new JsonObject();
        out.addProperty("signature", signature);
        out.addProperty("time", time);
        return out;
    }

    /** POST devices/create_account: the password arrives encrypted with a recent signature. */
    synchronized JsonObject createAccount(JsonObject body) {
        JsonObject u = userPart(body);
        String email = requireEmail(u, 0);
        String password = decryptPassword(str(u, "password"));
        JsonObject user = newUser(email, str(u, "first_name"), str(u, "last_name"), false);
        passwords.put(user.get("id").getAsLong(), password);
        return user.deepCopy();
    }

    /** A registered user made on the server's side (as by another device); returns its id. */
    synchronized long register(String email, String firstName, String lastName, String password) {
        JsonObject user = newUser(email, firstName, lastName, false);
        passwords.put(user.get("id").getAsLong(), password);
        return user.get("id").getAsLong();
    }

    /** PUT users/me/upgrade: the guest keeps its id and data and becomes a registered user. */
    synchronized JsonObject upgrade(long userId, JsonObject body) {
        JsonObject user = users.get(userId);
        if (!user.get("is_anonymous").getAsBoolean()) {
            throw new ApiError(422, "This account is already registered");
        }
        JsonObject u = userPart(body);
        String email = requireEmail(u, userId);
        String password = decryptPassword(str(u, "password"));
        user.addProperty("email", email);
        user.addProperty("login", email);
        user.addProperty("is_anonymous", false);
        user.addProperty("role", "mobile_app_user");
        setNames(user, str(u, "first_name"), str(u, "last_name"));
        user.addProperty("updated_at", clock.stamp());
        passwords.put(userId, password);
        return user.deepCopy();
    }

    /**
     * POST devices/authenticate: the user, and a JWT for the x-vt-authentication-token header. Refused
     * credentials are a refused form (422 with the message the app shows), not the 401 of a lost session.
     */
    synchronized Map.Entry<JsonObject, String> authenticate(JsonObject body) {
        JsonObject u = userPart(body);
        String email = str(u, "email");
        String password = str(u, "password");
        for (JsonObject user : users.values()) {
            long id = user.get("id").getAsLong();
            if (email != null && email.equalsIgnoreCase(str(user, "email")) && password != null
                    && password.equals(passwords.get(id))) {
                return Map.entry(user.deepCopy(), jwt(user));
            }
        }
        throw new ApiError(422, "Invalid email or password");
    }

    /** PUT users/me: names and e-mail, and the password when one is given (sent as typed). */
    synchronized JsonObject updateMe(long userId, JsonObject body) {
        JsonObject user = users.get(userId);
        JsonObject u = userPart(body);
        if (u.has("email") && !u.get("email").isJsonNull()) {
            String email = requireEmail(u, userId);
            user.addProperty("email", email);
            user.addProperty("login", email);
        }
        setNames(user, u.has("first_name") ? str(u, "first_name") : str(user, "first_name"),
                u.has("last_name") ? str(u, "last_name") : str(user, "last_name"));
        String password = str(u, "password");
        if (password != null && !password.isEmpty()) {
            passwords.put(userId, password);
        }
        user.addProperty("updated_at", clock.stamp());
        return user.deepCopy();
    }

    // Authorization header ////////////////////////////////////////////////////////////////////

    /**
     * The user an Authorization header names: "Bearer <jwt>" (signature and expiry checked) or
     * "Basic base64([0:]token)" for a guest token. Null when there is no header; ApiError 401 when
     * the header names nobody.
     */
    synchronized Long authorize(String header) {
        if (header == null || header.isBlank()) {
            return null;
        }
        if (header.startsWith("Bearer ")) {
            Long id = verifyJwt(header.substring(7).trim());
            if (id != null && users.containsKey(id)) {
                return id;
            }
        } else if (header.startsWith("Basic ")) {
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new ApiError(401, "Unauthorized");
            }
            String token = decoded.substring(decoded.indexOf(':') + 1);
            Long id = guestTokens.get(token);
            if (id != null) {
                return id;
            }
        }
        throw new ApiError(401, "Unauthorized");
    }

    // JWT ////////////////////////////////////////////////////////////////////////////////////

    /** Ends the sessions of a user: the JWTs issued until now are refused from here on. */
    synchronized void revokeSessions(long userId) {
        revokedBefore.put(userId, Clock.now() / 1000);
    }

    /** header.payload.signature, base64url without padding, HMAC-SHA256 with this server's key. */
    String jwt(JsonObject user) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String header = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        long now = Clock.now() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.get("id").getAsString());
        claims.addProperty("user_id", user.get("id").getAsLong());
        claims.addProperty("email", str(user, "email"));
        JsonArray roles = new JsonArray();
        roles.add(str(user, "role"));
        claims.add("roles", roles);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + JWT_LIFETIME_SECS);
        claims.addProperty("jti", hex(8));
        String payload = enc.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        String signature = enc.encodeToString(hmac((header + "." + payload).getBytes(StandardCharsets.US_ASCII)));
        return header + "." + payload + "." + signature;
    }

    /** The user id of a JWT this server signed and that has not expired, else null. */
    Long verifyJwt(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        byte[] expected = hmac((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
        byte[] given;
        JsonObject claims;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (!MessageDigest.isEqual(expected, given)
                || claims.get("exp").getAsLong() <= Clock.now() / 1000
                || claims.get("iat").getAsLong() <= revokedBefore.getOrDefault(claims.get("user_id").getAsLong(), 0L)) {
            return null;
        }
        return claims.get("user_id").getAsLong();
    }

    // Password transport /////////////////////////////////////////////////////////////////////

    /**
     * The client's encryptPassword(password, signature): Base64 (standard, no wrap) of a 12-byte IV
     * followed by AES-128-GCM (128-bit tag) of the UTF-8 password, the key being the first 16 bytes
     * of SHA-256(signature as UTF-8). The signature must be one issued here within the last 15
     * minutes; the GCM tag tells which one.
     */
    String decryptPassword(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            throw new ApiError(422, "Password is required");
        }
        byte[] data;
        try {
            data = Base64.getDecoder().decode(encrypted);
        } catch (IllegalArgumentException e) {
            throw new ApiError(422, "Password could not be read");
        }
        long oldest = Clock.now() - SIGNATURE_LIFETIME_MS;
        List<String> recent = new ArrayList<>();
        for (Iterator<Map.Entry<String, Long>> it = signatures.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Long> e = it.next();
            if (e.getValue() < oldest) {
                it.remove();
            } else {
                recent.add(0, e.getKey());
            }
        }
        if (data.length > 12 + 16) {
            for (String signature : recent) {
                try {
                    byte[] aesKey = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(signature.getBytes(StandardCharsets.UTF_8)), 16);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, data, 0, 12));
                    String password = new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
                    if (password.isEmpty()) {
                        throw new ApiError(422, "Password is required");
                    }
                    return password;
                } catch (GeneralSecurityException e) {
                    // not this signature
                }
            }
        }
        throw new ApiError(422, "Password could not be read; request a new sync time");
    }

    // Helpers /////////////////////////////////////////////////////////////////////////////////

    private JsonObject newUser(String email, String firstName, String lastName, boolean anonymous) {
        long id = nextUserId++;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("email", email);
        user.addProperty("login", email);
        user.addProperty("is_anonymous", anonymous);
        user.addProperty("role", anonymous ? "mobile_app_user_anonymous" : "mobile_app_user");
        user.addProperty("is_client", false);
        user.addProperty("uid", UUID.randomUUID().toString());
        user.addProperty("client_id", 0);
        user.addProperty("tutor_id", 0);
        user.addProperty("can_impersonate", false);
        setNames(user, firstName, lastName);
        user.addProperty("updated_at", clock.stamp());
        users.put(id, user);
        return user;
    }

    private static void setNames(JsonObject user, String first, String last) {
        user.addProperty("first_name", first);
        user.addProperty("last_name", last);
        String display = ((first == null ? "" : first) + " " + (last == null || last.isEmpty() ? "" : last.charAt(0) + ".")).trim();
        user.addProperty("display_name", display);
    }

    private String requireEmail(JsonObject u, long ownId) {
        String email = str(u, "email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new ApiError(422, "Email is invalid");
        }
        email = email.trim();
        for (JsonObject other : users.values()) {
            if (email.equalsIgnoreCase(str(other, "email")) && other.get("id").getAsLong() != ownId) {
                throw new ApiError(422, "Email has already been taken");
            }
        }
        return email;
    }

    private static JsonObject userPart(JsonObject body) {
        if (body == null || !body.has("user") || !body.get("user").isJsonObject()) {
            throw new ApiError(400, "Expected a \"user\" object");
        }
        return body.getAsJsonObject("user");
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private byte[] hmac(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
