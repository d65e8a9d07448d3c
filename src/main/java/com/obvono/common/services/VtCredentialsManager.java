/*
 * Two separate helpers share the context. encryptPassword seals a password with AES-GCM under a
 * key derived from a signature string and returns Base64 text for the API. saveCredentials hands
 * the e-mail and password to the Smart Lock credentials client asynchronously and returns at once.
 */
package com.obvono.common.services;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * The user's credentials: the password sent to the API when an account is made, encrypted with the
 * signature of GET devices/sync_time, and the e-mail and password kept with Smart Lock after a
 * sign-in.
 */
public final class VtCredentialsManager {
    /**
     * 12 bytes is the usual GCM nonce size. The output keeps the IV in front so the receiver can
     * split it off before decrypting.
     */
    private static final int IV_LENGTH = 12;
    /**
     * A 128-bit tag adds 16 bytes, which doFinal appends after the ciphertext.
     */
    private static final int TAG_BITS = 128;

    @NotNull
    private final Context context;
    private final SecureRandom random = new SecureRandom();

    public VtCredentialsManager(@NotNull Context context) {
        this.context = context;
    }

    /**
     * Base64 (no wrap) of a random 12-byte IV followed by AES-128-GCM of the UTF-8 password, the key
     * being the first 16 bytes of SHA-256 of the signature.
     */
    @NotNull
    public String encryptPassword(@NotNull String password, @NotNull String signature) {
        try {
            // SHA-256 gives 32 bytes; copyOf keeps the first 16, which makes an AES-128 key.
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(signature.getBytes(StandardCharsets.UTF_8)), 16);
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV on every call means the same password and signature give a
            // different output each time.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            // The layout is IV, then ciphertext, then tag. A 7-byte password gives 12 + 7 + 16 =
            // 35 bytes, which is 48 Base64 characters.
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Crypto failures become unchecked exceptions, so callers never handle a checked
            // exception.
            throw new IllegalStateException("password encryption failed", e);
        }
    }

    /** Offers the e-mail and password to Smart Lock; a failure is only logged. */
    public void saveCredentials(@NotNull String email, @NotNull String password) {
        Credential credential = new Credential.Builder(email).setPassword(password).build();
        Credentials.getClient(context).save(credential)
                .addOnFailureListener(e -> Timber.w("Credentials not saved: %s", e.getMessage()));
    }
}
