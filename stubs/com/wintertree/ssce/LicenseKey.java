// Stand-in for the spell-checker library's licence key. The library checks nothing until a key has
// been set; this stand-in takes the key the program sets and has none of its own.
package com.wintertree.ssce;

/** The licence key that the program sets before any spelling session checks text. */
public class LicenseKey {
  private static volatile Integer sKey;

  /** Sets the licence key. */
  public static void setKey(int pKey) {
    sKey = pKey;
  }

  /** Refuses with an IllegalStateException while no key has been set. */
  static void check() {
    if (sKey == null) throw new IllegalStateException("No licence key set: the spell checker is not licensed");
  }
}
