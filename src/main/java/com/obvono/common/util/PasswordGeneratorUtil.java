/*
 * Generates random passwords from four character pools (lowercase, uppercase, digits and symbols),
 * each described by a Config with a length range and optional excluded characters. generate asks
 * each Config for a fragment, concatenates the four and shuffles the result. By default a password
 * has 12 characters, three from each pool, in random order. Config's navigation methods return the
 * owning instance's other Configs, so callers can chain settings such as
 * lower().count(2).symbols().exclude(chars).generate(). All randomness comes from one shared
 * SecureRandom.
 */
package com.obvono.common.util;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordGeneratorUtil {

   public static final Companion companion = new Companion(null);
    /**
     * Shared by every instance and used by Config, Generator and Companion both for picking
     * characters and for shuffling.
     */
    private static final Random RANDOM = new SecureRandom();
    private final Config lower;
    private final Config upper;
    private final Config numbers;
    private final Config symbols;


    public final String generate() {
        String fragment = this.lower.fragment();
        String fragment2 = this.upper.fragment();
        String fragment3 = this.numbers.fragment();
        String fragment4 = this.symbols.fragment();
        Companion companion2 = companion;
        // Fragments are joined in fixed pool order here, and only the shuffle that follows removes
        // that order.
        String sb = fragment + fragment2 + fragment3 + fragment4;
        Intrinsics.checkNotNullExpressionValue(sb, "sb.toString()");
        char[] obj = sb.toCharArray();
        Intrinsics.checkNotNullExpressionValue(obj, "this as java.lang.String).toCharArray()");
        return companion2.shuffleAndJoin(obj);
    }

    @NotNull
    public final Config lower() {
        return this.lower;
    }

    @NotNull
    public final Config numbers() {
        return this.numbers;
    }


    @NotNull
    public final Config symbols() {
        return this.symbols;
    }

    @NotNull
    public final Config upper() {
        return this.upper;
    }



    /**
     * Inner class, so each Config is bound to the PasswordGeneratorUtil that created it, and its
     * navigation and generate calls reach that instance. minLength and maxLength start at 0 until
     * set.
     */
    public final class Config {
        @NotNull
        private String characters;
        @Nullable
        private char[] exclusions;
        private int maxLength;

        private int minLength;


        public Config(@NotNull String characters2) {
            Intrinsics.checkNotNullParameter(characters2, "characters");
            this.characters = characters2;
        }

        @NotNull
        public final Config count(int length) {
            min(length);
            max(length);
            return this;
        }



        @NotNull
        public final Config exclude(@NotNull char[] exclusions2) {
            Intrinsics.checkNotNullParameter(exclusions2, "exclusions");
            this.exclusions = exclusions2;
            return this;
        }

        @NotNull
        public final String fragment() {
            // Length is minLength plus a uniform pick from 0 to maxLength - minLength; with min 2
            // and max 5, nextInt(4) gives 0..3, so 2..5 characters. maxLength below minLength
            // makes the bound zero or negative, and nextInt throws IllegalArgumentException. A new
            // Generator is built on each call, so exclusion changes apply to the next fragment.
            return new Generator(this.characters, this.minLength + PasswordGeneratorUtil.RANDOM.nextInt((this.maxLength - this.minLength) + 1), this.exclusions).generate();
        }

        @NotNull
        public final String generate() {
            return PasswordGeneratorUtil.this.generate();
        }

        @NotNull
        public final Config lower() {
            return PasswordGeneratorUtil.this.lower();
        }

        @NotNull
        public final Config max(int length) {
            this.maxLength = length;
            return this;
        }

        @NotNull
        public final Config min(int length) {
            this.minLength = length;
            return this;
        }

        @NotNull
        public final Config numbers() {
            return PasswordGeneratorUtil.this.numbers();
        }


        @NotNull
        public final Config symbols() {
            return PasswordGeneratorUtil.this.symbols();
        }

        @NotNull
        public final Config upper() {
            return PasswordGeneratorUtil.this.upper();
        }
    }

    /**
     * Draws count characters with replacement from its pool, so repeats are possible.
     */
    public static final class Generator {
        private final int count;
        @NotNull
        private final char[] characters;

        public Generator(@NotNull String characters, int count, @Nullable char[] exclusions) {
            Intrinsics.checkNotNullParameter(characters, "characters");
            this.count = count;
            if (exclusions != null && exclusions.length != 0) {
                // Exclusions are stripped with a regex character class built from them; excluding
                // '0' and 'O' from the digits leaves 9 characters. If the pool ends up empty,
                // nextInt(0) in generate throws.
                String charactersToExclude = characters.replaceAll("[" + new String(exclusions) + "]", "");
                char[] obj = charactersToExclude.toCharArray();
                Intrinsics.checkNotNullExpressionValue(obj, "this as java.lang.String).toCharArray()");
                this.characters = obj;
                return;
            }
            char[] obj2 = characters.toCharArray();
            Intrinsics.checkNotNullExpressionValue(obj2, "this as java.lang.String).toCharArray()");
            this.characters = obj2;
        }

        @NotNull
        public final String generate() {
            char[] result = new char[this.count];
            for (int i = 0; i < this.count; i++) {
                result[i] = this.characters[PasswordGeneratorUtil.RANDOM.nextInt(this.characters.length)];
            }
            return companion.shuffleAndJoin(result);
        }
    }


    /**
     * Every pool starts fixed at three characters.
     */
    public PasswordGeneratorUtil() {
        Config config =  new Config("abcdefghijklmnopqrstuvwxyz");
        this.lower = config.count(3);

        Config config3 =  new Config("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        this.upper = config3.count(3);

        Config config4 =  new Config("1234567890");
        this.numbers = config4.count(3);

        Config config5 =  new Config("~@#%*()-_=+:.?");
        this.symbols = config5.count(3);
    }
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Boxes the chars into a list, shuffles a copy with the shared SecureRandom, then joins
         * them. The empty and single-character cases only pick a different list type before the
         * same copy and shuffle.
         */
        private final String shuffleAndJoin(@NotNull char[] chars) {
            List<Character> charList;
            Intrinsics.checkNotNullParameter(chars, "<this>");
            int size = chars.length;
            if (size != 0) {
                if (size != 1) {
                    ArrayList<Character> arrayList = new ArrayList<>(chars.length);
                    for (char c : chars) {
                        arrayList.add(Character.valueOf(c));
                    }
                    charList = arrayList;
                } else {
                    charList = Collections.singletonList(chars[0]);
                }
            } else {
                charList = Collections.emptyList();
            }
            List list = charList;
            ArrayList shuffled = new ArrayList(list);
            Collections.shuffle(shuffled, PasswordGeneratorUtil.RANDOM);
            // Joined with "," separators, which are then stripped again
            StringBuilder joined = new StringBuilder();
            joined.append("");
            int joinedCount = 0;
            for (Object element : shuffled) {
                if (++joinedCount > 1) {
                    joined.append(",");
                }
                if (element == null || element instanceof CharSequence) {
                    joined.append((CharSequence) element);
                } else if (element instanceof Character) {
                    joined.append(((Character) element).charValue());
                } else {
                    joined.append(String.valueOf(element));
                }
            }
            joined.append("");
            String result = joined.toString();
            Intrinsics.checkNotNullExpressionValue(result, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            // Removing every comma would also drop a comma drawn from a pool; none of the four
            // default pools contains one.
            return result.replace(",", "");
        }
    }
}
