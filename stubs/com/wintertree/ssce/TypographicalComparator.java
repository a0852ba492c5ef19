// Stand-in for the spell-checker library's typographical comparator: how close two words are
// as typing goes, by the edits (insert, delete, replace, swap two neighbours) that turn one into
// the other.
package com.wintertree.ssce;

/** Scores how alike two words are as typed. */
public class TypographicalComparator {
  /** 100 for the same word, down to 0, by the share of edits in the longer word's length. */
  int compare(String pWord, String pOther) {
    int longer = Math.max(pWord.length(), pOther.length());
    return longer == 0 ? 100 : 100 - 100 * editDistance(pWord, pOther) / longer;
  }

  /** The fewest inserts, deletes, replacements and swaps of two neighbouring letters. */
  private static int editDistance(String pWord, String pOther) {
    int[][] d = new int[pWord.length() + 1][pOther.length() + 1];
    for (int i = 0; i <= pWord.length(); i++) {
      for (int j = 0; j <= pOther.length(); j++) {
        if (i == 0 || j == 0) {
          d[i][j] = i + j;
          continue;
        }
        int cost = pWord.charAt(i - 1) == pOther.charAt(j - 1) ? 0 : 1;
        d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
        if (i > 1 && j > 1 && pWord.charAt(i - 1) == pOther.charAt(j - 2) && pWord.charAt(i - 2) == pOther.charAt(j - 1)) {
          d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
        }
      }
    }
    return d[pWord.length()][pOther.length()];
  }
}
