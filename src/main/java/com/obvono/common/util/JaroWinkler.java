/*
 * Scores how alike two strings are with the Jaro–Winkler measure. matches gathers the raw counts:
 * characters that agree within a window, out-of-order matches, the shared prefix length and the
 * longer length. similarity turns those counts into a score from 0 to 1, and distance is one minus
 * that score. The threshold is 0.7 unless set through the constructor or setter, and it decides
 * when the prefix boost applies.
 */
package com.obvono.common.util;

import java.util.Arrays;

public class JaroWinkler {

  public JaroWinkler() {
  }

  /**
   * Each character of the shorter string claims the first unclaimed equal character of the longer
   * one within range of its position. Transpositions are counted by comparing the matched
   * characters of each string in order.
   */
  private int[] matches(String s1, String s2) {
    String max, min;
    if (s1.length() > s2.length()) {
      max = s1;
      min = s2;
    } else {
      max = s2;
      min = s1;
    }
    // For "MARTHA" vs "MARHTA", range is 6/2 - 1 = 2, which yields 6 matches, 2 mismatched
    // positions (1 transposition) and a prefix of 3.
    int range = Math.max(max.length() / 2 - 1, 0);
    int[] matchIndexes = new int[min.length()];
    Arrays.fill(matchIndexes, -1);
    boolean[] matchFlags = new boolean[max.length()];
    int matches = 0;
    for (int mi = 0; mi < min.length(); mi++) {
      char c1 = min.charAt(mi);
      for (int xi = Math.max(mi - range, 0), xn = Math.min(mi + range + 1, max.length()); xi < xn; xi++) {
        if (!matchFlags[xi] && c1 == max.charAt(xi)) {
          matchIndexes[mi] = xi;
          matchFlags[xi] = true;
          matches++;
          break;
        }
      }
    }
    char[] ms1 = new char[matches];
    char[] ms2 = new char[matches];
    for (int i = 0, si = 0; i < min.length(); i++) {
      if (matchIndexes[i] != -1) {
        ms1[si] = min.charAt(i);
        si++;
      }
    }
    for (int i = 0, si = 0; i < max.length(); i++) {
      if (matchFlags[i]) {
        ms2[si] = max.charAt(i);
        si++;
      }
    }
    int transpositions = 0;
    for (int i = 0; i < ms1.length; i++) {
      if (ms1[i] != ms2[i]) {
        transpositions++;
      }
    }
    int prefix = 0;
    for (int i = 0; i < min.length(); i++) {
      if (s1.charAt(i) == s2.charAt(i)) {
        prefix++;
      } else {
        break;
      }
    }
    return new int[]{matches, transpositions / 2, prefix, max.length()};
  }

  public double similarity(String s1, String s2) {
    int[] mtp = matches(s1, s2);
    float m = mtp[0];
    if (m == 0) {
      return 0D;
    }
    // For the MARTHA pair, j = (6/6 + 6/6 + 5/6) / 3 ≈ 0.944. Identical strings reach 1, and no
    // matches (including empty input) returned 0 above.
    float j = ((m / s1.length() + m / s2.length() + (m - mtp[1]) / m)) / 3;
    // Below the threshold j is kept as is. Otherwise the boost is min(0.1, 1/6) * 3 * (1 - 0.944),
    // giving about 0.961; the per-character weight drops to 1/length for strings longer than 10.
    float jw = j < getThreshold() ? j : j + Math.min(0.1f, 1f / mtp[3]) * mtp[2] * (1 - j);

    return jw;
  }

  private double threshold = 0.7;

  public JaroWinkler(double threshold) {
    setThreshold(threshold);
  }

  public double distance(String s1, String s2) {
    return 1.0 - similarity(s1, s2);
  }

  public double getThreshold() {
    return threshold;
  }

  public final void setThreshold(double threshold) {
    this.threshold = threshold;
  }


}
