// Stand-in for the spell-checker library's suggestion set: the best-scored words offered for a
// misspelt word, best first.
package com.wintertree.ssce;

import java.util.ArrayList;
import java.util.List;

/** At most a given number of suggested words, ordered by score, best first. */
public class SuggestionSet {
  private final int mMaxSuggestions;
  private final List<String> mWords = new ArrayList<>();
  private final List<Integer> mScores = new ArrayList<>();

  /** An empty set that keeps at most pMaxSuggestions words. */
  public SuggestionSet(int pMaxSuggestions) {
    mMaxSuggestions = pMaxSuggestions;
  }

  /**
   * Offers a word with its score: a word already held keeps its best score; ties go in the order
   * offered; the worst word goes once the set is full.
   */
  void add(String pWord, int pScore) {
    int held = mWords.indexOf(pWord);
    if (held >= 0) {
      if (mScores.get(held) >= pScore) return;
      mWords.remove(held);
      mScores.remove(held);
    }
    int at = 0;
    while (at < mScores.size() && mScores.get(at) >= pScore) at++;
    mWords.add(at, pWord);
    mScores.add(at, pScore);
    if (mWords.size() > mMaxSuggestions) {
      mWords.remove(mMaxSuggestions);
      mScores.remove(mMaxSuggestions);
    }
  }

  /** The number of words held. */
  public int size() {
    return mWords.size();
  }

  /** The word at a rank, 0 being the best. */
  public String wordAt(int pIndex) {
    return mWords.get(pIndex);
  }
}
